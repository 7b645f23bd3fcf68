/*
 * Returns the stored text unchanged as the log message when invoked.
 */
package com.calralia.drive.sync

private class LiteralMessage(private val value: String) : () -> String {

    override fun invoke() = value

}
