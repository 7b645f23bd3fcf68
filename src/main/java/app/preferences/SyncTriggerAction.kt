/*
 * Function object that calls SyncScheduler.requestSync each time it is invoked.
 */
package app.preferences

import com.calralia.drive.sync.SyncScheduler

object SyncTriggerAction : (Boolean) -> Unit {
    override fun invoke(isForCreateOwnClouds: Boolean): Unit {
        SyncScheduler.requestSync()
    }
}
