/*
 * Shared singleton log message consisting only of the word stopped.
 */
package com.calralia.drive.sync

private object StoppedLog : () -> String {

    override fun invoke() = "stopped"

}
