/*
 * Builds the acknowledged-update log message from the stored value only when invoked.
 */
package com.calralia.drive.sync

private class AcknowledgedUpdateLog(private val value: String) : () -> String {

    override fun invoke() = "acknowledged update $value"

}
