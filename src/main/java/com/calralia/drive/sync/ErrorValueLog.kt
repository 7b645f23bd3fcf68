/*
 * Produces an "error" log line from the FileInfo's string form.
 */
package com.calralia.drive.sync

import model.FileInfo

private class ErrorValueLog(private val value: FileInfo) : () -> String {

    override fun invoke() = "error: $value"

}
