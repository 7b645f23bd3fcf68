/*
 * Reschedules the automatic upload sync worker on every call and ignores its Boolean argument.
 */
package app.preferences

import com.calralia.drive.automaticupload.AutomaticUpload

object ScheduleSyncCallback : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        AutomaticUpload.ScheduleSyncWorker.Companion.reschedule()
    }
}
