/*
 * Produces a "deleting" log line from the FileInfo's string form.
 */
package com.calralia.drive.sync

import model.FileInfo

private class DeletingLog(private val value: FileInfo) : () -> String {

    override fun invoke() = "deleting: $value"

}
