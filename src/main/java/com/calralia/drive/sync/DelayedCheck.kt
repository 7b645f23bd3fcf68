/*
 * Suspends for 50 milliseconds, then returns true unless SyncScheduler reports a sync status of
 * none.
 */
package com.calralia.drive.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class DelayedCheck {

    suspend operator fun CoroutineScope.invoke(): Boolean {
        delay(50)
        return !SyncScheduler.isSyncStatusNone()
    }

}
