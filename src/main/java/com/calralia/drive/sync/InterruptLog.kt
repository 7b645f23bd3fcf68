/*
 * Shared singleton log message consisting only of the word interrupt.
 */
package com.calralia.drive.sync

private object InterruptLog : () -> String {

    override fun invoke() = "interrupt"
}
