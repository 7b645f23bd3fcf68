/*
 * Shared singleton log message reporting that the timeline could not be processed.
 */
package com.calralia.drive.sync

private object TimelineFailureLog : () -> String {

    override fun invoke() = "unable to process timeline"

}
