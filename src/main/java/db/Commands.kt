package db

import app.files.db.ServiceLocator
import com.calralia.drive.sync.SyncWorker
import drive.model.commands.CommandInfo
import events.FileInfoEvent
import app.drive.EventBusUtils

/**
 * Records that the server confirmed the new version of the item at [path] of the worker's root:
 * the row counts as synced and takes the server's checksum.
 */
suspend fun SyncWorker.acknowledgeCommand(path: String, command: CommandInfo) {
    val fileInfo = ServiceLocator.database().fileInfoDao.findByPath(rootId, path) ?: return
    fileInfo.state = 0
    command.newVersion?.checksum?.let { fileInfo.hashcode = it }
    fileInfo.update()
    EventBusUtils.postEvent(FileInfoEvent(FileInfoEvent.Action.Updated, fileInfo))
}
