/*
 * When invoked, schedules the new-path detection work to run right away.
 */
package com.calralia.drive.automaticupload

private object ResetPathAction : () -> Unit {

    override fun invoke() = AutomaticUpload.NewPathDelegate.scheduleNow()
}
