package mediastore

import android.database.Cursor
import android.net.Uri
import app.media.store.MediaStoreUtils

/** The first row of [uri] with [projection], or null when the query gives none (MediaStoreUtils.queryFirstRow). */
fun queryFirstRow(uri: Uri, projection: Array<String>?): Cursor? = MediaStoreUtils.queryFirstRow(uri, projection)

/** The folder path of the media row at the cursor (MediaStoreUtils.getFilePath). */
fun Cursor.getFilePath(contentUri: Uri): String? = MediaStoreUtils.getFilePath(this, contentUri)
