package db

import app.files.db.ServiceLocator
import drive.model.commands.CommandInfo

/**
 * Records that the server confirmed the new version of the item at [path]: the row counts as
 * synced and takes the server's checksum.
 */
suspend fun acknowledgeCommand(path: String, command: CommandInfo) {
    val fileInfo = ServiceLocator.database().fileInfoDao.findByPath(path) ?: return
    fileInfo.state = 0
    command.newVersion?.checksum?.let { fileInfo.hashcode = it }
    fileInfo.update()
}
