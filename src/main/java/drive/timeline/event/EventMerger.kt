/*
 * Folds freshly added camera file events into stored events of the same stack. Stored drive events
 * of the added events' types are loaded up to the current time. The first stored event of each
 * stack absorbs that stack's added events and is written back through EventSubmitter. The updated
 * roots go to the batch, and the absorbed events leave the incoming list. When nothing is stored,
 * the batch is left untouched.
 */
package drive.timeline.event

import app.files.db.ServiceLocator
import events.EventBatch

object EventMerger {

    private val loader: suspend (List<Event.Data.DataType>, Long) -> List<Stackable> = {
        types: List<Event.Data.DataType>,
        now: Long
    ->
        ServiceLocator.database()
            .driveEventDao
            .loadByTypes(types, now)
            .map { Event.fromDriveEvent(it) as Stackable }
    }

    private val clock = CurrentTimeSupplier
    private val handler: EventHandler = EventSubmitter

    suspend fun mergeEvents(events: MutableList<Event>, batch: EventBatch) {
        val addedEvents = events.filterIsInstance(CameraFileAddedEvent::class.java)
        val addedEventsByStackId = addedEvents.groupBy { it.stackId }
        val serverEvents = addedEvents.map { it.data.type }.distinct()
        val dbEvents = loader(serverEvents, clock.invoke())
        if (dbEvents.isEmpty()) return
        // Fold newly added files into the first stored event of the matching stack
        dbEvents
            .groupBy { it.stackId }
            .flatMap { (stackId, items) ->
                items.firstOrNull()?.let { root ->
                    addedEventsByStackId[stackId]?.let { filesAdded ->
                        events.removeAll(filesAdded)
                        // Each absorbed event counts itself plus its own depth, so two added
                        // events of depth 0 and 2 raise the root's depth by 4.
                        root.depth += filesAdded.sumOf { it.depth + 1 }
                        // The non-null assertion holds because groupBy never yields an empty list.
                        val newest = filesAdded.maxByOrNull { it.data.observed }!!
                        root.name = newest.name
                        root.resources = newest.resources
                        root.data.observed = newest.data.observed
                        root.data.preceded = newest.data.preceded
                        handler.resolve(root)
                        listOf(root)
                    } ?: emptyList()
                } ?: emptyList()
            }
            .let { batch.update(it) }
    }
}
