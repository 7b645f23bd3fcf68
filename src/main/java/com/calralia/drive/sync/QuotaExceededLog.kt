/*
 * Log line reporting that a FileInfo was set to the quota-exceeded state.
 */
package com.calralia.drive.sync

import model.FileInfo

private class QuotaExceededLog(private val value: FileInfo) : () -> String {

    override fun invoke() = "set to quota exceeded: $value"

}
