/*
 * Uploads one file's content for a queued command, chunk by chunk from the command's starting
 * offset, and records the outcome on the cached file info. execute looks up the file info,
 * registers an UploadingFile with UploadTracker, then sends each chunk through sendUploadRequest.
 * Written bytes are reported through a ProgressListener, and the UI updates for them are queued on
 * a ProgressChannel. On a protocol failure for an eligible file, the task restores the file once,
 * rewrites its metadata and calls execute again. The tracker entry is removed in a finally block,
 * so it goes away on success and on failure.
 */
package app.remote

import android.content.Context
import app.api.ResponseException
import app.api.sendUploadRequest
import app.cache.CacheManager
import app.drive.ErrorMessages
import app.drive.setFileState
import app.drive.syncFileAndWait
import app.drive.postStickyIfSubscribed
import app.drive.timeline.UploadTracker
import drive.util.Interruptible
import logging.AppLogger
import app.transfer.ProgressChannel
import descriptor.IntegrityCheck
import drive.model.commands.CommandInfo
import drive.net.responses.Commands
import drive.requests.ProgressListener
import drive.requests.UploadBody
import drive.requests.RequestUtils
import drive.storage.FileStore
import drive.timeline.event.UploadingFile
import events.FileInfoEvent
import java.net.ProtocolException

class UploadTask(private val rootId: String,
                 override val command: CommandInfo,
                 private val context: Context,
                 private val interruptable: Interruptible) : RemoteTask() {

    /**
     * Runs only at the end of a successful upload, after the final save; a thrown error skips it.
     */
    var callback: () -> Unit = { /* noop callback */ }

    override suspend fun execute() {
        logger.log { "command: $command" }

        // With no matching file info, error() throws IllegalStateException before anything is
        // tracked or saved.
        val fileInfo = CacheManager.resolveQuery(rootId, command)
                ?: error("unable to find file info for command $command")

        val fileUploadingTask = UploadingFile(fileInfo)
        UploadTracker.Uploads.addFileUpload(fileUploadingTask)

        try {
            // Status 2 is saved before any bytes are sent, so the stored state changes even if the
            // first request fails.
            fileInfo.setStatus(2)
            fileInfo.save()

            // bytes reported by the progress listener, tracked apart from the chunk offset
            var progressOffset = command.offset
            val uploadStartedChannel = ProgressChannel()

            val progressListener = object : ProgressListener {
                override fun onBytesWritten(numBytes: Long) {
                    progressOffset += numBytes
                    uploadStartedChannel.send {
                        fileInfo.offset = progressOffset
                        // Example: 250 of 1000 bytes written gives a progress of 0.25.
                        fileUploadingTask.setProgress(fileInfo.offset.toFloat() / fileInfo.length)
                        UploadTracker.Uploads.updateFileUpload(fileUploadingTask)

                        FileInfoEvent(FileInfoEvent.Action.Updated, fileInfo).postStickyIfSubscribed()
                    }
                }
            }

            var offset = command.offset

            // Example: with a chunk size of 4, a length of 10 and a start of 0, the loop sends
            // chunks of 4, 4 and 2.
            fun getNextChunkSize() =
                    if (offset + UploadBody.chunkSize <= fileInfo.length) {
                        UploadBody.chunkSize
                    } else {
                        fileInfo.length - offset
                    }

            // Only the response to the final chunk is kept; earlier responses are overwritten.
            var lastUploadResult: Commands? = null

            while (offset < fileInfo.length) {
                val nextChunkSize = getNextChunkSize()

                if (UploadBody.chunkSize != Long.MAX_VALUE) {
                    logger.log { "starting chunked upload (file: $fileInfo, offset: $offset, attempting to write $nextChunkSize, file total length: ${fileInfo.length})" }
                } else {
                    logger.log { "starting upload (file: $fileInfo, offset: $offset, attempting to write $nextChunkSize, file total length: ${fileInfo.length})" }
                }

                val source = FileStore.sourceOf(fileInfo)

                val uploadBody = UploadBody(
                        source,
                        fileInfo,
                        nextChunkSize,
                        offset)

                try {
                    lastUploadResult = sendUploadRequest(
                            logger,
                            rootId,
                            fileInfo,
                            command.version?.name,
                            command.version?.checksum,
                            offset,
                            RequestUtils.withProgress(uploadBody, progressListener)
                    ).getOrThrow()
                } catch (e: Throwable) {
                    // Every failure resets the offset to 0 and posts the change, before the error
                    // is classified.
                    fileInfo.offset = 0
                    FileInfoEvent(FileInfoEvent.Action.Updated, fileInfo).postStickyIfSubscribed()

                    // Temporary errors set state 9 and propagate without a retry.
                    if (ErrorMessages.isTemporaryError(e)) {
                        setFileState(fileInfo, 9)
                        throw e
                    }

                    if (e.isProtocolFailure() && IntegrityCheck.isEligible(fileInfo)) {
                        AppLogger.warn("integrity check failed")

                        // If localFile() already exists, no further retry is made, which limits
                        // the restore to one attempt.
                        if (fileInfo.localFile().exists()) {
                            AppLogger.warn("already tried to use file to upload after failed integrity check")

                            setFileState(fileInfo, 9)
                            throw e
                        }

                        AppLogger.info("using file to upload after failed integrity check")

                        try {
                            val localFile = FileStore.resolve(IntegrityCheck.descriptorOf(fileInfo)).fileFor(fileInfo)

                            // The file is synced before its metadata is rewritten; the new length
                            // comes from the restored file.
                            syncFileAndWait(fileInfo)

                            fileInfo.createRemote()
                            fileInfo.resolveConflict()
                            fileInfo.length = localFile.length()

                            fileInfo.save()

                            // retry the whole upload with the restored file
                            execute()
                            // The recursive call does the whole upload, so this invocation ends
                            // here and skips the success path below.
                            return
                        } catch (e: Throwable) {
                            setFileState(fileInfo, 9)
                            throw e
                        }
                    }

                    throw e
                }

                // The offset moves forward only after a chunk's request succeeds, so a failed
                // chunk is never counted as sent.
                offset += nextChunkSize

                // The interruptible is released after each finished chunk.
                Interruptible.tracker.release(interruptable)
            }

            logger.log { "success (file: $fileInfo)" }

            fileInfo.offset = 0

            // A "DRV-0016" error code in the final response selects status 8 and conflict
            // resolution instead of status 0.
            val commandInfo = lastUploadResult?.find { it.error?.code == "DRV-0016" }

            if (commandInfo != null) {
                fileInfo.setStatus(8)
                fileInfo.resolveConflict()
            } else {
                fileInfo.setStatus(0)

                // Sync runs only when the file is neither paused nor finished.
                if (!fileInfo.isPaused() && !fileInfo.isFinished()) {
                    fileInfo.sync()
                }
            }

            fileInfo.save()

            callback()
        } finally {
            UploadTracker.Uploads.removeFileUpload(fileUploadingTask)
        }
    }

    /**
     * Matches the "DRV-0009" code, or a ResponseException whose error cause is a
     * ProtocolException.
     */
    private fun Throwable.isProtocolFailure(): Boolean {
        return ResponseException.hasCode(this, "DRV-0009") ||
                ((this as? ResponseException)?.error?.cause is ProtocolException)
    }

}
