/*
 * Keeps stored FileInfo records in step with sync and offline changes. It resets state on deleted
 * entries and their subtrees, walks parent chains, and switches offline availability down a folder
 * tree. It also rewrites descendant paths after a rename or move, picks free names and posts sync
 * events. Each change loads rows through the fileInfoDao, edits FileInfo fields and then persists
 * them with update() and, in some paths, save().
 */
@file:JvmName("DriveFileUtils")

package app.drive

import android.text.TextUtils
import app.cache.CacheManager
import app.files.db.ServiceLocator
import app.files.db.MediaFilters.listChildren
import app.files.db.MediaFilters.listDescendants
import app.drive.PathUtils.isRootPath
import app.drive.PathUtils.joinPath
import app.drive.PathUtils.parentDirectory
import model.FileInfo
import drive.model.commands.CommandInfo
import events.SyncEvent
import events.SyncEventType
import logging.AppLogger
import java.io.File

suspend fun syncFileAndWait(fileInfo: FileInfo) = syncFileListRecursive(listOf(fileInfo))

suspend fun syncFileListAndWait(fileInfo: FileInfo) = syncFileList(listOf(fileInfo))

/**
 * Only entries with isDeleted are handled. If none of the list qualifies, the function returns
 * before syncFileList, so the ancestors of that list are left untouched.
 */
suspend fun syncFileListRecursive(list: List<FileInfo>) {
    val localFiles = list.filter { it.isDeleted }

    if (localFiles.isEmpty()) {
        return
    }

    for (fileInfo in localFiles) {
        if (fileInfo.isOfflineAvailable) {
            clearFileState(fileInfo) // offline files only get their state and sizes reset
        } else {
            prepareFile(fileInfo) // reset the state, then continue with the children

            val children = ServiceLocator.database().fileInfoDao.loadChildren(fileInfo.id)
            // The recursion runs depth first, and each nested call ends with its own syncFileList
            // over the children it was given.
            syncFileListRecursive(children)
        }
    }

    // The whole list is passed here, not only the deleted entries, so every given file's ancestors
    // are checked.
    syncFileList(list)
}

suspend fun syncFileList(list: List<FileInfo>) {
    // loadFileIds returns ancestors, not the given files. Only new ancestors that have no
    // directory row at their rootId and path are reset to state 0.
    val missingList = loadFileIds(list)

    val newFiles = missingList.filter { fileInfo ->
        fileInfo.isNew && ServiceLocator.database().fileInfoDao.loadByDirectory(
            fileInfo.rootId, fileInfo.path
        ) == null
    }

    newFiles.forEach { fileInfo ->
        fileInfo.state = 0
        fileInfo.update()
    }
}

/**
 * Returns null only for a root path with no parentPath. Any other input resolves or creates a
 * directory row and returns its id.
 */
suspend fun resolveFileName(rootId: String, filePath: String, parentPath: String? = null): Int? {
    return if (isRootPath(filePath) && parentPath == null) {
        null
    } else {
        resolveFile(rootId, filePath, parentPath).id
    }
}

suspend fun resolveFile(rootId: String, filePath: String, parentPath: String?): FileInfo {
    // A non-null parentPath means filePath already names the directory itself; otherwise the
    // directory is the parent of filePath.
    val parent = if (parentPath == null) {
        parentDirectory(filePath)
    } else {
        filePath
    }

    return CacheManager.rootFor(rootId).findByPath(parent) {
        val fileName = ServiceLocator.database().fileInfoDao.loadByDirectory(rootId, parent)

        // When no row exists for the directory, a new FileInfo is inserted so the lookup cannot
        // come back empty. The trailing !! throws if findByPath still returns null.
        fileName ?: FileInfo(rootId, parent).apply { insert() }
    }!!
}

private suspend fun loadAncestorFiles(fileInfo: FileInfo) = loadFileIds(listOf(fileInfo))

/**
 * Nothing is done or posted when offlineState already matches the requested value.
 */
suspend fun syncFile(fileInfo: FileInfo, offline: Boolean): Unit = when (isStateDifferent(fileInfo, offline)) {
    true -> {
        notifyStatus(SyncEventType.RUNNING)

        updateOfflineState(fileInfo, offline, true)

        notifyStatus(SyncEventType.FINISHED)
    }
    false -> Unit
}

private suspend fun clearFileState(fileInfo: FileInfo) {
    fileInfo.state = 7
    fileInfo.totalLength = 0
    fileInfo.offset = 0
    fileInfo.update()
    fileInfo.save()
}

/**
 * offlineState is compared with the requested flag; the function is true when they differ.
 */
private fun isStateDifferent(fileInfo: FileInfo, offline: Boolean) = fileInfo.offlineState != offline

suspend fun setFileState(fileInfo: FileInfo, flag: Int) {
    fileInfo.apply {
        state = flag
        update()

        // This marks the ancestors returned by loadAncestorFiles with state 10, not the children.
        setChildrenState(this)
    }
}

private suspend fun prepareFile(fileInfo: FileInfo) {
    fileInfo.apply {
        state = 0
        refreshState()
        update()
    }
}

private suspend fun setChildrenState(fileInfo: FileInfo) {
    loadAncestorFiles(fileInfo).forEach { ancestor ->
        ancestor.state = 10
        ancestor.update()
    }
}

private suspend fun updateOfflineState(fileInfo: FileInfo, offline: Boolean, recursive: Boolean) {
    if (isDriveMetaName(fileInfo.name)) {
        return
    }

    // Only folders load children, and deleted children are dropped before any sums or recursion.
    val children = when (fileInfo.isFolder) {
        true -> ServiceLocator.database().fileInfoDao.loadByParentId(fileInfo.id)
        false -> emptyList()
    }.filter { !it.isDeleted }

    // Only the top call has recursive set, so only that folder gets its sizes summed. For example,
    // offline children of size 3 and 5 give size 8. Nested folders get totalLength 0 but keep
    // their size.
    if (recursive && fileInfo.isFolder) {
        if (offline) {
            val filteredFiles = children.filter { it.isOfflineAvailable }

            fileInfo.size = filteredFiles.sumOf { it.size }
            fileInfo.totalLength = filteredFiles.sumOf { it.totalLength }
        } else {
            fileInfo.size = 0
            fileInfo.totalLength = 0
        }
    } else {
        fileInfo.totalLength = 0
    }

    fileInfo.offlineAvailability = if (offline) 1 else {
        fileInfo.save()
        0
    }

    // New records keep their current state; every other record is reset to 0.
    if (!fileInfo.isNew) {
        fileInfo.state = 0
    }

    fileInfo.update()
    fileInfo.save()

    if (fileInfo.offlineAvailability == 1) {
        AppLogger.i("set $fileInfo to offline available")
    } else {
        AppLogger.i("reset $fileInfo from offline available")
    }

    children.forEach {
        // The children still load and walk their own children, so the whole tree is processed with
        // recursive false.
        updateOfflineState(it, offline, false)
    }
}

suspend fun relocateFiles(fileInfo: FileInfo, oldFile: File) {
    listDescendants(fileInfo).forEach { file ->
        val targetFile = File(fileInfo.path).resolve(File(file.path).relativeTo(oldFile))

        file.path = targetFile.absolutePath
        file.update()
    }
}

/**
 * Folders are walked with blocking database reads, and a CANCEL event goes out for each non-folder
 * entry. Entries named .drive-meta are skipped at every level, along with anything under them.
 */
fun syncFilesRecursively(fileInfo: FileInfo) {
    if (isDriveMetaName(fileInfo.name)) {
        return
    }

    when {
        fileInfo.isFolder -> ServiceLocator.runBlockingDb {
            listChildren(fileInfo)
        }.forEach(::syncFilesRecursively)
        else -> notifyStatus(SyncEventType.CANCEL, fileInfo)
    }
}

suspend fun renameFile(fileInfo: FileInfo, targetFileInfo: FileInfo) {
    // The old path must be captured before path is rewritten, because relocateFiles needs it to
    // compute relative paths.
    val oldFile = File(fileInfo.path)

    fileInfo.apply {
        parentId = targetFileInfo.id
        // A folder keeps its own last path segment under the target path, while a file takes the
        // target path itself.
        path = when (isFolder) {
            true -> joinPath(targetFileInfo.path, File(path).name)
            false -> targetFileInfo.path
        }
    }

    if (fileInfo.isFolder) {
        relocateFiles(fileInfo, oldFile)
    }

    fileInfo.update()
}

suspend fun moveFile(fileInfo: FileInfo, fileName: String) {
    val oldFile = File(fileInfo.path)

    // A folder gets a new last path segment in the same parent, while a file only gets a new name
    // and its path is kept.
    when (fileInfo.isFolder) {
        true -> fileInfo.path = joinPath(parentDirectory(fileInfo.path), fileName)
        false -> fileInfo.name = fileName
    }
    if (fileInfo.isFolder) {
        relocateFiles(fileInfo, oldFile)
    }

    fileInfo.update()
}

fun uniqueFileName(originalFilename: String, isAvailable: (String) -> Boolean): String {
    if (isAvailable(originalFilename)) {
        return originalFilename
    }

    // Suffixes are tried from 1 upward after the original name is refused.
    var index = 0
    var name: String

    do {
        index++

        name = buildUniqueName(originalFilename, index)
    } while (!isAvailable(name))

    return name
}

fun buildUniqueName(originalFilename: String, index: Int): String {
    val extension = File(originalFilename).extension
    // For example, "report.pdf" with index 2 gives "report (2).pdf", and "notes" with index 1
    // gives "notes (1)".
    val fileProbe = originalFilename.replace(".$extension", "") + " ($index)"

    return when (!extension.equals("")) {
        true -> "$fileProbe.$extension"
        else -> fileProbe
    }
}

fun notifyStatus(type: SyncEventType, fileInfo: FileInfo? = null) {
    val event = SyncEvent(type, fileInfo)

    // RUNNING and FINISHED are also posted as plain events. Every type goes through
    // postStickyIfSubscribed.
    if (type == SyncEventType.RUNNING || type == SyncEventType.FINISHED) {
        EventBusUtils.postEvent(event)
    }

    EventBusUtils.postStickyIfSubscribed(event)
}

fun normalizePath(name: String): String {
    var filename = name
    val separator = File.separator

    if (filename.endsWith(separator)) {
        // For example, "/a/b/" becomes "a/b" and "/a/b" becomes "a/b". A name with no separator at
        // either end comes back unchanged.
        filename = filename.substringBeforeLast(separator).substringAfter(separator)
    } else if (filename.startsWith(separator)) {
        filename = filename.substringAfter(separator)
    }

    return filename
}

// Collects the parent chain of every given file, each file once.
private suspend fun loadFileIds(list: List<FileInfo>): List<FileInfo> {
    val resultList = ArrayList<FileInfo>()
    val parentIds = list.mapNotNull { it.parentId }

    for (parentId in parentIds.distinct()) {
        var parent: FileInfo? = ServiceLocator.database().fileInfoDao.loadById(parentId)

        // A chain ends when parentId is null or the parent row cannot be loaded.
        while (parent != null) {
            resultList.add(parent)

            parent = parent.parentId?.let {
                ServiceLocator.database().fileInfoDao.loadById(it)
            }
        }
    }

    // Chains from siblings share ancestors, so duplicates are removed by id while first-seen order
    // is kept.
    return resultList.distinctBy {
        it.id
    }
}

fun isDriveMetaName(name: String?) = TextUtils.equals(name, ".drive-meta")

/**
 * A null name counts as not a part file.
 */
fun isDrivePartName(name: String?) = name?.endsWith(".drivepart") ?: false

fun isDriveMetaCommand(command: CommandInfo): Boolean = when {
    // When version is non-null, its name alone decides the result and newVersion is not checked.
    command.version != null -> command.version?.name?.let { isDriveMetaName(it) } ?: false
    command.newVersion != null -> command.newVersion?.name?.let { isDriveMetaName(it) } ?: false
    else -> false
}
