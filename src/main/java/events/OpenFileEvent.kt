package events

import actions.FileCount
import app.drive.InfoStoreActionData
import model.FileInfo

/** Guard accepted the password: [action] is to be done on [fileInfo], whose info store entry is [entry], with the Guard [token]. */
class OpenFileEvent(val action: FileCount, val fileInfo: FileInfo, val entry: InfoStoreActionData, val token: String)
