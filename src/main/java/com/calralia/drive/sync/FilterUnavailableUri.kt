/*
 * Log message saying that a sync URI is filtered out as not available.
 */
package com.calralia.drive.sync

import app.drive.uri.SyncUri

private class FilterUnavailableUri(private val value: SyncUri) : () -> String {

    override fun invoke() = "filtering uri $value as not available"

}
