/*
 * Log message that lists the stored events using the list's string form.
 */
package com.calralia.drive.sync

private class StoredEventsLog(private val list: List<*>) : () -> String {

    override fun invoke() = "stored events: ${list}"

}
