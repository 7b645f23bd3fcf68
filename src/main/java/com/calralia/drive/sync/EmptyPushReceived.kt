/*
 * Shared singleton log message reporting that an empty push was received.
 */
package com.calralia.drive.sync

private object EmptyPushReceived : () -> String {

    override fun invoke() = "empty push received"

}
