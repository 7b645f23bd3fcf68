/*
 * Reads MediaStore rows for content URIs and turns them into upload records. The path runs through
 * filterValidUris, then queryFirstRow and buildFileInfo, which produce a MediaItem. insertFileInfo
 * then places that item in the session's directory cache as a new FileInfo, renaming it when its
 * name is taken. processFileInfos later fills in each FileInfo's content hash and creation date
 * concurrently and saves it. Failures at most steps are logged through logDeferred, which stands
 * as the return value, so one bad URI is skipped rather than aborting the rest.
 */
package app.media.store

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import app.cache.FileInfoCache
import app.context.AppContext
import app.drive.ExifDates
import app.drive.PathUtils
import app.drive.SdkChecks
import app.drive.UriStreams
import app.drive.getIntOrNull
import app.drive.getLongOrNull
import app.drive.getStringOrNull
import app.drive.LogUtilsKt.logDeferred
import app.drive.LogUtilsKt.logError
import app.keys.FileInfoKeys
import logging.AppLogger
import model.FileInfo
import session.UploadSession
import drive.settings.computeStreamChecksum
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.TimeUnit

/**
 * Utility functions for content URIs
 */
object MediaStoreUtils {
    suspend fun prepareFileInfo(fileInfo: FileInfo) = populateFileInfo(fileInfo)

    /**
     * A URI counts as valid only if its last segment parses as a Long, e.g. ".../media/42" passes
     * and ".../media" fails; ContentUris.parseId in buildFileInfo relies on this.
     */
    private fun isValidLastSegment(uri: Uri): Boolean =
        uri.lastPathSegment?.let { it.toLongOrNull() } != null

    /**
     * Without a hash the FileInfo is not saved. A creationDate of -1 is taken as unset and
     * replaced by the EXIF date, or by lastModified when no EXIF date can be read.
     */
    private suspend fun populateFileInfo(fileInfo: FileInfo): FileInfo? {
        val uri = FileInfoKeys.uriOf(fileInfo)
        fileInfo.localHashcode = computeHash(uri) ?: return logDeferred("unable to generate hashcode for $uri")

        if (fileInfo.creationDate == -1L)
            fileInfo.creationDate = getExifDate(uri)
                ?: logError(fileInfo.lastModified, "unable to parse creation date, falling back to lastModified")

        fileInfo.save()
        return fileInfo
    }

    /**
     * processes FileInfos concurrently
     */
    suspend fun processFileInfos(fileInfos: List<FileInfo>): List<FileInfo> {
        // Each FileInfo is prepared in its own GlobalScope async and all are awaited; input order
        // is kept, and entries whose preparation gave null are dropped.
        val contents = fileInfos.map { GlobalScope.async { prepareFileInfo(it) } }.awaitAll()
            .filterNotNull()

        contents.forEach { AppLogger.logger.i("saved ${it.name} from ${FileInfoKeys.uriOf(it)}") }

        return contents
    }

    /** Generate a hash of the uri's input stream */
    private fun computeHash(uri: Uri): String? = runCatching {
        UriStreams.validate(uri)
        computeStreamChecksum(UriStreams.open(uri)!!)
    }.getOrNull()

    /**
     * return relative or absolute file path depending on api version and file's Volume
     */
    fun getFilePath(cursor: Cursor, contentUri: Uri): String? {
        // Only when both SDK checks pass is the path built from RELATIVE_PATH and VOLUME_NAME;
        // every other case reads the _data column.
        return when {
            SdkChecks.isSdk29Plus() && SdkChecks.isSdk29Latest() -> {
                // provide relative_path bundled with volume_name
                val relativePath = cursor.getStringOrNull(MediaStore.MediaColumns.RELATIVE_PATH)
                    ?: return logDeferred("unable to get relative_path for $contentUri")
                val volumeName = cursor.getStringOrNull(MediaStore.MediaColumns.VOLUME_NAME)
                    ?: return logDeferred("unable to get volume_name for $contentUri")
                AutoUploadPaths.joinVolumePath(relativePath, volumeName)
            }
            else -> {
                val path = cursor.getStringOrNull(MediaStore.Images.Media.DATA)
                    ?: return logDeferred("unable to get _data for $contentUri")
                // _data holds the file's absolute path; its folder is kept
                AutoUploadPaths.toRelativePath(path)
            }
        }
    }

    /**
     * Tries the file descriptor's statSize first; if that throws or gives null, the size is
     * measured by reading the stream instead.
     */
    fun getFileSize(uri: Uri): Long? =
        runCatching {
            AppContext.getContext().contentResolver.openFileDescriptor(uri, "r")?.use {
                it.statSize
            }
        }.getOrNull() ?: runCatching {
            UriStreams.open(uri)?.use { UriStreams.streamSize(it) }
        }.getOrNull()

    /**
     * get the name of the media's folder, the last segment of its path
     */
    fun getAbsolutePath(cursor: Cursor, contentUri: Uri): String? {
        val relativePath = getFilePath(cursor, contentUri)
            ?: return null

        // A path that is not one of the automatic upload paths is rejected, so callers get null
        // instead of a wrong first segment.
        if (!AutoUploadPaths.isAutoUploadPath(relativePath, null))
            return logDeferred("$contentUri does not have a valid absolute path: $relativePath")

        return PathUtils.lastPathSegment(relativePath)
    }

    /**
     * Prefers the original capture time and falls back to the plain DateTime tag; unreadable
     * streams or tags yield null.
     */
    private fun getExifDate(uri: Uri): Long? = runCatching {
        UriStreams
            .open(uri)
            ?.use {
                val exif = ExifInterface(it)
                ExifDates.getDateTimeOriginal(exif) ?: ExifDates.getDateTime(exif)
            }
    }.getOrNull()

    /** Query first result with only after setting specific projection */
    fun queryProjection(uri: Uri, projection: String) = queryFirstRow(uri, arrayOf(projection))

    /**
     * The returned cursor sits on its first row and the caller must close it; an empty result is
     * closed here and treated like a failed query.
     */
    fun queryFirstRow(uri: Uri, projection: Array<String>? = null): Cursor? =
        AppContext.getContext().contentResolver.query(uri, projection, null, null, null)?.let {
            if (it.moveToFirst()) it else { it.close(); null }
        } ?: logDeferred("unable to query $uri")

    /**
     * Checks run in order, and the first missing or rejecting value stops the build. The cursor is
     * not closed here.
     */
    fun buildFileInfo(cursor: Cursor, contentUri: Uri): MediaItem? {
        // file path, parsed as relative_path + volume_name for sdk29
        val source = getAbsolutePath(cursor, contentUri)
            ?: return logDeferred("unable to get source for $contentUri")

        val id = ContentUris.parseId(contentUri)
        // If the IS_PENDING or IS_TRASHED column cannot be read the check is skipped; only a
        // non-zero value rejects the row.
        cursor.getIntOrNull(MediaStore.Video.Media.IS_PENDING)?.let {
            if (it != 0) return logDeferred("content is pending for $contentUri")
        }

        cursor.getIntOrNull(MediaStore.Video.Media.IS_TRASHED)?.let {
            if (it != 0) return logDeferred("content is trashed for $contentUri")
        }

        val name =
            cursor.getStringOrNull(MediaStore.MediaColumns.DISPLAY_NAME)
                ?: return logDeferred("unable to get DISPLAY_NAME for $contentUri")
        val size = getFileSize(contentUri)
            ?: return logDeferred("unable to get size for $contentUri")

        val mimeType =
            cursor.getStringOrNull(MediaStore.MediaColumns.MIME_TYPE)
                ?: return logDeferred("unable to get MIME_TYPE for $contentUri")

        // DATE_TAKEN is optional and defaults to -1, while DATE_MODIFIED is required.
        val addedTime = cursor.getLongOrNull(MediaStore.MediaColumns.DATE_TAKEN) ?: -1
        val modifiedTime =
            cursor.getLongOrNull(MediaStore.MediaColumns.DATE_MODIFIED)
                ?: return logDeferred("unable to get DATE_MODIFIED for $contentUri")

        return MediaItem(id, contentUri, source, name, size, mimeType, modifiedTime, addedTime)
    }

    /**
     * An item is skipped when a file with the same name already exists in the target directory and
     * either holds the same content URI or has the same size. Otherwise a new FileInfo is built,
     * and a name clash with different content is resolved by renaming.
     */
    suspend fun insertFileInfo(item: MediaItem, session: UploadSession): FileInfo? {
        val lPath = session.fileInfos.findDirectory(item.source)
            ?: return logDeferred("unable to find directory for source ${item.source}")

        val file = session.directoryCache.findByKeys(lPath.path(), item.name)
        file?.let { existing ->
            // skip if the existing file info has the same content uri
            if (existing.assetUri != null && item.uri.toString() == existing.assetUri)
                return logDeferred("file info exists with same content uri ${item.uri} at $existing")

            // skip if the existing file has the same size
            if (item.size == existing.fileSize)
                return logDeferred("file info exists with same size ${item.size} at $existing")
        }

        val fileInfo = FileInfo().apply {
            rootId = lPath.rootId()

            parentId = lPath.syncId
            directory = lPath.path()
            fileName = item.name
            contentType = item.mimeType
            assetUri = item.uri.toString()
            creationDate = item.dateModified
            lastModified = TimeUnit.SECONDS.toMillis(item.dateAdded)

            fileSize = item.size
            localSize = size
            syncType = 5
        }

        // no file with this name exists, keep it
        if (file == null) return fileInfo

        val baseName = fileInfo.name!!
        // Indices 1, 2, 3… are tried lazily; each call to assignName renames fileInfo in place,
        // and the search stops at the first name the directory cache does not hold, so fileInfo
        // keeps that name.
        generateSequence(1) { it + 1 }
            .map { idx -> fileInfo.assignName(baseName, idx) }
            // try increasing indices until the name is not taken
            .firstOrNull { session.directoryCache.findByKeys(fileInfo.directory, fileInfo.name!!) == null }

        return fileInfo
    }

    /**
     * Combines building the item from the cursor with inserting it; either step yielding null
     * makes the result null.
     */
    suspend fun insertFromCursor(cursor: Cursor, uri: Uri, session: UploadSession): FileInfo? =
        buildFileInfo(cursor, uri)?.let { insertFileInfo(it, session) }

    /**
     * E.g. [".../12", ".../abc"] becomes [".../12"]. A null or empty input, or a list with no
     * numeric last segment, goes through logDeferred instead of returning a list.
     */
    fun filterValidUris(contentUris: List<Uri>?): List<Uri>? =
        if (contentUris.isNullOrEmpty())
            logDeferred("content uris are empty")
        else
            contentUris
                .filterTo(mutableListOf()) { isValidLastSegment(it) }
                .let { filtered -> logError(filtered.takeIf { it.isNotEmpty() }, "filtered content uris to $filtered") }
                ?: logDeferred("no valid content uris found")
}
