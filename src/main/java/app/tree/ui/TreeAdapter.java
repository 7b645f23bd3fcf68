/*
 * Shows a tree as a flat RecyclerView list. Rows come from the view model's SortedList, each
 * indented by its depth, and row taps and expand/collapse taps go to a Listener. onBindViewHolder
 * goes through bindNodeAt, which finds the node, its NodeState and whether the next row ends this
 * tree. It then calls bindNodeView, which fills the holder and uses isNodeActive to dim and
 * disable rows. The SortedList.Callback turns list changes into RecyclerView notify calls, and one
 * SelectionState is read both by that callback, for the change payload, and by isNodeActive.
 */
package app.tree.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.deeplink.DimensionsKt;
import app.tree.TreeAdapter.TreeNode;
import app.tree.TreeViewModel;
import app.tree.TreeViewModel.NodeState;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TreeAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final TreeViewModel viewModel;
    private final Listener listener;

    public static final Companion Companion = new Companion( null);
    /**
     * Indent per depth level in dp; the constructor converts 8 dp to pixels once and keeps the
     * result in indentWidth.
     */
    public static final int INDENT_DP = 8;

    /**
     * Pixels per depth level, so a depth-3 row on a screen where 8 dp is 16 px gets a 48 px
     * spacer.
     */
    private final int indentWidth;

    /**
     * The adapter reads this list by position and never changes it.
     */
    private final SortedList nodes;
    private final SortedList.Callback diffCallback;

    public final SortedList.Callback getDiffCallback() {
        return this.diffCallback;
    }

    public final SelectionState getSelection() {
        return this.selection;
    }

    private final SelectionState selection = new SelectionState();

    public TreeAdapter( final Context context,  final TreeViewModel viewModel,  final Listener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.viewModel = viewModel;
        this.listener = listener;
        this.indentWidth = DimensionsKt.dpToPx(8);
        // Stable ids come from getItemId, which uses the node id's hashCode, so shown nodes need
        // distinct hash codes for animations and holder reuse to match rows correctly.
        this.setHasStableIds(true);
        this.nodes = viewModel.getDiffer();
        this.diffCallback = new SortedList.Callback<TreeNode>() {
            @Override
            public boolean areContentsTheSame(TreeNode oldItem,  TreeNode newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return false;
            }

            @Override
            public boolean areItemsTheSame( TreeNode item1,  TreeNode item2) {
                Intrinsics.checkNotNullParameter(item1, "item1");
                Intrinsics.checkNotNullParameter(item2, "item2");
                return false;
            }

            @Override
            public int compare( TreeNode o1,  TreeNode o2) {
                Intrinsics.checkNotNullParameter(o1, "o1");
                Intrinsics.checkNotNullParameter(o2, "o2");
                return 0;
            }

            @Override
            public void onInserted(int to, int count) {
                TreeAdapter.this.notifyItemRangeInserted(to, count);
            }

            @Override
            public void onRemoved(int from, int count) {
                TreeAdapter.this.notifyItemRangeRemoved(from, count);
            }

            @Override
            public void onMoved(int from, int to) {
                TreeAdapter.this.notifyItemMoved(from, to);
            }

            @Override
            public void onChanged(int position, int count) {
                // While selection is loading the payload is null, which is a full change;
                // otherwise Unit.INSTANCE marks a partial change, which lets RecyclerView's
                // default animator rebind the same holder in place.
                TreeAdapter.this.notifyItemRangeChanged(position, count, selection.getLoading() ? null : Unit.INSTANCE);
            }

            @Override
             public void onChanged(int position, int count,  Object payload) {
                TreeAdapter.this.notifyItemRangeChanged(position, count, payload);
            }
        };
    }

    public void bindNodeAt( final ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final TreeNode node = (TreeNode) this.nodes.get(position);
        // State is fetched from the view model by node id on each bind.
        final NodeState state = this.viewModel.getNodeState(node.getId());
        final int nextPosition = position + 1;
        // True for the last row or when the next row is a root; for rows [A root, A1, B root], A1
        // and B give true and A gives false.
        final boolean connectedWithBelow = nextPosition >= this.nodes.size() || ((TreeNode) this.nodes.get(nextPosition)).isRoot();

        Intrinsics.checkNotNull(node);

        bindNodeView(holder, node, state, connectedWithBelow);
    }



    protected void bindNodeView(final ViewHolder holder, final TreeNode node, final NodeState state, final boolean connectedWithBelow) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(state, "state");
        final  com.google.android.material.card.MaterialCardView base = holder.getBase();
        final TreeAdapter this$0 = this;

        // Listeners are set on every bind so that a recycled holder reports its current node, not
        // the one it showed before.
        base.setOnClickListener(view -> {
            dispatchClick(this$0,node,view);
        });


        final ViewGroup.LayoutParams layoutParams = holder.getDepth().getLayoutParams();

        // Spacer width is depth times indentWidth, so a depth of 0 gives zero width.
        layoutParams.width = node.getDepth() * this.getIndentWidth();
        holder.getDepth().requestLayout();
        // INVISIBLE rather than GONE keeps the toggle's space, so names at the same depth line up
        // whether or not the row can expand.
        holder.getExpandCollapse().setVisibility(node.isExpandable() ? View.VISIBLE : View.INVISIBLE);
        // Activated for every state except COLLAPSED.
        holder.getExpandCollapse().setActivated(state != NodeState.COLLAPSED);
        holder.getExpandCollapse().setOnClickListener(view -> {
            dispatchToggle(this$0,node,view);
        });

        holder.getName().setText(node.getName());

        final boolean isCurrentNodeUpserted = this.isNodeActive(node.getId());

        // Must follow setOnClickListener, which makes the view clickable again; active rows stay
        // unclickable and their content drops to 30% alpha.
        base.setClickable(!isCurrentNodeUpserted);
        holder.getContent().setAlpha(isCurrentNodeUpserted ? 0.3f : 1.0f);
    }

    /**
     * Checks run in order and stop at the first hit: the config id while selection is expanded,
     * then a root id, then an id with a root among its ancestors, then the selected ids. With
     * roots [R] and ancestors of C being [P, R], C is active through R; a node with no root
     * ancestor is active only if it is selected.
     */
    protected final boolean isNodeActive( final Object id) {
        Intrinsics.checkNotNullParameter(id, "id");

        boolean nodeActive=false;
        boolean expanded = selection.getExpanded();
        if (expanded && Intrinsics.areEqual(this.viewModel.getConfig(), id)){
            nodeActive = true;
        }else {
            List<?> roots=  this.viewModel.getRootNodes();

            if( roots!=null && roots.contains(id) ){
                nodeActive = true;
            }else{

                // Gets the ancestor ids of id, handing the view model a fresh empty ArrayList on
                // each call.
                List<?> parentNodes = this.viewModel.getNodeAncestorIds(id, new java.util.ArrayList());

                boolean match = false;

                if (!parentNodes.isEmpty()) {
                    Iterator<?> iterator = parentNodes.iterator();
                    while (iterator.hasNext()) {
                        Object current = iterator.next();

                        // The root list is read again for each ancestor; a null list counts as no
                        // match.
                        List<?> roots1 = viewModel.getRootNodes();
                        if (roots1 != null && roots1.contains(current)) {
                            match = true;
                            break;
                        }
                    }
                }

                if(match){
                    nodeActive= true;
                }else{
                    if (!selection.getSelectedIds().contains(id)) {
                        nodeActive= false;
                    }else{
                        nodeActive= true;
                    }
                }
            }
        }
        return nodeActive;
    }



    @Override
    public int getItemCount() {
        return this.nodes.size();
    }

    @Override
    public long getItemId(final int position) {
        // The int hashCode widens to long, so two node ids with equal hash codes give the same
        // item id.
        return ((TreeNode) this.nodes.get(position)).getId().hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindNodeAt( (ViewHolder)viewHolder,i);
    }

    private static void dispatchClick(final TreeAdapter this$0, final TreeNode node, final View it) {

        Listener listener = this$0.listener;
        // Throws if the click reports no view, before the listener is called.
        Intrinsics.checkNotNull(it);
        listener.onNodeClick(it, node);
    }
    private static void dispatchToggle(final TreeAdapter this$0, final TreeNode node, final View it) {

        Listener listener = this$0.listener;
        Intrinsics.checkNotNull(it);
        listener.onToggleClick(it, node);
    }

    /** True when a shown node has {@code id} as its parent. */
    protected final boolean hasVisibleDescendants(final Object id) {
        // Linear scan that stops at the first shown row whose parentId equals id; only direct
        // children are matched.
        for (int i = 0; i < this.nodes.size(); i++) {
            if (Intrinsics.areEqual(((TreeNode) this.nodes.get(i)).getParentId(), id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overridable: bindNodeView reads the indentation through this getter, so a subclass can
     * change it.
     */
    protected int getIndentWidth() {
        return this.indentWidth;
    }

    protected final Context getContext() {
        return this.context;
    }

    public interface Listener {
        void onNodeClick( View view, TreeNode node);

        void onToggleClick( View view, TreeNode node);
    }

    /**
     * Starts expanded, not loading and with no selected ids. Only expanded has a setter here, and
     * isNodeActive and the change callback read these values.
     */
    public static final class SelectionState {
        private boolean expanded = true;
        private boolean loading;
        private List< ? > selectedIds = CollectionsKt.emptyList();

        public final boolean getLoading() {
            return this.loading;
        }

        public final boolean getExpanded() {
            return this.expanded;
        }

        public final List< ? > getSelectedIds() {
            return this.selectedIds;
        }

        public final void setExpanded(final boolean expanded) {
            this.expanded = expanded;
        }
    }

    /**
     * Holds the views that bindNodeView changes: base takes row clicks, content is dimmed, depth
     * is the indent spacer and expandCollapse is the toggle.
     */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        private final View root;

         private final com.google.android.material.card.MaterialCardView base;

        public final  com.google.android.material.card.MaterialCardView getBase() {
            return this.base;
        }

        private final View content;

        public final View getContent() {
            return this.content;
        }

        private final View depth;

        public final View getDepth() {
            return this.depth;
        }

        private final View expandCollapse;

        public final View getExpandCollapse() {
            return this.expandCollapse;
        }

        public final TextView getName() {
            return this.name;
        }

        private final TextView name;

        public ViewHolder( final View root,  final com.google.android.material.card.MaterialCardView base,  final View content,  final View depth,  final View expandCollapse,
         final TextView name) {
            super(root);
            Intrinsics.checkNotNullParameter(root, "root");
            Intrinsics.checkNotNullParameter(base, "base");
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(depth, "depth");
            Intrinsics.checkNotNullParameter(expandCollapse, "expandCollapse");
            Intrinsics.checkNotNullParameter(name, "name");
            this.root = root;
            this.base = base;
            this.content = content;
            this.depth = depth;
            this.expandCollapse = expandCollapse;
            this.name = name;
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
