/*
 * Carries out a move of selected files into a target folder, with one batch server request
 * followed by local updates for each item that succeeded. performTransfer turns each source into a
 * TransferTarget, sends them together, and pairs every response with its request by index. Failed
 * items only add an error message. Successful ones get new metadata, are saved, synced when the
 * target is offline-available, recorded as timeline events if they are folders, and logged. The
 * result tells the caller which URIs to refresh, whether anything succeeded, and which errors
 * occurred.
 */
package app.preferences

import app.api.fetchBatchItems
import app.drive.relocateFiles
import app.drive.syncFile
import app.drive.ErrorMessages
import app.drive.metadata.FolderMetaData
import app.drive.uri.SyncUri
import logging.AppLogger
import model.FileInfo
import com.calralia.drive.sync.EventLog
import com.calralia.drive.sync.SyncWorker
import drive.R
import drive.net.responses.MultipleResponse
import drive.requests.TransferTarget
import drive.requests.RequestBuilders
import drive.timeline.event.Event
import drive.timeline.event.syncEventList
import upload.actions.DirectoryMoveAction
import java.io.File

/**
 * Moves the selected files into a target folder and updates their local metadata.
 */
class UploadSyncFragment : TransferFragment() {

    /**
     * The fragment hands this runner back as its TransferViewModel, so the base class drives the
     * move through it.
     */
    private val helper = SyncRunner()

    override fun getTransferViewModel(): TransferViewModel = helper

    override val title: Int
        get() = R.string.move_selection_title
    override val applyTitle: Int
        get() = R.string.menu_move_item

    class SyncRunner : TransferViewModel() {

        override suspend fun performTransfer(sources: List<FileInfo>, target: FileInfo): SelectionResult {
            val movePartsList = sources.map { TransferTarget(it, target) }

            // getOrThrow throws when the batch request itself fails, so in that case no local file
            // is changed.
            val dataResponse = fetchBatchItems(RequestBuilders.buildMoveParts(movePartsList)).getOrThrow().value as MultipleResponse
            val responses = dataResponse.getMultipleData()
            val messages = mutableListOf<String>()
            // Built before the loop renames or relocates anything, so these URIs keep the original
            // source locations.
            val uriList = sources.map { SyncUri(SyncWorker.SyncSource.USER, it.rootId, it.path) }.toList()

            for (index in movePartsList.indices) {
                // Assumes the server answers in request order and with at least one response per
                // request.
                val item = responses[index]
                // An item counts as failed only when both an error id and an error are present;
                // anything else is handled as a successful move.
                if (item.hasErrorId() && item.error != null) {
                    messages.add(ErrorMessages.appendErrorCode(item.error!!, item.errorId!!))
                } else {
                    val part = movePartsList[index]
                    val fileInfo = part.fileInfo
                    // just a call to display the file name in logs
                    val sourceFileString = fileInfo.toString()
                    val sourcePath = fileInfo.path
                    // Built from the pre-move path so relocateFiles still knows where the folder
                    // used to be.
                    val oldFile = File(sourcePath)

                    // set the new file properties
                    fileInfo.lastModified = part.targetInfo.lastModified
                    // A null new name keeps the existing file name.
                    part.newName?.let { fileInfo.name = it }
                    fileInfo.directory = part.targetName

                    if (fileInfo.isFolder) {
                        // make sure name and parent folder are changed
                        relocateFiles(fileInfo, oldFile)
                    }

                    // save the changes
                    fileInfo.save()
                    val targetFileString = fileInfo.toString()

                    // sync changes to Server
                    val parent = target
                    if (parent.isOfflineAvailable) {
                        syncFile(fileInfo, true)
                    }

                    if (fileInfo.isFolder) {
                        // record the move as timeline events with the current time
                        val sharedMetaData = FolderMetaData.findFileMetaData(fileInfo) as FolderMetaData
                        val source = Event.Participant(sharedMetaData.id)
                        val differences = DirectoryMoveAction(
                            Event.Directory.fromFileInfo(fileInfo),
                            sourcePath,
                            source
                        ).collectAll() as List<Event>

                        // Each event is stamped by its own clock call, so the times can differ
                        // slightly across events.
                        differences.forEach { it.data.preceded = System.currentTimeMillis() }
                        differences.syncEventList()
                    }

                    EventLog.INSTANCE.record(EventLog.MoveEvent(fileInfo))
                    AppLogger.i("moved $sourceFileString to $targetFileString")
                }
            }

            // When any source is a folder, every source root is refreshed, one URI per source and
            // possibly repeated; otherwise the source URIs plus the target folder are refreshed.
            val updatedUris = if (sources.any { it.isFolder }) {
                sources.map { it.rootId }.toList().map { SyncUri.create(it) }
            } else {
                uriList + SyncUri(SyncWorker.SyncSource.USER, target.rootId, target.path)
            }

            // The flag is true unless every response failed, for example 3 responses with 1
            // message gives true, 3 with 3 gives false.
            val viewResult = SelectionResult(
                updatedUris,
                responses.size != messages.size,
                messages
            )


            return viewResult
        }

    }
}
