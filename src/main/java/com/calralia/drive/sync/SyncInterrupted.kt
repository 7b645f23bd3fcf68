/*
 * Shared singleton log message reporting that the sync was interrupted.
 */
package com.calralia.drive.sync

private object SyncInterrupted : () -> String {

    override fun invoke() = "sync interrupted"

}
