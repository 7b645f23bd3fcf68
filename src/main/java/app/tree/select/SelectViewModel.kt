package app.tree.select

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.SortedList
import app.drive.RootNamesKt
import app.files.db.ServiceLocator
import app.tree.TreeAdapter
import app.tree.TreeViewModel
import model.FileInfo

/**
 * The folder tree of one root, read from the FileInfo rows, with at most one folder selected.
 */
class SelectViewModel : TreeViewModel<Int>(0) {

    private var rootId = ""

    /** The selected folder id, or null while none is selected. */
    val selection = MutableLiveData<Int?>(null)

    val selectedId: Int?
        get() = selection.value

    override val dataSource = object : NodeDataSource<Int> {

        override suspend fun fetch(type: String?, parent: Int?): List<TreeAdapter.TreeNode<Int>> {
            val dao = ServiceLocator.database().fileInfoDao
            if (parent == null) {
                val root = dao.loadRoot(type ?: rootId) ?: return emptyList()
                return listOf(node(root, RootNamesKt.getRootLabelById(root.rootId)))
            }
            return dao.loadByParentId(parent).filter { it.isFolder }.map { node(it, it.name) }
        }

        override fun parentOf(child: Int): Int? = ServiceLocator.runBlockingDb {
            ServiceLocator.database().fileInfoDao.loadById(child)
        }?.takeUnless { it.isRoot() }?.parentId
    }

    private fun node(folder: FileInfo, name: String) =
        TreeAdapter.TreeNode(folder.id, if (folder.isRoot()) null else folder.parentId, true, name, folder.path)

    /** Shows the folders of [rootId] down to [parentId] (or the root's content) through [callback]. */
    fun load(type: String?, parentId: Int?, rootId: String, callback: SortedList.Callback<*>) {
        this.rootId = rootId
        bind(type ?: rootId, parentId, null, callback)
    }

    fun select(id: Int) {
        val previous = selection.value
        selection.value = id
        previous?.let { removeNodeById(it) }
        removeNodeById(id)
    }

    fun isSelected(id: Int) = selection.value == id

    private var fileInfoIds: List<Int>? = null

    /** The ids of the items the host screen acts on, or null while none were given. */
    fun getFileInfoIds(): List<Int>? = fileInfoIds

    fun setFileInfoIds(ids: List<Int>) {
        fileInfoIds = ids
    }

    /** Only one folder is ever selected here; asking for more than one is an error. */
    fun setSingleSelection(single: Boolean) {
        require(single) { "only a single folder can be selected" }
    }
}
