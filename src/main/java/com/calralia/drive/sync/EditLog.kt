/*
 * Supplies an "edit" log message with the stored value appended.
 */
package com.calralia.drive.sync

private class EditLog(private val value: String) : () -> String {

    override fun invoke() = "edit $value"

}
