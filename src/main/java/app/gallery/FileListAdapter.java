/*
 * Fixed-size list adapter that switches between a one-column row layout and a multi-column grid.
 * setViewType updates the stored mode and the span count of the GridLayoutManager together, then
 * refreshes everything. getItemViewType reports the mode's ordinal, which onCreateViewHolder uses
 * to pick the card or divider layout. Binding only checks the holder, so items show their inflated
 * layout unchanged.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardContainerBinding;
import app.ui.binding.CardDividerBinding;

import com.calralia.drive.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class FileListAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Created with one span to match the initial ROWS mode; span changes only take effect where
     * this instance is the RecyclerView's layout manager.
     */
    private GridLayoutManager layoutManager;
    private BaseFileAdapter.ViewType viewType;

    public FileListAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.viewType = BaseFileAdapter.ViewType.ROWS;
        this.layoutManager = new GridLayoutManager(context, 1);
    }

    public final GridLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public void onBindItem(FileHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FileHolder fileHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every position shares one view type per mode, so after a mode switch RecyclerView
        // inflates the other layout for all items: grid uses the card container, and anything else
        // uses the divider row.
        if (viewType == BaseFileAdapter.ViewType.GRID.ordinal()) {
            CardContainerBinding binding = CardContainerBinding.inflate(inflater, parent, false);
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            fileHolder = new FileHolder(root);
        } else {
            CardDividerBinding binding2 = CardDividerBinding.inflate(inflater, parent, false);
            View root2 = binding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            fileHolder = new FileHolder(root2);
        }
        return fileHolder;
    }

    public final void setViewType(BaseFileAdapter.ViewType viewType) {
        int spanCount;
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        this.viewType = viewType;
        GridLayoutManager gridLayoutManager = this.layoutManager;
        switch (viewType) {
            case ROWS:
                spanCount = 1;
                break;
            case GRID:
                // The grid column count comes from an integer resource, so it can differ by device
                // configuration.
                spanCount = this.context.getResources().getInteger(R.integer.fileGridColumnCount);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        gridLayoutManager.setSpanCount(spanCount);
        // The item count changes with the mode (4 or 5), so the whole list is reported changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // GRID yields 4 items and ROWS yields 5, regardless of any data.
        return this.viewType.ordinal() == BaseFileAdapter.ViewType.GRID.ordinal() ? 4 : 5;
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        onBindItem((FileHolder) holder, i);
    }

    public static final class FileHolder extends RecyclerView.ViewHolder {
        public FileHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
