/*
 * Keeps a tree of nodes flattened into a SortedList whose change events go to the callback given
 * in bind, and loads nodes through the abstract dataSource. bind stores the type, root and
 * callback, and starts loadRoot only while stateFlow is still Idle. loadRoot and expand fetch on
 * Dispatchers.Default, then switch to Main to attach nodes, add them to the TreeAdapter and
 * publish the result. Per-node NodeState values live in nodeStates, and fetched child lists are
 * cached per parent in childrenCache.
 */
package app.tree

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SortedList
import drive.settings.RootManager
import drive.settings.SearchScopeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.TreeState
import java.util.Collections

/**
 * Универсальный VM для дерева узлов любого типа [T].
 *
 * @param T          модель узла
 */
abstract class TreeViewModel<T : Any>(typedId: T) : ViewModel() {

    /**
     * fetch returns the nodes under parent, with null meaning the top level; parentOf lets the
     * ancestor chain of a node be walked upward.
     */
    interface NodeDataSource<T : Any> {
        suspend fun fetch(type: String?, parent: T?): List<TreeAdapter.TreeNode<T>>
        fun parentOf(child: T): T?
    }

    abstract val dataSource: NodeDataSource<T>
    /**
     * Keyed by parent id and synchronized because loadChildren runs on Dispatchers.Default; once a
     * parent is cached, later expands reuse its list instead of calling fetch.
     */
    val childrenCache: MutableMap<T, List<TreeAdapter.TreeNode<T>>> = Collections.synchronizedMap(mutableMapOf())

    private suspend fun loadChildren(
        type: String?,
        parent: T
    ): List<TreeAdapter.TreeNode<T>> = childrenCache.getOrPut(parent) {
        dataSource.fetch(type, parent).toList()
    }

    // экземпляр узла создаётся только ради класса с параметром [T]
    private val nodeClazz = TreeAdapter.TreeNode(typedId, typedId, true, "", "")::class.java as Class<TreeAdapter.TreeNode<T>>
    /**
     * Decides the order of differ through its compare callback.
     */
    var nodeComparator = TreeAdapter.NodeComparator<T>()
        private set
    /**
     * Forwards insert, remove, change and move events to callback and drops them while callback is
     * null. Because areContentsTheSame is always false, each updateItemAt of a node is reported as
     * onChanged.
     */
    val differ = SortedList(nodeClazz, object : SortedList.Callback<TreeAdapter.TreeNode<T>>() {
        override fun onInserted(startPos: Int, itemCount: Int) = callback?.onInserted(startPos, itemCount) ?: Unit
        override fun onRemoved(startPos: Int, itemCount: Int) = callback?.onRemoved(startPos, itemCount) ?: Unit
        override fun onChanged(startPos: Int, itemCount: Int) = callback?.onChanged(startPos, itemCount) ?: Unit
        override fun onMoved(startPos: Int, toPos: Int) = callback?.onMoved(startPos, toPos) ?: Unit
        override fun areItemsTheSame(oldItem: TreeAdapter.TreeNode<T>?, newItem: TreeAdapter.TreeNode<T>?) = oldItem?.id == newItem?.id
        override fun areContentsTheSame(oldItem: TreeAdapter.TreeNode<T>?, newItem: TreeAdapter.TreeNode<T>?) = false
        override fun compare(o1: TreeAdapter.TreeNode<T>, o2: TreeAdapter.TreeNode<T>): Int = nodeComparator.compare(o1, o2)
    })

    /**
     * Lets TreeAdapter edit the list only through differ, so every edit produces SortedList
     * callbacks.
     */
    protected val nodes: TreeAdapter.NodeStore<TreeAdapter.TreeNode<T>> = object : TreeAdapter.NodeStore<TreeAdapter.TreeNode<T>> {
        override fun size(): Int = differ.size()
        override fun refresh(node: TreeAdapter.TreeNode<T>) = differ.updateItemAt(indexOfNode(node.id), node)
        override fun removeAll(nodes: Collection<TreeAdapter.TreeNode<T>>) {
            // Batching makes removing several nodes dispatch grouped events rather than one per
            // node.
            differ.beginBatchedUpdates()
            nodes.forEach(differ::remove)
            differ.endBatchedUpdates()
        }

        override fun get(index: Int): TreeAdapter.TreeNode<T> = differ.get(index)
        override fun addAll(nodes: Collection<TreeAdapter.TreeNode<T>>) = differ.addAll(nodes)
    }

    protected val tree = TreeAdapter(nodes)

    val nodeStates: MutableMap<T, NodeState> = Collections.synchronizedMap(mutableMapOf())

    protected open suspend fun fetchChildren(
        type: String?,
        targetId: T?
    ): List<TreeAdapter.TreeNode<T>> {
        // If the top level has more than one node and no root config is set, only that level is
        // returned. Otherwise the children of targetId, or of the first top-level node, and of its
        // ancestors are loaded and marked EXPANDED. An empty top level with a null targetId throws
        // at base[0], and loadRoot turns that into an Error state.
        val base = dataSource.fetch(type, null).toList()
        if (base.size > 1 && config == null) return base
        // подгружаем ветку от корня до targetId и помечаем её раскрытой
        val preloaded = collectAncestors(targetId ?: base[0].id).map { nodeId ->
            loadChildren(type, nodeId).also { nodeStates[nodeId] = NodeState.EXPANDED }
        }
        return base + preloaded.flatten()
    }

    /**
     * Walks parentId links in the tree index, so the nearest parent comes first. For example, c
     * under b under a gives [b, a]. It stops at a node with no parent or one missing from the
     * index.
     */
    fun getNodeAncestorIds(
        id: T,
        ancestors: MutableList<T> = mutableListOf()
    ): List<T> {
        val node = tree.index().findById(id) ?: return ancestors
        node.parentId?.let {
            ancestors += it
            getNodeAncestorIds(it, ancestors)
        }
        return ancestors
    }

    protected open fun onNodeExpanded(node: TreeAdapter.TreeNode<T>) {}
    protected open fun onNodeCollapsed(node: TreeAdapter.TreeNode<T>) {}


    /**
     * Unlike getNodeAncestorIds, this walks dataSource.parentOf, so it works before the nodes are
     * in the tree.
     */
    private fun collectAncestors(node: T): List<T> {
        val result = mutableListOf<T>()
        var current = dataSource.parentOf(node)
        while (current != null) {
            result += current
            current = dataSource.parentOf(current)
        }
        result += node
        return result.reversed()
    }

    /**
     * Starts as Idle, so only the first bind triggers loadRoot.
     */
    val stateFlow = MutableLiveData<TreeState>(TreeState.Idle())

    var callback: SortedList.Callback<*>? = null
        private set
    private var type: String? = null
    var config: T? = null
        private set
    var rootNodes: List<T?>? = null
        private set
    var savedState: LinearLayoutManager.SavedState? = null

    fun bind(type: String?, root: T?, rootNodes: List<T?>?, callback: SortedList.Callback<*>) {
        // GLOBAL is replaced by the root id that RootManager gives for the Private scope; any
        // other type is used as given.
        this.type = when (type) {
            "GLOBAL" -> RootManager.getRootIdForType(SearchScopeType.Private)
            else -> type
        }
        this.config = root
        this.rootNodes = rootNodes
        this.callback = callback
        if (stateFlow.value is TreeState.Idle) loadRoot()
    }

    fun loadRoot() {
        stateFlow.setValue(TreeState.Loading())
        // Fetching runs off the main thread, while the SortedList edits and LiveData.setValue are
        // done on Main.
        viewModelScope.launch(Dispatchers.Default) {
            runCatching {
                val nodes = fetchChildren(
                    type,
                    config
                )
                withContext(Dispatchers.Main) {
                    // Each node is attached to the store and its sibling list before the tree adds
                    // it.
                    nodes.forEach { it.attach(this@TreeViewModel.nodes, nodes) }
                    tree.addNodes(nodes)
                    nodes.forEach { onNodeExpanded(it) }
                    stateFlow.setValue(TreeState.Success(tree))
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    stateFlow.setValue(TreeState.Error(it))
                }
            }
        }
    }

    /**
     * Linear search by id that returns -1 when no node matches.
     */
    fun indexOfNode(id: T) = nodes.indexOfFirst { it.id == id }

    private fun findNode(id: T) =
        nodes.firstOrNull { it.id == id }

    /**
     * Despite the name, this re-emits the node through refresh so its row redraws; an unknown id
     * is ignored.
     */
    protected fun removeNodeById(id: T) {
        val node = findNode(id) ?: return
        nodes.refresh(node)
    }

    /**
     * The state is stored before the refresh so the redrawn row sees it.
     */
    protected fun setNodeState(id: T, nodeState: NodeState) {
        nodeStates[id] = nodeState
        removeNodeById(id)
    }

    /**
     * A node with no recorded state counts as COLLAPSED.
     */
    fun getNodeState(id: T) = nodeStates[id] ?: NodeState.COLLAPSED

    fun collapse(id: T) {
        setNodeState(id, NodeState.COLLAPSED)

        // Each node of the collapsed branch is passed to onNodeCollapsed and reset to COLLAPSED,
        // so it shows closed when it appears again.
        tree.collapseBranch(id) { node ->
            onNodeCollapsed(node)
            setNodeState(node.id, NodeState.COLLAPSED)
        }
    }

    fun expand(id: T) {
        // EXPANDING is shown at once. The result ends as EXPANDED, or as EXPAND_ERROR if loading
        // or adding the children fails.
        setNodeState(id, NodeState.EXPANDING)
        viewModelScope.launch(Dispatchers.Default) {
            runCatching {
                val children = loadChildren(
                    type,
                    id
                )
                withContext(Dispatchers.Main) {
                    children.forEach { it.attach(nodes, children) }
                    tree.addNodes(children)
                    children.forEach { onNodeExpanded(it) }
                    setNodeState(id, NodeState.EXPANDED)
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    setNodeState(id, NodeState.EXPAND_ERROR)
                }
            }
        }
    }

    enum class NodeState {
        COLLAPSED,
        EXPANDING,
        EXPANDED,
        EXPAND_ERROR
    }
}
