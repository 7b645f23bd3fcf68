/*
 * Supplies an "upload" log message with the stored value appended.
 */
package com.calralia.drive.sync

private class UploadLog(private val value: String) : () -> String {

    override fun invoke() = "upload $value"

}
