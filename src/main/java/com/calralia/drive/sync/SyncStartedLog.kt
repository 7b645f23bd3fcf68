/*
 * Gives the same "started" message as StartedLog, built from the stored value.
 */
package com.calralia.drive.sync

private class SyncStartedLog(private val value: String) : () -> String {

    override fun invoke() = "started $value"

}
