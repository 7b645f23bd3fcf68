package util

import app.drive.PathUtils
import model.FileInfo

/** Gives the item the new [name] in the same folder and stores the changed path. */
suspend fun FileInfo.rename(name: String) {
    path = PathUtils.joinPath(PathUtils.parentDirectory(path), name)
    save()
}
