/*
 * Encrypts or decrypts files on the server by sending two batch requests in sequence. A plan
 * builds one copy part and one delete part per loaded file entry. The copy batch is sent first,
 * and the delete batch is sent only if the copy result has no errors. Each operation runs through
 * SyncScheduler and reports once to its callback, with null on success or the thrown error. The
 * snackbar helpers wrap a single-file operation and dismiss the snackbar when it finishes.
 */
package app.ralvanor

import app.scope.AppScope
import app.context.AppContext
import com.calralia.drive.R
import android.view.View
import app.api.ResponseWrapper
import app.api.ResultCallback
import app.api.fetchBatchInfo
import app.api.fetchBatchRoots
import app.deeplink.SnackbarUtilsKt.makeSnackbar
import app.drive.EventBusUtils
import app.drive.postDelayedMain
import app.drive.loadFileEntries
import model.FileInfo
import com.google.android.material.snackbar.Snackbar
import com.calralia.drive.sync.SyncScheduler
import drive.net.responses.MultipleResponse
import drive.net.responses.OxResponse
import drive.net.responses.MultipleResponseKt.hasErrors
import drive.requests.MultipleInfoStoreCopyPart
import drive.requests.MultipleInfoStoreDeletePart
import drive.settings.DriveSettings
import events.ErrorEvent
import events.OpenFileEvent as GuardDecryptEvent
import crypto.CipherOperationException as OperationException

object RalvaNor {

    /**
     * fileInfoIdList comes from the input list, while both part lists come from the loaded
     * entries, so the two part lists always have equal length.
     */
    class SyncPlan(
        val fileInfoIdList: List<Int>,
        val copyParts: List<MultipleInfoStoreCopyPart>,
        val deleteParts: List<MultipleInfoStoreDeletePart>
    )

    fun encrypt(isGuard: Boolean, fileInfoList: List<FileInfo>, onFinish: (Throwable?) -> Unit) {
        launchOperation(isGuard, onFinish) {
            val plan = buildSyncPlan("Encrypt", fileInfoList)
            val copyResult = fetchBatchRoots(plan.copyParts)
                .getOrThrow().value as MultipleResponse
            // Pending guard ids are cleared after any copy response is parsed, even one with
            // errors. They are not cleared if getOrThrow or the cast throws.
            DriveSettings.removeGuardPendingIds(plan.fileInfoIdList.map(Int::toString))
            // Raising here skips the delete batch, so nothing is deleted after a copy that
            // reported errors.
            if (hasErrors(copyResult)) throw OperationException("Encrypt")
            executeDeleteParts("Encrypt", plan.deleteParts)
        }
    }

    fun showDecryptSnackbar(guardDecryptEvent: GuardDecryptEvent, view: View) {
        val snackbar = makeSnackbar(
            view,
            Snackbar.LENGTH_INDEFINITE,
            view.context.getString(R.string.operation_decrypt), null, 0
        )
        // The event's token is passed as the destination folder for the copy parts.
        decrypt(listOf(guardDecryptEvent.fileInfo), guardDecryptEvent.token) { error ->
            SyncScheduler.cancelAction(guardDecryptEvent.fileInfo.key)
            // Dismissal waits 1000 ms on the main thread whether or not the operation failed. The
            // null-safe call covers makeSnackbar returning null.
            postDelayedMain(1000L) { snackbar?.dismiss() }
        }
    }

    fun showEncryptSnackbar(fileInfo: FileInfo, view: View) {
        val snackbar = makeSnackbar(
            view,
            Snackbar.LENGTH_INDEFINITE,
            AppContext.getContext().getString(R.string.operation_encrypt), null, 0
        )
        encrypt(true, listOf(fileInfo)) { error ->
            SyncScheduler.cancelAction(fileInfo.key)
            postDelayedMain(1000L) { snackbar?.dismiss() }
        }
    }

    private fun decrypt(fileInfoList: List<FileInfo>, folder: String, onComplete: (Throwable?) -> Unit) {
        launchOperation(true, onComplete) {
            val plan = buildSyncPlan("Decrypt", fileInfoList, folder)
            val copyResult = fetchBatchRoots(plan.copyParts).getOrThrow().value as MultipleResponse
            if (hasErrors(copyResult)) throw OperationException("Decrypt")
            executeDeleteParts("Decrypt", plan.deleteParts)
        }
    }

    /**
     * Guard operations go through launchAction, and all others go through runExclusiveSuspend;
     * both use the application scope.
     */
    private fun launchOperation(
        isGuard: Boolean,
        onComplete: (Throwable?) -> Unit,
        operation: suspend () -> Unit
    ) {
        if (isGuard) SyncScheduler.launchAction(AppScope.scope()) {
            runAndNotify(operation, onComplete)
        }
        else SyncScheduler.runExclusiveSuspend(AppScope.scope()) {
            runAndNotify(operation, onComplete)
        }
    }

    // A failure in the operation or in the success callback is posted and reported to the callback.
    private suspend fun runAndNotify(
        operation: suspend () -> Unit,
        onComplete: (Throwable?) -> Unit
    ) {
        try {
            operation()
            onComplete(null)
        } catch (t: Throwable) {
            // The error is posted as a sticky event only when a subscriber exists, before the
            // callback sees it.
            EventBusUtils.postStickyIfSubscribed(ErrorEvent.from(t))
            onComplete(t)
        }
    }

    /**
     * The folder stays null for encryption and is handed to every copy part. The operation name
     * labels the copy parts.
     */
    private suspend fun buildSyncPlan(
        operation: String,
        fileInfoList: List<FileInfo>,
        folder: String? = null
    ): SyncPlan {
        val ids = fileInfoList.map { it.id }
        val copyParts = ArrayList<MultipleInfoStoreCopyPart>()
        val deleteParts = ArrayList<MultipleInfoStoreDeletePart>()
        // Each loaded entry adds one copy part and one delete part at the same index.
        loadFileEntries(fileInfoList).forEach { entry ->
            copyParts.add(MultipleInfoStoreCopyPart.Companion.fromActionData(operation, entry, folder))
            deleteParts.add(MultipleInfoStoreDeletePart.Companion.fromActionData(entry))
        }
        return SyncPlan(ids, copyParts, deleteParts)
    }

    /**
     * The delete batch's outcome is checked inside the callback: both an error result and a
     * response with errors raise OperationException with the operation name.
     */
    private suspend fun executeDeleteParts(operation: String, deleteParts: List<MultipleInfoStoreDeletePart>) {
        fetchBatchInfo(deleteParts).dispatch(object : ResultCallback<MultipleResponse<OxResponse>> {
            override fun onSuccess(response: MultipleResponse<OxResponse>) {
                if (hasErrors(response)) throw OperationException(operation)
            }
            override fun onError(error: ResponseWrapper.Error) {
                throw OperationException(operation)
            }
        })
    }

}
