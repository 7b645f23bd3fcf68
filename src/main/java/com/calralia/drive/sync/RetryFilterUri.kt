/*
 * Log message for a URI skipped on retry because its sync already succeeded.
 */
package com.calralia.drive.sync

import app.drive.uri.SyncUri

private class RetryFilterUri(private val value: SyncUri) : () -> String {

    override fun invoke() = "filtering uri $value on retry as sync already succeeded"

}
