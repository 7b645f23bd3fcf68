/*
 * Shows a progress dialog while a file is downloaded into the temp file described by an
 * InfoStoreDownload. On success it hands off to FileActionDialogActivity, and on failure it
 * deletes the file and posts an error event. The activity only observes DownloadViewModel's
 * progress and state LiveData, while the view model fetches the response on the IO dispatcher and
 * copies its stream into the file. The Cancel button and the copy loop share one CancelToken,
 * which the loop consults through checkpoint between steps. The download starts only while the
 * state is still Initial, so a recreated activity reattaches to the retained view model instead of
 * restarting.
 */
package com.calralia.drive.ui.activities.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.DriveAction
import api.fetchPreview
import api.fetchSearchResults
import com.calralia.drive.R
import concurrent.CancelToken
import drive.util.Interruptible.Companion.checkpoint
import app.store.Store
import app.ui.binding.LinearProgressBinding
import download.DownloadState
import events.ErrorEvent as FileEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.DownloadResponse
import org.greenrobot.eventbus.EventBus
import app.drive.FilePaths.usagePercent as calculateProgress
import app.drive.FilePaths.deleteFile
import app.drive.FilePaths.formatSizeProgress as formatProgress
import com.calralia.drive.ui.activities.dialogs.InfoStoreDownload as DownloadInfo
import com.calralia.drive.ui.activities.dialogs.FileActionDialogActivity.Companion.startForInfoStore
import java.io.FileOutputStream
import java.io.InputStream

class InfostoreDownloadDialogActivity : BaseDialogActivity() {
  companion object

  private lateinit var binding: LinearProgressBinding

  private val viewModel: DownloadViewModel by viewModels()

  /**
   * Read from the intent on every access, so a missing or unknown action name throws instead of
   * falling back to a default.
   */
  private val action: FileActionDialogActivity.Action
    get() {
      val rawAction = intent.getStringExtra("com.calralia.drive.intent.Extra.ACTION")
        ?: throw IllegalStateException("unable to retrieve action")
      return FileActionDialogActivity.Action.valueOf(rawAction)
    }

  /**
   * Only flags the token; the worker sees it at its next checkpoint in copyStream.
   */
  private fun cancelDownload() {
    viewModel.cancelToken.cancel()
  }

  private fun reportError(throwable: Throwable) {
    // The partial file is deleted before the cancel check, so cancelled downloads also leave
    // nothing behind.
    viewModel.deleteTempFile()

    // A failure after the user cancelled is expected, so no error event is posted; the Cancel
    // button has already called finish.
    if (viewModel.cancelToken.isCancelled()) {
      return
    }

    val event = FileEvent.from(throwable)
    EventBus.getDefault().post(event)
    finish()
  }

  private fun startFileAction() {
    val downloadInfo = DownloadInfo.create(this)
    startForInfoStore(action, downloadInfo)
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = LinearProgressBinding.inflate(LayoutInflater.from(this))

    buildDialog {
      setTitle(R.string.dialog_title_downloading)
      setNegativeButton(android.R.string.cancel) { _, _ ->
        cancelDownload()
        setResult(Activity.RESULT_CANCELED)
        finish()
      }
      setView(binding.root).create()
    }.show()

    val downloadInfo = DownloadInfo.create(this)

    // The observed value is the cumulative byte count, so with fileSize 1000 and 250 bytes written
    // the bar shows calculateProgress(1000, 250).
    viewModel.progress.observe(this) { downloadedBytes ->
      val totalBytes = downloadInfo.fileSize
      binding.progressIndicator.progress = calculateProgress(totalBytes, downloadedBytes)
      binding.titleText.text = formatProgress(this, totalBytes, downloadedBytes)
    }

    viewModel.state.observe(this) { state ->
      when (state) {
        is DownloadState.Success -> startFileAction()
        is DownloadState.Failure -> reportError(state.throwable)
        else -> {}
      }
    }

    // After a configuration change the retained state is Loading, Success or Failure, so no second
    // download starts; the observers above receive the latest value again.
    if (viewModel.state.value is DownloadState.Initial) viewModel.startDownload(downloadInfo)
  }

  class DownloadViewModel : ViewModel() {
    /**
     * Shared with the activity, which cancels it from the dialog button.
     */
    val cancelToken = CancelToken()

    /**
     * Set by startDownload; deleteTempFile checks isInitialized because it can be called before
     * that.
     */
    private lateinit var infoStoreDownload: DownloadInfo

    val state = MutableLiveData<DownloadState>(DownloadState.Initial())
    val progress = MutableLiveData(0L)

    fun deleteTempFile() {
      if (::infoStoreDownload.isInitialized.not()) return
      deleteFile(infoStoreDownload.file)
    }

    private fun copyStream(stream: InputStream) {
      cancelToken.checkpoint()
      val output = FileOutputStream(infoStoreDownload.file)
      try {
        cancelToken.checkpoint()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        // Never reset, so it holds the total bytes written so far; postValue is needed off the
        // main thread and may merge rapid updates.
        var bytesSinceLastUpdate = 0L
        var bytesRead: Int
        while (stream.read(buffer).also { bytesRead = it } != -1) {
          cancelToken.checkpoint()
          output.write(buffer, 0, bytesRead)
          bytesSinceLastUpdate += bytesRead.toLong()
          progress.postValue(bytesSinceLastUpdate)
        }
        state.postValue(DownloadState.Success(Unit))
      } finally {
        stream.close()
        output.flush()
        output.close()
      }
    }

    fun startDownload(downloadInfo: DownloadInfo) {
      infoStoreDownload = downloadInfo

      // Set synchronously with value, so this must run on the main thread; it also makes the
      // Initial guard in onCreate false from here on.
      state.value = DownloadState.Loading()

      viewModelScope.launch(Dispatchers.IO) {
        runCatching {
          // version takes precedence when both are set; with neither, the exception becomes a
          // Failure state through runCatching.
          val response = if (infoStoreDownload.version != null) {
            Store.default.fetchPreview(
              DriveAction.DOWNLOAD_VERSION,
              infoStoreDownload.folderId,
              infoStoreDownload.fileId,
              infoStoreDownload.version!!
            )
          } else if (infoStoreDownload.authToken != null) {
            Store.default.fetchSearchResults(
              DriveAction.DOWNLOAD_VERSION,
              infoStoreDownload.folderId,
              infoStoreDownload.fileId,
              infoStoreDownload.authToken!!
            )
          } else {
            throw IllegalStateException(
              "either the 'version' parameter (version download) or the 'authToken' parameter " +
                "(encrypted download) must be set to start a download"
            )
          }

          // getOrThrow rethrows a failed fetch, which is also reported as Failure.
          copyStream(response.getOrThrow().getAs<DownloadResponse>().getInputStream())
        }.onFailure { throwable ->
          state.postValue(DownloadState.Failure(throwable))
        }
      }
    }
  }
}
