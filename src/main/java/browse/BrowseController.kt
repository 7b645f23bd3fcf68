/*
 * Keeps a stack of directory entries for a database-backed file browser, where each entry holds a
 * FileInfo and an optional saved scroll position. The init block picks the first entry from the
 * navigation source. setDirectory and resetToRoot clear the stack before filling it, and
 * pushDirectory, goBack and replaceWithDirectory call viewModel.reload so the list follows the top
 * of the stack. Change notifications either move to the parent directory or prune matching
 * entries. currentEntry and currentDirectory need a non-empty stack, while currentDirectoryOrNull
 * accepts an empty one.
 */
package browse

import app.files.db.MediaFilters
import app.files.db.ServiceLocator
import app.deeplink.DeepLink
import app.deeplink.findByPath
import drive.filelist.FileListViewModel
import model.FileInfo
import app.gallery.BaseFileAdapter
import app.preferences.NavigationArgs
import app.preferences.NavigationSource
import java.util.Stack

class BrowseController(
    private val viewModel: FileListViewModel,
    val browseConfig: NavigationArgs,
    private val onDirectoryNotAvailable: (BrowseController) -> Unit,
) {
    /**
     * The directory is a var so updateDirectoryInStack can put a fresher row into an existing
     * entry without losing its scroll state.
     */
    open class StackEntry(var directory: FileInfo) {
        /**
         * Captures the position once, at construction, from the adapter's layout manager, along
         * with the view type that was active then.
         */
        class ScrollState(filesAdapter: BaseFileAdapter) {
            private val firstVisiblePosition: Int
            private val topOffset: Int
            private val adapterMode: BaseFileAdapter.ViewType

            init {
                val layoutManager = filesAdapter.createLayoutManager()
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleView = layoutManager.getChildAt(0)
                // When no child view is laid out, the offset falls back to 0.
                topOffset = firstVisibleView?.top ?: 0
                adapterMode = filesAdapter.viewType
            }

            fun restore(filesAdapter: BaseFileAdapter) {
                filesAdapter.createLayoutManager().apply {
                    // the offset is only reused when the view type has not changed
                    val useOffset = filesAdapter.viewType == adapterMode
                    // For example, a capture at position 12 with top -40 restores to 12 and -40
                    // under the same view type, but to 12 and 0 after the view type has changed.
                    scrollToPositionWithOffset(
                        firstVisiblePosition,
                        if (useOffset) topOffset else 0
                    )
                }
            }
        }

        /**
         * Set by restoreState and cleared by consumeScrollState, so a saved position is applied at
         * most once.
         */
        var state: ScrollState? = null
    }

    /**
     * Marked by its type rather than by its row: isVirtualRoot checks for this class, and
     * updateDirectoryInStack skips it.
     */
    class RootEntry : StackEntry(FileInfo())

    private var stack = Stack<StackEntry>()

    /**
     * Search treats browseConfig.size as a row id, Navigation loads the root for
     * browseConfig.name, and DeeplinkVirtual starts from a RootEntry. Any other source leaves the
     * stack empty.
     */
    init {
        when (browseConfig.source) {
            NavigationSource.Navigation -> setDirectory(null, null)
            NavigationSource.DeeplinkVirtual -> resetToRoot()
            NavigationSource.Deeplink -> setDirectory(null, browseConfig.path)
            NavigationSource.Search -> setDirectory(browseConfig.size, null)
            NavigationSource.History -> setDirectory(null, browseConfig.path)
            NavigationSource.Virtual -> setDirectory(null, browseConfig.path)
            else -> {}
        }
    }

    /**
     * Stack.peek throws EmptyStackException on an empty stack, for example when setDirectory found
     * no row.
     */
    private fun currentEntry(): StackEntry {
        return stack.peek()
    }

    /**
     * An id wins unless it is null or -1; next comes browseConfig.name with a non-blank path;
     * otherwise the root for the name, or null if there is no name. For example, id -1 with path
     * "a/b" becomes loadByDirectory(name, "a/b").
     */
    private fun loadDirectory(id: Int?, path: String?): FileInfo? {
        return ServiceLocator.runBlockingDb {
            if (id != null && id != -1) {
                ServiceLocator.database().fileInfoDao.loadById(id)
            } else if (browseConfig.name != null && path != null && path.isNotBlank()) {
                ServiceLocator.database().fileInfoDao.loadByDirectory(
                    browseConfig.name,
                    path
                )
            } else {
                if (browseConfig.name == null) null else ServiceLocator.database()
                    .fileInfoDao.loadRoot(browseConfig.name)
            }
        }
    }

    private fun resetToRoot() {
        stack.clear()
        stack.add(RootEntry())
    }

    /**
     * When no row is found the stack stays empty, and unlike pushDirectory this does not reload
     * the view model.
     */
    private fun setDirectory(id: Int?, path: String?) {
        stack.clear()
        loadDirectory(id, path)?.let {
            stack.push(StackEntry(it))
        }
    }

    /**
     * Hands out the pending scroll state of the top entry and clears it in the same step.
     */
    fun consumeScrollState(): StackEntry.ScrollState? {
        currentEntry().apply {
            val state = this.state
            this.state = null
            return state
        }
    }

    val currentDirectory: FileInfo
        get() {
            return currentEntry().directory
        }

    /**
     * The current folder, or null while it has no row: a root the server doesn't have ("-1"), or
     * one whose row isn't made yet, which the list shows empty until it is.
     */
    val currentDirectoryOrNull: FileInfo?
        get() {
            // Only the Navigation source retries the root lookup on every read while the stack is
            // empty; other sources keep returning null.
            if (stack.isEmpty() && browseConfig.source == NavigationSource.Navigation) setDirectory(null, null)
            // On a Stack the last element is the top, the same one peek returns.
            return stack.lastOrNull()?.directory
        }

    /**
     * Both root kinds take their title from the caller, so the blank FileInfo of a RootEntry never
     * supplies a name.
     */
    fun getTitle(getRootDirectoryName: () -> String): String {
        return when {
            isSpecialDirectory() -> getRootDirectoryName()
            isVirtualRoot() -> getRootDirectoryName()
            else -> currentDirectory.name
        }
    }

    /**
     * One entry or none means there is nothing to pop; goBack then returns false and lets the caller
     * handle the back press.
     */
    fun isAtRoot() = stack.size <= 1

    /**
     * Means the top row itself is a root row, which is different from the virtual RootEntry.
     */
    fun isSpecialDirectory() = currentEntry().directory.isRoot()

    fun isVirtualRoot() = currentEntry() is RootEntry

    /**
     * Pops the top entry, and its saved scroll state is dropped with it.
     */
    fun goBack(): Boolean {
        return if (!isAtRoot()) {
            stack.pop()
            viewModel.reload()
            true
        } else {
            false
        }
    }

    /**
     * Pushes the parent instead of popping, so the stack grows. Returns false when there is no
     * parentId or no row for it.
     */
    fun openParentDirectory(): Boolean {
        currentDirectory.parentId?.let {
            val info = loadDirectory(it, null)
            if (info != null) {
                pushDirectory(info)
                return true
            }
        }
        return false
    }

    /**
     * Under a virtual root, change notices are ignored.
     */
    fun onDirectoryChanged(directoryInfo: FileInfo) {
        if (!isVirtualRoot()) {
            val directoryMatches = currentDirectory.id == directoryInfo.id
            if (directoryMatches) {
                onDirectoryNotAvailable(this)
                if (!openParentDirectory()) {
                    // When the shown directory is already a root row it stays on screen; otherwise
                    // the stack is rebuilt from the root.
                    if (!isSpecialDirectory()) {
                        // the parent directory could not be opened, fall back to root
                        returnToRoot()
                    }
                }
            } else {
                // remove all entries that show this directory
                stack.removeIf { it.directory == directoryInfo }
            }
        }
    }

    /**
     * Matches by id and replaces the row in place, so entries keep their scroll state.
     */
    fun updateDirectoryInStack(directoryInfo: FileInfo) {
        if (!isVirtualRoot()) {
            for (index in stack.indices) {
                val entry = stack[index]
                if (entry !is RootEntry) {
                    if (entry.directory.id == directoryInfo.id) {
                        stack[index].directory = directoryInfo
                    }
                }
            }
        }
    }

    fun pushDirectory(directory: FileInfo) {
        stack.push(StackEntry(directory))
        viewModel.reload()
    }

    /**
     * Rebuilds the stack from the root row but does not call reload itself.
     */
    fun returnToRoot() {
        setDirectory(null, null)
    }

    /**
     * Replaces the stack only when the view model has a controller and the target differs from the
     * shown directory. replaceWithDirectory already reloads through pushDirectory, so the view
     * model is reloaded twice.
     */
    fun openDeepLink(deepLink: DeepLink) {
        val directory = ServiceLocator.runBlockingDb {
            MediaFilters.findByPath(deepLink)
        }
        if (directory != null) {
            if (viewModel.hasController() && currentDirectory != directory) {
                replaceWithDirectory(directory)
                viewModel.reload()
            }
        }
    }

    /**
     * Drops all history, so goBack from the new directory returns false.
     */
    fun replaceWithDirectory(directory: FileInfo) {
        stack.clear()
        pushDirectory(directory)
    }

    /**
     * Attaches the state to the current top entry, where consumeScrollState later picks it up.
     */
    fun restoreState(state: StackEntry.ScrollState) {
        currentEntry().apply {
            this.state = state
        }
    }

}
