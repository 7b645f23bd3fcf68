package app.tree.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drive.ContextUtils
import app.gallery.ThumbnailShapes
import app.selection.SelectViewModel
import app.tree.model.Tree.TreeNode
import app.tree.model.TreeState.NodeState
import app.tree.ui.BaseTreeAdapter.BaseListener
import app.tree.ui.BaseTreeAdapter.BaseViewHolder
import app.ui.binding.CardItemBinding
import com.google.android.material.card.MaterialCardView

class TreeNodeAdapter(
    context: Context,
    private val viewModel: SelectViewModel,
    private val listener: NodeClickListener
) : BaseTreeAdapter<TreeNodeAdapter.NodeViewHolder>(context, viewModel, listener) {

    override fun bindNode(holder: BaseViewHolder, node: TreeNode, state: NodeState, isLast: Boolean) {
        // The cast relies on onCreateViewHolder always creating a NodeViewHolder, so every holder
        // this adapter binds is one.
        bindNodeView(holder as NodeViewHolder, node, state, isLast)
    }

    protected fun bindNodeView(holder: NodeViewHolder, node: TreeNode, state: NodeState, isLast: Boolean) {
        // The base binding runs first so the shape, margin, color and menu set below are applied
        // on top of it and not overwritten.
        super.bindNode(holder, node, state, isLast)

        val isSelected = viewModel.isSelected(node.id)
        val hasKids = hasVisibleDescendants(node.id)

        // Expanded nodes take the alt shape so the card can join visually with the children below
        // it.
        if (node.isExpanded) applyAltShape(holder, isLast) else applyDefaultShape(holder, isLast)

        applyBottomMargin(holder, isLast)
        applyCardColor(holder.cardView, isSelected)

        with(holder.menuView) {
            // The menu shows only when the node is selected or has visible descendants; otherwise
            // GONE removes its space from the layout.
            visibility = if (isSelected || hasKids) View.VISIBLE else View.GONE
            setOnClickListener { listener.onNodeClick(this, node.id) }
        }
    }

    private fun applyCardColor(view: MaterialCardView, isSelected: Boolean) {
        // Theme color attributes for selected and unselected cards
        view.setCardBackgroundColor(
            ContextUtils.resolveThemeColor(view.context, if (isSelected) 2130968941 else 2130968957)
        )
    }

    private fun applyBottomMargin(holder: NodeViewHolder, isLast: Boolean) {
        // The last item gets extra spacing below it
        val margin = if (isLast) 16.0f else 0.0f
        // The card must be a direct child of the RecyclerView for this cast to hold.
        val params = holder.cardView.layoutParams as RecyclerView.LayoutParams
        // For example, 16 dp becomes 32 px on a screen with density 2.0.
        params.bottomMargin = ContextUtils.dpToPx(margin)
        // Reassigning the params makes the view request a new layout so the changed margin takes
        // effect.
        holder.cardView.layoutParams = params
    }

    private fun applyDefaultShape(holder: NodeViewHolder, isLast: Boolean) {
        holder.cardView.shapeAppearanceModel =
            if (isLast) ThumbnailShapes.defaultLastShape() else ThumbnailShapes.defaultShape()
    }

    private fun applyAltShape(holder: NodeViewHolder, isLast: Boolean) {
        holder.cardView.shapeAppearanceModel =
            if (isLast) ThumbnailShapes.altLastShape() else ThumbnailShapes.altShape()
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

    interface NodeClickListener : BaseListener {
        fun onNodeClick(view: View, id: Int)
    }
}
