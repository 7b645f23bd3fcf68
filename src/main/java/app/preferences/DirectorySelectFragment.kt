/*
 * Shows a folder tree in a recycler list and returns the chosen node's id to the calling activity
 * as its result. The host intent's extras feed viewModel.load, and each TreeState.Success from
 * stateFlow restores the scroll position. Selection changes invalidate the menu, so onPrepareMenu
 * shows the confirm item only while isSelectionValid holds; confirming calls finishWithParentId. A
 * node's popup can open SetNameDialogActivity, whose result selects the returned file id. The view
 * model's savedState carries the list's scroll state across view recreation.
 */
package app.preferences

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.deeplink.DimensionsKt
import app.deeplink.ActionQueueKt.enqueueAction
import app.extras.getRootIdFromExtra
import state.TreeState
import app.tree.TreeAdapter
import app.tree.TreeViewModel
import app.tree.select.SelectViewModel
import app.tree.ui.TreeNodeAdapter
import app.ui.sheet.BindingFragment as SheetFragment
import com.calralia.drive.ui.activities.dialogs.SetNameDialogActivity
import com.calralia.drive.vanilla.R
import app.ui.binding.OverlayListBinding as FragmentSelectBinding

open class DirectorySelectFragment : SheetFragment(), TreeNodeAdapter.NodeClickListener {

    companion object {

        /**
         * Computed once for the class; it is the top offset used when scrolling the initial parent
         * row into view.
         */
        private val spacingPx = DimensionsKt.dpToPx(24)

    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches CREATED; the handling itself is passed to enqueueAction with
     * this fragment.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        enqueueAction(this) {
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK reply must carry data, a Descriptor and a file id: any of them being
                // null throws NullPointerException, while other result codes are ignored.
                val descriptor = result.data!!.getParcelableExtra<SetNameDialogActivity.Descriptor>("Descriptor")!!
                val createdId = descriptor.getFileId()!!
                viewModel.select(createdId)
                // reveal the new entry when it is not expanded yet
                if (viewModel.getNodeState(createdId) == TreeViewModel.NodeState.COLLAPSED) {
                    viewModel.expand(descriptor.getParentId())
                }
            }
        }
    }

    /**
     * Assigned in onViewCreated; onSaveInstanceState, the node callbacks and the menu callbacks
     * read it, so they rely on the view having been created.
     */
    protected lateinit var viewModel: SelectViewModel

    protected lateinit var recyclerAdapter: TreeNodeAdapter

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Set in onCreateMenu; onPrepareMenu and onMenuItemSelected read it, so they depend on the
     * menu having been created first.
     */
    protected lateinit var confirmItem: MenuItem

    /**
     * Open so subclasses can supply their own activity title and confirm label.
     */
    protected open val title: Int
        get() = R.string.preferences_root_location_title

    protected open val applyTitle: Int
        get() = R.string.mosp_select

    /**
     * Throws if called while binding is null, i.e. outside the view's lifetime.
     */
    protected val selectBinding: FragmentSelectBinding
        get() = binding!! as FragmentSelectBinding

    /**
     * Any item of the inflated menu launches SetNameDialogActivity with a Descriptor for this
     * node; returning true marks the click as handled.
     */
    override fun onNodeClick(anchor: View, nodeId: Int) {
        PopupMenu(requireContext(), anchor).run {
            inflate(R.menu.action_set_name)
            setOnMenuItemClickListener { menuItem ->
                Intent(requireContext(), SetNameDialogActivity::class.java).run {
                    putExtra("Descriptor", SetNameDialogActivity.Descriptor(nodeId))
                    activityLauncher.launch(this)
                }
                true
            }
            show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored in the view model rather than the Bundle, so the Success branch below can restore
        // it after the view is recreated.
        viewModel.savedState = layoutManager.onSaveInstanceState() as LinearLayoutManager.SavedState
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        requireActivity().setTitle(title)
        // Scoped to this fragment, so the same view model and its savedState survive configuration
        // changes.
        viewModel = ViewModelProvider(this)[SelectViewModel::class.java]
        recyclerAdapter = TreeNodeAdapter(requireContext(), viewModel = viewModel, listener = this).apply {
            selection.expanded = false
        }
        requireContext().run {
            layoutManager = LinearLayoutManager(this)
            selectBinding.recyclerList.run {
                layoutManager = this@DirectorySelectFragment.layoutManager
                adapter = recyclerAdapter
                // A pool limit of 0 for view type 0 means no rows of that type are kept for reuse,
                // so each one is newly created.
                recycledViewPool.setMaxRecycledViews(0, 0)
            }
        }
        // A missing extras bundle or ROOT_ID string fails here with IllegalArgumentException; the
        // ROOT_ID string is only checked, and the root id comes from getRootIdFromExtra.
        val extras = requireNotNull(requireActivity().intent.extras) { "unable to retrieve extras" }
        requireNotNull(extras.getString("com.calralia.drive.intent.Extra.ROOT_ID")) { "unable to retrieve root id from extras" }
        // getInt returns 0 for a missing key, so containsKey keeps "no parent given" (null) apart
        // from a real id of 0.
        val parentId = if (extras.containsKey("com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID")) extras.getInt("com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID") else null

        viewModel.load(null, parentId, extras.getRootIdFromExtra(), recyclerAdapter.diffCallback)

        // Saved scroll state takes priority: after a rotation savedState is non-null and is
        // restored, and parentId is used only on a first load, placing that row spacingPx below
        // the top.
        viewModel.stateFlow.observe(viewLifecycleOwner) { state ->
            if (state is TreeState.Success) {

                // restore position

                if (viewModel.savedState != null) {
                    layoutManager.onRestoreInstanceState(viewModel.savedState)
                } else if (parentId != null) {
                    layoutManager.scrollToPositionWithOffset(viewModel.indexOfNode(parentId), spacingPx)
                }

                // Each selection change calls invalidateMenu, which reruns onPrepareMenu and
                // updates the confirm item's visibility.
                viewModel.selection.observe(viewLifecycleOwner) { requireActivity().invalidateMenu() }
            }
        }
        // Tied to the view lifecycle at RESUMED, so the menu appears only while the view is
        // resumed and is removed when it drops below that state.
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.action_select, menu)
                menu.findItem(R.id.done).apply {
                    setTitle(applyTitle)
                    // Starts hidden; onPrepareMenu decides its visibility from the current
                    // selection.
                    isVisible = false
                }.let {
                    confirmItem = it
                }
            }

            override fun onPrepareMenu(menu: Menu) {
                confirmItem.isVisible = isSelectionValid
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == confirmItem.itemId) {
                    finishWithParentId()
                }
                // Returns true for every item, so this provider reports every menu click as
                // handled.
                return true
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentSelectBinding.inflate(inflater)

    override fun onNodeClick(anchor: View, node: TreeAdapter.TreeNode<*>) {
        viewModel.select(node.id as Int)
    }

    /**
     * Only EXPANDED collapses; any other state, including a node with no entry in nodeStates,
     * expands.
     */
    override fun onToggleClick(anchor: View, node: TreeAdapter.TreeNode<*>) {
        if (viewModel.nodeStates[node.id as Int] == TreeViewModel.NodeState.EXPANDED) {
            viewModel.collapse(node.id as Int)
        } else {
            viewModel.expand(node.id as Int)
        }
    }

    /**
     * Open so subclasses can return the selection differently; by default it returns the selected
     * id with RESULT_OK and finishes the host activity.
     */
    protected open fun finishWithParentId() {
        val parentId = viewModel.selectedId
        val intent = Intent().apply {
            putExtra("com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID", parentId)
        }
        requireActivity().run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * By default any selected id is acceptable; subclasses can narrow this to hide the confirm
     * item for some nodes.
     */
    protected open val isSelectionValid: Boolean
        get() = viewModel.selectedId != null

}
