/*
 * Gives the same "completed" text as CompletedLog and formats it on each invocation.
 */
package com.calralia.drive.sync

private class CompletedNameLog(private val value: String) : () -> String {

    override fun invoke() = "completed $value"

}
