package drive.filelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.SortedList
import com.calralia.drive.sync.SyncScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.FileInfo
import events.FileInfoEvent
import events.SyncEvent
import events.SyncEventType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The items, selection and loading of one file list screen. */
open class FileListViewModel : ViewModel() {
    /** Loads the items of a list. */
    interface Loader {
        fun load(): List<FileInfo>
    }

    /** Decides which loaded items the list shows. */
    open class FileListUpdate(protected val viewModel: FileListViewModel) {
        /** A folder's metadata entry (.drive-meta) is never listed. */
        protected open fun isAllowed(fileInfo: FileInfo): Boolean = !fileInfo.isMetadata()

        fun filter(items: List<FileInfo>): List<FileInfo> = items.filter { isAllowed(it) }
    }

    class LoadState(val loader: Loader, val update: FileListUpdate)

    /** Where the list is loaded from; set by the screen before the first reload. */
    var loadState: LoadState? = null

    /** Receives the list's changes; the screen sets it to its adapter's callback. */
    var listCallback: SortedList.Callback<FileInfo>? = null

    /** True while items are being selected. */
    var isEnabled: Boolean = false

    private val selectedIds = mutableSetOf<Int>()

    val differ: SortedList<FileInfo> = SortedList(FileInfo::class.java, object : SortedList.Callback<FileInfo>() {
        override fun compare(o1: FileInfo, o2: FileInfo): Int = listCallback?.compare(o1, o2) ?: 0

        override fun onInserted(position: Int, count: Int) {
            listCallback?.onInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            listCallback?.onRemoved(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            listCallback?.onMoved(fromPosition, toPosition)
        }

        override fun onChanged(position: Int, count: Int) {
            listCallback?.onChanged(position, count)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            listCallback?.onChanged(position, count, payload)
        }

        override fun areContentsTheSame(oldItem: FileInfo, newItem: FileInfo): Boolean =
            listCallback?.areContentsTheSame(oldItem, newItem) ?: false

        override fun areItemsTheSame(item1: FileInfo, item2: FileInfo): Boolean =
            listCallback?.areItemsTheSame(item1, item2) ?: false
    })

    fun hasController(): Boolean = loadState != null

    init {
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    /** A sync that ended may have changed the listed folder. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        if (event.type == SyncEventType.FINISHED) reload()
    }

    /** A row was added, changed or removed by a sync or a transfer. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileInfoEvent(event: FileInfoEvent) = reload()

    /** The number of loads asked for, and that of the newest one shown. */
    private var loads = 0
    private var shownLoad = 0

    /** Loads the items again off the main thread and replaces the list with them, unless a later load is shown already (an older folder's items never come after a newer one's). */
    fun reload() {
        val state = loadState ?: return
        val load = ++loads
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) { state.update.filter(state.loader.load()) }
            if (load > shownLoad) differ.replaceAll(items).also { shownLoad = load }
        }
    }

    fun clear() {
        differ.clear()
    }

    fun isEmpty(): Boolean = differ.size() == 0

    fun isSelected(fileInfo: FileInfo): Boolean = fileInfo.id in selectedIds

    fun setSelected(fileInfo: FileInfo, selected: Boolean) {
        if (selected) selectedIds += fileInfo.id else selectedIds -= fileInfo.id
    }

    /** The ids of the selected items (DeleteOrCancelDialogActivity's FILE_INFO_IDS). */
    fun selectedIds(): IntArray = selectedIds.toIntArray()

    fun clearSelection() = selectedIds.clear()

    /** Reloads the list, so the row of [file] shows its stored state. */
    fun refreshFile(file: FileInfo) = reload()

    /** Asks for [file] to be synced again. */
    fun syncFile(file: FileInfo) = SyncScheduler.requestSync(file.rootId, file.path)
}
