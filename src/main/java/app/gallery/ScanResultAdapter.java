/*
 * Adapter that shows scanned pages followed by one trailing tile for adding a new page. The item
 * count is the view model's page count plus one, and getItemViewType marks only the last position
 * as NEW, so page positions map directly onto the view model's page indexes. onCreateViewHolder
 * inflates the overlay card or the text overlay by that type. bindItem reattaches a binding to the
 * holder's view, loads the page thumbnail through Glide, labels it, and wires clicks to onClick
 * with the position or to onNew.
 */
package app.gallery;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.deeplink.GlideRequestsKt;

import app.ui.binding.OverlayCardBinding;
import app.ui.binding.TextOverlayBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.calralia.drive.ui.activities.ScanResultActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScanResultAdapter extends RecyclerView.Adapter {
    private final ScanResultActivity.PageViewModel viewModel;
    /**
     * Receives the clicked page's position, boxed as an Integer.
     */
    private final Function1 onClick;
    private final Function0 onNew;

    public ScanResultAdapter(ScanResultActivity.PageViewModel viewModel, Function1 onClick, Function0 onNew) {
        super();
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onNew, "onNew");
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.onNew = onNew;
    }

    private static final void onPageClick$lambda$0(ScanResultAdapter adapter, int i, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.onClick.invoke(Integer.valueOf(i));
    }

    private static final void onNewClick$lambda$1(ScanResultAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.onNew.invoke();
    }

    public void bindItem(ScanHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder's own view type picks the branch, so it matches the layout the holder was
        // inflated with in onCreateViewHolder.
        ItemType i = ItemType.Companion.fromOrdinal(holder.getItemViewType());
        switch (i) {
            case PAGE:
                OverlayCardBinding binding = OverlayCardBinding.bind(holder.itemView);
                Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
                // Relies on getPages holding at least getPageCount entries, since PAGE positions
                // run from 0 to getPageCount minus one.
                Uri uri = ((ScanResultActivity.PageViewModel.Page) this.viewModel.getPages().get(position)).getUri();
                RequestManager requestManager = Glide.with(binding.icon);
                Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
                // Clearing first cancels the recycled icon's previous request and drops its old
                // image, so another page's thumbnail does not show while this one loads.
                requestManager.clear(binding.icon);
                GlideRequestsKt.loadImageWithDefaults(requestManager, uri.toString(), null, null, null, 28, null).into(binding.icon);
                // The label comes from getPageNumber, so any numbering offset is up to the view
                // model rather than taken from the raw position.
                binding.labelText.setText(String.valueOf(this.viewModel.getPageNumber(position)));
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ScanResultAdapter.onPageClick$lambda$0(ScanResultAdapter.this, position, view);
                    }
                });
                // Both views get the same activated flag on every bind, so a recycled holder never
                // keeps the previous page's selection state.
                boolean selected = this.viewModel.isSelected(position);
                binding.badgeFrame.setActivated(selected);
                binding.icon.setActivated(selected);
                break;
            case NEW:
                TextOverlayBinding binding2 = TextOverlayBinding.bind(holder.itemView);
                Intrinsics.checkNotNullExpressionValue(binding2, "bind(...)");
                binding2.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ScanResultAdapter.onNewClick$lambda$1(ScanResultAdapter.this, view);
                    }
                });
                break;
        }
    }

    @Override
    public ScanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemType type = ItemType.Companion.fromOrdinal(viewType);
        ViewBinding binding = null;
        switch (type) {
            case PAGE:
                binding = OverlayCardBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                break;
            case NEW:
                binding = TextOverlayBinding.inflate(inflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return new ScanHolder(root);
    }

    @Override
    public int getItemCount() {
        // Example: with 3 pages the count is 4, positions 0 to 2 are pages and position 3 is the
        // NEW tile; with no pages, only the NEW tile at position 0 remains.
        return this.viewModel.getPageCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        ItemType type = (position == getItemCount() - 1) ? ItemType.NEW : ItemType.PAGE;
        return type.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((ScanHolder) holder, i);
    }

    public static final class ScanHolder extends RecyclerView.ViewHolder {
        public ScanHolder(View root) {
            super(root);
            Intrinsics.checkNotNullParameter(root, "root");
        }
    }

    /**
     * Its ordinal serves as the RecyclerView view type, and fromOrdinal reverses that mapping.
     */
    public static enum ItemType {
        PAGE,
        NEW,
        ;

        private static final EnumEntries entries;
        public static final Companion Companion;

        static {
            ItemType[] itemTypes = values();
            entries = EnumEntriesKt.enumEntries(itemTypes);
            Companion = new Companion(null);
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            private Companion() {
            }

            public final ItemType fromOrdinal(int ordinal) {
                // Maps a view type back by array index; an ordinal outside 0 to 1 throws
                // ArrayIndexOutOfBoundsException.
                return ItemType.values()[ordinal];
            }
        }
    }
}
