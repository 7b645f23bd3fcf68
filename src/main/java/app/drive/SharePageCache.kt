package app.drive

import app.api.DriveAction
import app.api.fetchByIds
import app.drive.metadata.FolderMetaData
import app.drive.InfoStoreActionData as FileEntry
import app.drive.JsonProvider.json as serverJson
import app.files.db.ServiceLocator.database
import app.files.db.ServiceLocator.runBlockingDb as runOnDatabase
import drive.net.responses.InfoStoreFiles
import model.FileInfo

/* Columns requested from the info store. In the page map the first column becomes the key
 * and the second one its value. */
private val lookupKeys = arrayOf(7040, 1)

/** Fetches the listed columns for the given token and maps them pairwise, keeping the timestamp of the response. */
suspend fun loadPageMap(action: DriveAction, serviceKey: String): PageMap {
    val response = fetchByIds(action, serviceKey, lookupKeys).getOrThrow()
    val data = response.value as InfoStoreFiles
    // Each row is indexed by the position of its column in lookupKeys, so reordering that array
    // keeps the mapping correct; with duplicate keys in column 7040 the last row wins.
    val map = (data.data!! as List<List<String>>).associate { it[lookupKeys.indexOf(7040)] to it[lookupKeys.indexOf(1)] }
    return PageMap(map, data.timestamp!!)
}

/** Loads the root folder with the given id and decodes the token stored for it. */
suspend fun loadToken(rootId: String): String {
    val rootFolder = runOnDatabase {
        database().fileInfoDao.loadRoot(rootId)!!
    }
    val raw = FolderMetaData.loadPathOrDefault(rootFolder)
    return serverJson.decodeFromString(TokenResponse.serializer(), raw!!).token!!
}

/** Looks up the remote entry of a file in the info store. */
suspend fun loadFileEntry(fileInfo: FileInfo): FileEntry {
    val serviceKey = loadToken(fileInfo.rootId!!)
    val pageMap = loadPageMap(DriveAction.NONE, serviceKey)
    // A file name absent from the page map throws here rather than producing an entry without an
    // id.
    val id = pageMap.map[fileInfo.fileName]!!
    return FileEntry(serviceKey, id, pageMap.timestamp)
}

/** Looks up the remote entries of files sharing the root of the first one in the info store. */
suspend fun loadFileEntries(fileInfos: List<FileInfo>): List<FileEntry> {
    // Only the first file's root is used, so every file must share that root; an empty list
    // throws.
    val serviceKey = loadToken(fileInfos.first().rootId!!)
    val pageMap = loadPageMap(DriveAction.NONE, serviceKey)
    // All entries share one token and the single response timestamp.
    return fileInfos.map { FileEntry(serviceKey, pageMap.map[it.fileName]!!, pageMap.timestamp) }
}
