/*
 * Binds tree nodes into Material cards for a selection screen, adding card shape, bottom spacing,
 * background color and a menu button on top of the base adapter's binding. The base adapter calls
 * the override taking a base holder, which casts to NodeViewHolder and reaches the styling
 * overload. Selection is read from SelectViewModel on every bind, and menu taps are passed to
 * NodeClickListener with the node id.
 */
package app.tree.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.calralia.drive.R
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drive.ContextUtils
import app.gallery.ThumbnailShapes
import app.tree.select.SelectViewModel
import app.tree.TreeAdapter.TreeNode
import app.tree.TreeViewModel.NodeState
import app.tree.ui.TreeAdapter as BaseTreeAdapter
import app.tree.ui.TreeAdapter.Listener as BaseListener
import app.tree.ui.TreeAdapter.ViewHolder as BaseViewHolder
import app.ui.binding.TreeNodeBinding as CardItemBinding
import com.google.android.material.card.MaterialCardView

class TreeNodeAdapter(
    context: Context,
    private val viewModel: SelectViewModel,
    private val listener: NodeClickListener
) : BaseTreeAdapter(context, viewModel, listener) {

    override fun bindNodeView(holder: BaseViewHolder, node: TreeNode<*>, state: NodeState, isLast: Boolean) {
        // The cast holds because onCreateViewHolder only creates NodeViewHolder instances.
        bindNodeView(holder as NodeViewHolder, node, state, isLast)
    }

    protected fun bindNodeView(holder: NodeViewHolder, node: TreeNode<*>, state: NodeState, isLast: Boolean) {
        // Base binding runs first, and this adapter's styling is applied after it.
        super.bindNodeView(holder, node, state, isLast)

        // Node ids must be Int here, otherwise the cast throws.
        val isSelected = viewModel.isSelected(node.id as Int)
        val hasKids = hasVisibleDescendants(node.id)

        // Expanded nodes get the single shape if last, else the first shape; collapsed nodes get
        // the last shape if last, else the middle shape.
        if (node.isExpanded) applyAltShape(holder, isLast) else applyDefaultShape(holder, isLast)

        applyBottomMargin(holder, isLast)
        applyCardColor(holder.base, isSelected)

        with(holder.menuView) {
            // GONE rather than INVISIBLE, so a hidden menu takes no space.
            visibility = if (isSelected || hasKids) View.VISIBLE else View.GONE
            // The listener is set again on every bind, so a recycled holder reports the id of the
            // node it currently shows.
            setOnClickListener { listener.onNodeClick(this, node.id as Int) }
        }
    }

    private fun applyCardColor(view: MaterialCardView, isSelected: Boolean) {
        // Theme color attributes for selected and unselected cards
        view.setCardBackgroundColor(
            ContextUtils.getAttrColor(view.context, if (isSelected) R.attr.colorSurfaceContainerHigh else R.attr.colorSurfaceVariant)
        )
    }

    private fun applyBottomMargin(holder: NodeViewHolder, isLast: Boolean) {
        // The last item gets extra spacing below it
        val margin = if (isLast) 16.0f else 0.0f
        // Assumes the card is the RecyclerView's direct child, since the cast otherwise fails.
        val params = holder.base.layoutParams as RecyclerView.LayoutParams
        // Non-last items get 0, which clears the 16dp left over on a recycled holder.
        params.bottomMargin = ContextUtils.dpToPx(margin)
        // Assigning the params back makes the view apply the new margin.
        holder.base.layoutParams = params
    }

    private fun applyDefaultShape(holder: NodeViewHolder, isLast: Boolean) {
        holder.base.shapeAppearanceModel =
            if (isLast) ThumbnailShapes.getLastShape() else ThumbnailShapes.getMiddleShape()
    }

    private fun applyAltShape(holder: NodeViewHolder, isLast: Boolean) {
        holder.base.shapeAppearanceModel =
            if (isLast) ThumbnailShapes.getSingleShape() else ThumbnailShapes.getFirstShape()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NodeViewHolder =
        NodeViewHolder(CardItemBinding.inflate(LayoutInflater.from(context), parent, false))

    open class NodeViewHolder(binding: CardItemBinding) : BaseViewHolder(
        binding.root,
        binding.base,
        binding.content,
        binding.spaceDepth,
        binding.expandCollapse,
        binding.name
    ) {
        val menuView: View = binding.menu
    }

    /**
     * Adds menu clicks to the base listener's callbacks.
     */
    interface NodeClickListener : BaseListener {
        fun onNodeClick(view: View, id: Int)
    }

    /** The view model keeps the selected folder. */
    val selectionTracker: SelectViewModel
        get() = viewModel
}
