/*
 * Shared base for file-list RecyclerView adapters. It keeps the context, the click listener and
 * the SortedList taken from the view model, and it builds a SortedList.Callback that turns list
 * insertions, removals, moves and changes into the matching RecyclerView notifications. Insertions
 * and removals first pass their position and count to the replaceable onSelectionChanged function,
 * then notify. Subclasses supply the layout manager, switch the view type and say whether
 * selection is enabled. FadeInRequestListener hooks into Glide loads to fade a thumbnail in once
 * it arrives.
 */
package app.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.drive.TextAnimator;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import drive.filelist.FileListViewModel;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import model.FileInfo;

public abstract class BaseFileAdapter extends RecyclerView.Adapter {
    public static final Companion Companion;
    public static final int GRID_SPAN = 0x8;
    private final Context context;
    private final ItemClickListener listener;
    private final SortedList items;
    private final SortedList.Callback callback;
    /**
     * Called with (position, count) on every insertion or removal. It starts as a no-op and can be
     * replaced through setOnSelectionChanged, which rejects null.
     */
    private Function2 onSelectionChanged;

    static {
        Companion = new Companion(null);
    }

    public BaseFileAdapter(Context context, FileListViewModel viewModel, ItemClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        this.onSelectionChanged = NoOpSelectionChanged.INSTANCE;
        // With stable ids, RecyclerView matches items across updates by getItemId, so subclasses
        // need to return one unique, unchanging id per item.
        setHasStableIds(true);
        // Stores the view model's list reference, so the adapter and the view model work on the
        // same SortedList instance.
        this.items = viewModel.getDiffer();
        this.callback = new SortedList.Callback() {
            @Override
            public void onInserted(int position, int count) {
                // Position and count are passed, like the removal callback, which
                // passes position and count.
                BaseFileAdapter.this.getOnSelectionChanged().invoke(position, count);
                BaseFileAdapter.this.notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                BaseFileAdapter.this.getOnSelectionChanged().invoke(position, count);
                BaseFileAdapter.this.notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                BaseFileAdapter.this.notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public int compare(Object item1, Object item2) {
                // These Object methods call the typed overloads below: compareItems returns 0 for
                // every pair, and both sameness checks return false for every pair.
                return compareItems((FileInfo) item1, (FileInfo) item2);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                BaseFileAdapter.this.notifyItemRangeChanged(position, count, payload);
            }

            @Override
            public boolean areItemsTheSame(Object item1, Object item2) {
                return areItemsTheSame((FileInfo) item1, (FileInfo) item2);
            }

            @Override
            public boolean areContentsTheSame(Object item1, Object item2) {
                return areContentsTheSame((FileInfo) item1, (FileInfo) item2);
            }

            @Override
            public void onChanged(int position, int count) {
                // Unlike the plain notify call, this passes Unit as the payload, so changes from
                // both onChanged forms reach RecyclerView with a payload attached.
                BaseFileAdapter.this.notifyItemRangeChanged(position, count, Unit.INSTANCE);
            }

            public boolean areItemsTheSame(FileInfo fileInfo, FileInfo fileInfo2) {
                return false;
            }

            public boolean areContentsTheSame(FileInfo fileInfo, FileInfo fileInfo2) {
                return false;
            }

            public int compareItems(FileInfo fileInfo, FileInfo fileInfo2) {
                return 0;
            }
        };
    }

    /**
     * Exposes the callback built in the constructor; every notification it issues targets this
     * adapter instance.
     */
    public final SortedList.Callback getCallback() {
        return this.callback;
    }

    public abstract GridLayoutManager createLayoutManager();

    public final Function2 getOnSelectionChanged() {
        return this.onSelectionChanged;
    }

    protected final SortedList getItems() {
        return this.items;
    }

    public abstract ViewType getViewType();

    public abstract boolean isSelectionEnabled();

    public final void setOnSelectionChanged(Function2 function2) {
        Intrinsics.checkNotNullParameter(function2, "<set-?>");
        this.onSelectionChanged = function2;
    }

    public abstract void setViewType(ViewType viewType);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Glide listener that fades the loaded image into view. Both callbacks return false, so Glide
     * still applies the result, or its normal failure handling, to the target.
     */
    public final class FadeInRequestListener implements RequestListener {
        private final ImageView imageView;

        public FadeInRequestListener(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            this.imageView = imageView;
        }

        /**
         * Runs for each successful load, whatever the data source, and starts a 300 ms fade on the
         * stored image view rather than on the target.
         */
        public boolean fadeIn(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            Intrinsics.checkNotNullParameter(resource, "resource");
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(dataSource, "dataSource");
            TextAnimator.fadeIn$default(this.imageView, 300L, null, 4, null);
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            Intrinsics.checkNotNullParameter(target, "target");
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            // The cast assumes the request loads a Drawable; any other resource type throws
            // ClassCastException here.
            return fadeIn((Drawable) resource, model, target, dataSource, isFirstResource);
        }
    }

    /**
     * Callbacks for item interactions: plain click, long click, check toggles, and selection
     * changes that carry the new selected state.
     */
    public interface ItemClickListener {
        void onItemChecked(FileInfo file);

        void onItemClick(View view, FileInfo file);

        void onItemLongClick(View view, FileInfo file);

        void onItemSelected(View view, FileInfo file, boolean isSelected);
    }

    /**
     * The two layout modes; FileListAdapter uses a constant's ordinal as the RecyclerView view
     * type on both the reporting and inflating side.
     */
    public static enum ViewType {
        ROWS,
        GRID,
        ;

        private static final EnumEntries entries;

        static {
            ViewType[] viewTypes = values();
            entries = EnumEntriesKt.enumEntries(viewTypes);
        }
    }
}
