package app.filters

import app.drive.isDriveMetaName
import app.drive.isDrivePartName
import model.FileInfo

/** The entries a folder's sync sends no versions for: its metadata file and partial downloads. */
object Ignore {
    operator fun get(fileInfo: FileInfo): Boolean = isDriveMetaName(fileInfo.name) || isDrivePartName(fileInfo.name)
}
