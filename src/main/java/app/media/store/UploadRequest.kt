/*
 * Pages through MediaStore rows under one content URI, highest _ID first, and turns them into
 * upload tasks. execute repeats queryCursor and collectItems until a page yields something other
 * than an empty task, then reports the task id through onResult. Each query combines the id's own
 * selection clause with pending, trashed, mime type and default path filters. firstIdOf runs the
 * same filters without the id clause to fetch a single ID. The id is advanced for every row read,
 * so each later query in execute is built after that progress.
 */
package app.media.store

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import app.context.AppContext.appContext
import app.drive.SdkChecks
import app.drive.getLongOrNull
import app.drive.LogUtilsKt.logDeferred
import app.drive.work.SqlBuilder
import tasks.TaskId
import session.UploadSession
import model.FileInfo
import com.calralia.drive.automaticupload.AutomaticUpload
import com.calralia.drive.automaticupload.AutomaticUpload.MediaSource.Companion.filterActive

/**
 * limit feeds two values: delayMillis is the row limit of each query and the page size
 * collectItems compares against, and maxAttempts caps how many items one returned task holds.
 */
open class UploadRequest(
    private val uri: Uri,
    override val id: TaskId,
    private val limit: RetryPolicy = DefaultRetryPolicy(),
    private val onResult: TaskCompleted,
): UploadTask {

    override suspend fun execute(session: UploadSession): UploadTask.AbstractUploadTask {
        var mediaBatch:UploadTask.AbstractUploadTask
        // A full page without usable items means more rows may follow, so query again
        do {
            mediaBatch = queryCursor()
                ?.let {
                    collectItems(
                        cursor = it,
                        session = session,
                    )
                }
                ?: return logDeferred("unable to query for uri $uri")

        } while (mediaBatch is UploadTask.AbstractUploadTask.EmptyUploadTask)

        // onResult runs only once a page yields a non-empty task; a failed query returns through
        // logDeferred before reaching it.
        onResult(id)
        return mediaBatch
    }

    /**
     * Lists the absolute path of each matching row, drops rows whose path is null, and gives null
     * rather than an empty list.
     */
    override  val stubs: List<String>?
        get(){
            val cursor = queryCursor( AutoUploadPaths.projection)
                ?: return logDeferred("unable to query for uri $uri")
            return cursor.use {
                // takeIf hands back the receiver while moveToNext succeeds and null after the last
                // row, which ends the sequence.
                generateSequence { takeIf { cursor.moveToNext() } }
                    .mapNotNull {
                        val mediaId = cursor.getLongOrNull(MediaStore.MediaColumns._ID)!!
                        val uri =
                            ContentUris.withAppendedId(this.uri, mediaId)
                        MediaStoreUtils.getAbsolutePath(cursor, uri)
                    }.toList()
                    .ifEmpty { null }
            }
        }


    /**
     * A null projection asks for all columns; rows are sorted by _ID descending and capped at
     * limit.delayMillis rows.
     */
    private fun queryCursor(projection: Array<String>? = null): Cursor? {
        val selection = SqlBuilder.joinAnd(
            listOfNotNull(
                id.selectionClause(),
                takeIf { SdkChecks.isSdk30Plus() }?.let { "is_pending == 0" },
                takeIf { SdkChecks.isSdk30Minimum() }?.let { "is_trashed == 0" },
                buildSelection(),
                AutoUploadPaths.buildDefaultSelection()
            )
        )

        val queryArgs = Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, idProjection)
            putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
            putInt(ContentResolver.QUERY_ARG_LIMIT, limit.delayMillis)
        }

        return appContext.contentResolver.query(
            uri,
            projection,
            queryArgs,
            null
        )
    }


    private suspend fun collectItems(cursor: Cursor, session: UploadSession): UploadTask.AbstractUploadTask {
        return cursor.use { c ->
            val items = mutableListOf<FileInfo>()
            while (c.moveToNext()) {
                val metaId = c.getLongOrNull(MediaStore.MediaColumns._ID)!!
                // The id advances for every row read, including rows insertFromCursor rejects, so
                // the next query in execute is built after them.
                id.advanceTo(metaId)
                val uri = ContentUris.withAppendedId(this.uri, metaId)

                MediaStoreUtils.insertFromCursor(c, uri, session)?.let {
                    items.add(it)
                    // Example: with maxAttempts 10, the tenth inserted item returns a
                    // StubUploadTask at once, and later rows of this page stay unread.
                    if (items.size == limit.maxAttempts) {
                        return@use UploadTask.AbstractUploadTask.StubUploadTask(items)
                    }
                }
            }
            // A page as large as the row limit means more rows may remain. With delayMillis 50 and
            // 50 rows, no items gives EmptyUploadTask and execute queries again, otherwise a
            // StubUploadTask; 30 rows is a short final page and yields BatchUploadTask.
            if (c.count == limit.delayMillis) {
                if (items.isEmpty()) UploadTask.AbstractUploadTask.EmptyUploadTask()
                else UploadTask.AbstractUploadTask.StubUploadTask(items)
            } else {
                UploadTask.AbstractUploadTask.BatchUploadTask(items)
            }
        }
    }

    companion object {
        private val idProjection = arrayOf(MediaStore.MediaColumns._ID)

        /**
         * Joins the like patterns of active sources into one parenthesised OR clause, so patterns
         * p1 and p2 give (mime_type like 'p1' OR mime_type like 'p2').
         */
        private fun buildSelection(): String {
            return AutomaticUpload.sources.filterActive().map { it.like
            }.joinToString(
                separator = " OR ",
                prefix = "(",
                postfix = ")"
            ) { pattern ->"mime_type like '${pattern}'" }
        }

        /**
         * Returns the highest matching _ID under this URI, or null when the query fails or no row
         * matches. It uses the same filters as queryCursor, minus the id's clause.
         */
        fun Uri.firstIdOf(): Long? {
            val selection = SqlBuilder.joinAnd(
                listOfNotNull(
                    takeIf { SdkChecks.isSdk30Plus() }?.let { "is_pending == 0" },
                    takeIf { SdkChecks.isSdk30Minimum() }?.let { "is_trashed == 0" },
                    buildSelection(),
                    AutoUploadPaths.buildDefaultSelection()
                )
            )

            val queryArgs = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, idProjection)
                putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                putInt(ContentResolver.QUERY_ARG_LIMIT, 1)
            }

            return appContext.contentResolver.query(this, idProjection, queryArgs, null)?.use { cursor ->
                cursor.takeIf { it.moveToFirst() }?.run {
                    getLongOrNull(MediaStore.MediaColumns._ID)
                }
            }
        }
    }
}
