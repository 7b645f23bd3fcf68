/*
 * Invoking it calls refreshQuota with the upload task's logger and writes no message itself.
 */
package com.calralia.drive.sync

import app.drive.QuotaUtilsKt.refreshQuota
import app.remote.UploadTask

private class LogErrorAction(private val value: UploadTask) : () -> Unit {

    private fun logFailure() {
        refreshQuota(value.logger)
    }

    override fun invoke() = logFailure()
}
