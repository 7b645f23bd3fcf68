/*
 * Supplies a "started" log message with the stored value appended.
 */
package com.calralia.drive.sync

private class StartedLog(private val value: String) : () -> String {

    override fun invoke() = "started $value"

}
