/*
 * Log message saying that a sync URI is being filtered out as excluded.
 */
package com.calralia.drive.sync

import app.drive.uri.SyncUri

private class FilterExcludedUri(private val value: SyncUri) : () -> String {

    override fun invoke() = "filtering uri $value as excluded"

}
