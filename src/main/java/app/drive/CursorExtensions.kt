@file:JvmName("CursorExtensions")

package app.drive

import android.database.Cursor

/** The Int at [columnName], or null when the column is absent or NULL. */
fun Cursor.getIntOrNull(columnName: String): Int? = CursorExtensionsKt.getIntOrNull(this, columnName)

/** The Long at [columnName], or null when the column is absent or NULL. */
fun Cursor.getLongOrNull(columnName: String): Long? = CursorExtensionsKt.getLongOrNull(this, columnName)

/** The String at [columnName], or null when the column is absent or NULL. */
fun Cursor.getStringOrNull(columnName: String): String? = CursorExtensionsKt.getStringOrNull(this, columnName)
