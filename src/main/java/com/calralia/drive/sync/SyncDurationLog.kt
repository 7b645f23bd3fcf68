/*
 * Log message that combines the sync duration's text with the list's string form.
 */
package com.calralia.drive.sync

import kotlin.time.Duration

private class SyncDurationLog(private val value: Duration, private val list: List<*>) : () -> String {

    override fun invoke() = "sync completed after $value: ${list}"

}
