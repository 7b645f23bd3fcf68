package app.invite

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.drive.metadata.BaseMetaData
import app.viewmodel.BaseFileViewModel
import events.FileInfoEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import model.FileInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The base of the share screens' view models: the shared item's row and metadata, a task that loads them (busy while
 * it runs; a failure shows the critical error route), and the row's changes from the event bus.
 */
abstract class BaseShareViewModel : BaseFileViewModel() {

    lateinit var fileInfo: FileInfo

    lateinit var metadata: BaseMetaData

    private var busy by mutableStateOf(false)

    fun isBusy(): Boolean = busy

    /** Closes the error dialog that a failed step left. */
    fun clearError() = showDialog(null)

    /** Runs [task] off the main thread, then [onDone] on it. */
    fun launchTask(task: suspend () -> Unit, onDone: () -> Unit) {
        busy = true
        viewModelScope.launch {
            val result = runCatching { withContext(Dispatchers.IO) { task() } }
            busy = false
            result.onSuccess { onDone() }.onFailure {
                if (it is CancellationException) throw it
                AppLogger.error(it, "share screen: loading failed")
                navigator.showCriticalError()
            }
        }
    }

    /** Listens to the event bus until the view model is cleared. */
    fun observeEvents() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    /** Takes a changed row of the shared item; true when the event was about it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onFileInfoEvent(event: FileInfoEvent): Boolean {
        if (!::fileInfo.isInitialized || event.fileInfo.id != fileInfo.id) return false
        fileInfo = event.fileInfo
        return true
    }
}
