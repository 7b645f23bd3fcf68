/*
 * Builds the acknowledged-insert log message from the stored value only when invoked.
 */
package com.calralia.drive.sync

private class AcknowledgedInsertLog(private val value: String) : () -> String {

    override fun invoke() = "acknowledged insert $value"

}
