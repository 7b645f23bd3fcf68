/*
 * Queues one blocking action first, so that the sync request and every later action pile up behind
 * a gate. The test then opens the gate and checks the order and state in which the scheduler
 * drains its queue. Counters shared with the actions record any overlap, the state and the pending
 * status each action saw, and how many times the rescheduling action ran.
 */
package com.calralia.drive.sync

import com.calralia.drive.sync.SyncRequest.SyncResult
import com.calralia.drive.sync.SyncRequest.SyncState
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Exclusive actions queued on different dispatchers never overlap; one queued behind a root sync
 * runs after it with SYNC, and one answering RESCHEDULE runs again after the next root sync.
 */
@RunWith(RobolectricTestRunner::class)
class SyncSchedulerTest {

    @Test
    fun exclusiveActionsRunOneAtATimeAfterTheRootSync() = runBlocking {
        val gate = CompletableDeferred<Unit>()
        val done = CompletableDeferred<Unit>()
        val active = AtomicInteger()
        val overlaps = AtomicInteger()
        val seen = Collections.synchronizedList(mutableListOf<Pair<SyncState, Boolean>>())
        var runs = 0

        // This action waits on gate and holds the queue, so the sync request and all the actions
        // below are queued before any of them runs.
        SyncScheduler.runExclusiveSuspend(Dispatchers.IO) { gate.await() }
        SyncScheduler.requestSync("1", null)
        // Even indexes run on IO and odd ones on Default, so exclusion has to hold across
        // dispatchers. Any time active rises above one, an overlap is counted.
        repeat(4) { i ->
            SyncScheduler.runExclusiveSuspend(if (i % 2 == 0) Dispatchers.IO else Dispatchers.Default) { state ->
                if (active.incrementAndGet() > 1) overlaps.incrementAndGet()
                seen.add(state to SyncScheduler.isSyncingOrPending("1"))
                delay(20)
                active.decrementAndGet()
            }
        }
        SyncScheduler.runExclusiveSuspend(Dispatchers.IO) {
            if (++runs == 1) return@runExclusiveSuspend SyncResult.RESCHEDULE
            done.complete(Unit)
            SyncResult.DONE
        }
        // Requests a sync of root 2 with a path while the queue is draining, which gives a further
        // root sync after the rescheduling action's first run.
        SyncScheduler.runExclusiveSuspend(Dispatchers.Default) { SyncScheduler.requestSync("2", "/a") }
        gate.complete(Unit)

        // Waits at most five seconds for the second run of the rescheduling action.
        withTimeout(5_000) { done.await() }
        assertEquals(0, overlaps.get())
        // All four saw SYNC and root 1 no longer syncing or pending, so they ran only after root
        // 1's sync had finished.
        assertEquals(List(4) { SyncState.SYNC to false }, seen.toList())
        assertEquals(2, runs)
        // Nothing is left queued or running once done has completed.
        assertTrue(SyncScheduler.isSyncStatusNone())
    }
}
