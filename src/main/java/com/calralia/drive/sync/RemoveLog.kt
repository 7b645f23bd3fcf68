/*
 * Supplies a "remove" log message with the stored value appended.
 */
package com.calralia.drive.sync

private class RemoveLog(private val value: String) : () -> String {

    override fun invoke() = "remove $value"

}
