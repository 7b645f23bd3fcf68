/*
 * Shows a progress dialog while one file downloads, then opens FileActionDialogActivity with the
 * requested action. The activity reads a file info id and an action name from its intent extras
 * and binds a DownloadViewModel to that id. It then observes two LiveData states: a loaded
 * fileInfoState shows the dialog and starts the download, and resultState either forwards to the
 * action screen or reports the error. The view model outlives configuration changes, so the Idle
 * checks keep a recreated activity from loading or downloading again. Progress arrives as EventBus
 * FileInfoEvent updates, registered when the download starts and unregistered in its success or
 * error callback.
 */
package com.calralia.drive.ui.activities.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calralia.drive.R
import app.ui.binding.LinearProgressBinding
import events.ErrorEvent
import events.FileInfoEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.FileInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import concurrent.CancelToken as TaskQueue
import app.remote.FileDownloadTask2 as DownloadTask
import app.remote.Task
import app.files.db.ServiceLocator
import state.LoadState
import app.drive.FilePaths

class DownloadDialogActivity : BaseDialogActivity() {

    private lateinit var binding: LinearProgressBinding
    private val viewModel by viewModels<DownloadViewModel>()

    /**
     * Handles both a failed lookup and a failed download by posting an ErrorEvent and closing the
     * dialog.
     */
    private fun reportError(throwable: Throwable) {
        // After a cancel the error is neither posted nor does the activity finish.
        if (viewModel.tasks.isCancelled()) return
        EventBus.getDefault().post(ErrorEvent.from(throwable))
        finish()
    }

    /**
     * Passes only the id and the action name, not the FileInfo object; finishing keeps this dialog
     * out of the back stack.
     */
    private fun openFileAction(action: FileActionDialogActivity.Action, fileInfo: FileInfo) {
        val intent = Intent(this, FileActionDialogActivity::class.java)
        intent.putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", fileInfo.id)
        intent.putExtra("com.calralia.drive.intent.Extra.ACTION", action.toString())
        startActivity(intent)
        finish()
    }

    /**
     * A missing extra throws IllegalStateException, while a name that matches no Action constant
     * makes valueOf throw IllegalArgumentException.
     */
    private fun readAction(bundle: Bundle): FileActionDialogActivity.Action {
        val action = bundle.getString("com.calralia.drive.intent.Extra.ACTION")
            ?: throw IllegalStateException("unable to retrieve continuation")
        return FileActionDialogActivity.Action.valueOf(action)
    }

    private fun readFileInfoId(bundle: Bundle): Int {
        // Int.MIN_VALUE marks a missing extra, so a stored id equal to Int.MIN_VALUE is rejected
        // as well.
        val id = bundle.getInt("com.calralia.drive.intent.Extra.FILE_INFO_ID", Int.MIN_VALUE)
        if (id == Int.MIN_VALUE) {
            throw IllegalArgumentException("unable to retrieve id")
        }
        return id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LinearProgressBinding.inflate(LayoutInflater.from(this))
        val alertDialog = buildDialog {
            setTitle(R.string.fm_label_download)
            // Cancelling the shared token before finishing makes reportError ignore any error the
            // cancelled task reports afterwards.
            setNegativeButton(android.R.string.cancel) { _, _ ->
                viewModel.tasks.cancel()
                setResult(RESULT_CANCELED)
                finish()
            }
            setView(binding.root).create()
        }

        // Missing or malformed extras throw here, so the activity fails in onCreate before any
        // dialog is shown.
        val extras = intent.extras ?: throw IllegalArgumentException("unable to retrieve extras")
        val id = readFileInfoId(extras)
        val action = readAction(extras)

        // The same updater handles the first load and, through the view model, later EventBus
        // progress updates.
        val onFileInfoUpdate: (FileInfo) -> Unit = {
            binding.progressIndicator.setProgress(it.progress())
            binding.titleText.text = FilePaths.describe(this, it.path, it.name)
        }

        viewModel.bind(this, id, onFileInfoUpdate)

        viewModel.fileInfoState.observe(this) { state ->
            if (state is LoadState.Success) {
                alertDialog.show()

                val fileInfo = state.items
                onFileInfoUpdate(fileInfo)

                // Only an Idle result starts a download, because a recreated activity receives
                // Success again from this LiveData.
                if (viewModel.resultState.value is LoadState.Idle) {
                    viewModel.startDownload(fileInfo)
                }
            } else if (state is LoadState.Error) {
                reportError(state.throwable)
            }
        }

        // LiveData redelivers its latest value to a new observer, so a recreated activity that
        // finds Success opens the action screen at once.
        viewModel.resultState.observe(this) { state ->
            if (state is LoadState.Success) {
                openFileAction(action, state.items)
            } else if (state is LoadState.Error) {
                reportError(state.throwable)
            }
        }
    }

    class DownloadViewModel : ViewModel() {

        /**
         * Stays Int.MIN_VALUE until bind; incoming events are matched against this id.
         */
        private var fileInfoId = Int.MIN_VALUE

        /**
         * Captures the activity's views, so it is cleared when that activity is destroyed while
         * the view model lives on.
         */
        var progressCallback: ((FileInfo) -> Unit)? = null

        /**
         * The download task and the activity share this token: the task receives it, and the
         * activity cancels it and checks it.
         */
        val tasks = TaskQueue()
        val fileInfoState = MutableLiveData<LoadState<FileInfo>>(LoadState.Idle())
        val resultState = MutableLiveData<LoadState<FileInfo>>(LoadState.Idle())

        private fun requestFileInfo(fileInfoId: Int) {
            fileInfoState.postValue(LoadState.Loading())
            viewModelScope.launch(Dispatchers.IO) {
                val fileInfo = ServiceLocator.database().fileInfoDao.loadById(fileInfoId)
                    ?: return@launch withContext(Dispatchers.Main) {
                        fileInfoState.postValue(LoadState.Error(IllegalArgumentException("unable to find file info with id $fileInfoId")))
                    }
                fileInfo.refreshState();

                withContext(Dispatchers.Main) {
                    // Runs on the main thread because the callback updates views.
                    progressCallback?.invoke(fileInfo)
                    fileInfoState.postValue(LoadState.Success(fileInfo))
                }
            }
        }

        fun startDownload(fileInfo: FileInfo) {
            resultState.postValue(LoadState.Loading())
            // Registers before scheduling so that progress events posted while the task runs reach
            // onFileInfoEvent.
            EventBus.getDefault().register(this)
            DownloadTask(fileInfo, tasks).schedule(object : Task.Callback {
                override fun onSuccess(task: Task, result: Any?) {
                    // Uses the outer view model because `this` here is the anonymous callback.
                    EventBus.getDefault().unregister(this@DownloadViewModel)
                    resultState.postValue(LoadState.Success(fileInfo))
                }

                override fun onError(task: Task, throwable: Throwable) {
                    EventBus.getDefault().unregister(this@DownloadViewModel)
                    resultState.postValue(LoadState.Error(throwable))
                }
            })
        }

        fun bind(lifecycleOwner: LifecycleOwner, fileInfoId: Int, _progressCallback: (FileInfo) -> Unit) {
            this.fileInfoId = fileInfoId
            this.progressCallback = _progressCallback
            // Each activity instance adds its own observer, which removes itself on destroy.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    this@DownloadViewModel.progressCallback = null
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
            });
            // Only the first bind loads the row; later binds reuse the stored Loading, Success or
            // Error state.
            if (fileInfoState.value is LoadState.Idle) {
                requestFileInfo(this.fileInfoId)
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onFileInfoEvent(event: FileInfoEvent) {
            // Ignores events for other files and any action other than Updated.
            if (event.fileInfo.id == fileInfoId && event.action == FileInfoEvent.Action.Updated) {
                progressCallback?.invoke(event.fileInfo)
            }
        }
    }
}
