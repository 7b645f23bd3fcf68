package utils

import android.os.Environment

/**
 * This absolute media path relative to its storage volume, e.g. "DCIM/Camera"; other paths
 * without their leading slash.
 */
fun String.toShortenedRelativePath(): String {
    val externalRoot = Environment.getExternalStorageDirectory().absolutePath
    return when {
        startsWith("$externalRoot/") -> removePrefix("$externalRoot/")
        startsWith("/storage/") -> removePrefix("/storage/").substringAfter('/')
        else -> trimStart('/')
    }
}
