/*
 * Supplies a "completed" log message and formats the stored value only when invoked.
 */
package com.calralia.drive.sync

private class CompletedLog(private val value: String) : () -> String {

    override fun invoke() = "completed $value"

}
