package drive.timeline.event

import app.drive.timeline.TimelineEventDispatcher
import events.EventBatch

abstract class SuspendingListCollector {

    /**
     * Returns a copy, so later changes to the working list do not affect the result.
     */
    suspend fun collectAll(): List<*> {
        val list = mutableListOf<Any>()
        fetchInto(list)
        return list.toList()
    }

    /** Collects the events and hands them, as one batch, to each of [listeners]. */
    suspend fun execute(listeners: List<TimelineEventDispatcher.TimelineEventListener>) {
        val batch = EventBatch(events = collectAll().filterIsInstance<Event>())
        listeners.forEach { it.onTimelineEvent(batch) }
    }

    abstract suspend fun fetchInto(list: MutableCollection<Any>)
}
