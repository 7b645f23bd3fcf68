/*
 * When invoked, schedules the new-content work to run right away.
 */
package com.calralia.drive.automaticupload

private object ResetContentAction : () -> Unit {

    override fun invoke() {
        AutomaticUpload.NewContentDelegate.scheduleNow()
    }
}
