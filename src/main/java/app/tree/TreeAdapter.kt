package app.tree

/**
 * The shown part of a tree of nodes keyed by [T]: the nodes sit in a [NodeStore] (ordered by
 * [NodeComparator], so every node is followed by its shown descendants) and are indexed by id.
 */
class TreeAdapter<T : Any>(private val store: NodeStore<TreeNode<T>>) {

    private val byId = mutableMapOf<T, TreeNode<T>>()

    fun index(): Index<T> = Index(byId)

    fun addNodes(nodes: Collection<TreeNode<T>>) {
        nodes.forEach { byId[it.id] = it }
        store.addAll(nodes)
    }

    /** Takes every shown descendant of [id] out of the tree, handing each to [onRemoved]. */
    fun collapseBranch(id: T, onRemoved: (TreeNode<T>) -> Unit) {
        val removed = store.filter { node -> node.hasAncestor(id) }
        if (removed.isEmpty()) return
        store.removeAll(removed)
        removed.forEach {
            byId.remove(it.id)
            onRemoved(it)
        }
    }

    private fun TreeNode<T>.hasAncestor(id: T): Boolean {
        var parent = parentId
        while (parent != null) {
            if (parent == id) return true
            parent = byId[parent]?.parentId
        }
        return false
    }

    class Index<T : Any>(private val nodes: Map<T, TreeNode<T>>) {
        fun findById(id: T): TreeNode<T>? = nodes[id]
    }

    /**
     * One node; [path] orders it among the others. [attach] ties it to the store it is shown in,
     * from which its depth and expansion are read.
     */
    open class TreeNode<T : Any>(
        val id: T,
        val parentId: T?,
        val isExpandable: Boolean,
        val name: String,
        val path: String
    ) {
        private var store: NodeStore<TreeNode<T>>? = null

        var depth = 0
            private set

        val isRoot: Boolean
            get() = depth == 0

        val isExpanded: Boolean
            get() = store?.any { it.parentId == id } == true

        fun attach(store: NodeStore<TreeNode<T>>, batch: List<TreeNode<T>>) {
            this.store = store
            val parent = parentId?.let { parentId ->
                batch.firstOrNull { it.id == parentId } ?: store.firstOrNull { it.id == parentId }
            }
            depth = if (parent == null) 0 else parent.depth + 1
        }
    }

    /** The list the nodes are shown from; iterating walks it in order. */
    interface NodeStore<N> : Iterable<N> {
        fun size(): Int
        fun refresh(node: N)
        fun removeAll(nodes: Collection<N>)
        fun get(index: Int): N
        fun addAll(nodes: Collection<N>)

        override fun iterator(): Iterator<N> = (0 until size()).map(::get).iterator()
    }

    /** Orders nodes by their path, segment by segment, so a folder comes right before its content. */
    open class NodeComparator<T : Any> : Comparator<TreeNode<T>> {
        override fun compare(o1: TreeNode<T>, o2: TreeNode<T>): Int {
            val segments1 = o1.path.split('/').filter { it.isNotEmpty() }
            val segments2 = o2.path.split('/').filter { it.isNotEmpty() }
            for (i in 0 until minOf(segments1.size, segments2.size)) {
                val byName = segments1[i].compareTo(segments2[i], ignoreCase = true)
                if (byName != 0) return byName
                val exact = segments1[i].compareTo(segments2[i])
                if (exact != 0) return exact
            }
            if (segments1.size != segments2.size) return segments1.size - segments2.size
            return o1.id.toString().compareTo(o2.id.toString())
        }
    }
}
