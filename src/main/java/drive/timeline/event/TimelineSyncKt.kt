/*
 * Keeps timeline events in the drive event table in step with event-bus notifications: functions
 * insert events through driveEventDao, delete resolved error and precursor rows, and record each
 * insertion or deletion in an EventBatch. Most public entry points create a fresh EventBatch, pass
 * it through private helpers such as submitEvents and processEvents, and then post it with
 * EventBusUtils.postStickyIfSubscribed. Inserted events get their generated row ids written back
 * before they join the batch, so later deletions can refer to them by data.id.
 * mergePrecursorEvents chains the steps in order: fill missing preceded values, merge, insert,
 * prune stale rows, then post the batch only if it is not empty.
 */
package drive.timeline.event

import app.drive.EventBusUtils
import app.drive.timeline.TimelineClock
import app.files.db.ServiceLocator
import model.FileInfo
import app.timeline.ServerEvent
import drive.settings.RootManager
import events.EventBatch

/**
 * Deletes one event row by its data.id and records that deletion in the caller's batch; the !!
 * throws if data.id is null.
 */
private suspend fun processEvents(event: Event, eventBatch: EventBatch) {
    val idsToDelete = listOf(event.data.id!!)
    ServiceLocator.database().driveEventDao.deleteByIds(idsToDelete)
    eventBatch.addDeletedIds(idsToDelete)
}

private suspend fun submitPendingEvents(eventBatch: EventBatch) {
    // Collect the ids of the events to remove
    val idsToDelete = collectErrorEvents()
    // A row that is both a collected error and older than the cutoff appears twice in ids.
    val ids = idsToDelete + fetchDefaultTimeout()

    // When nothing qualifies, the DAO call and the batch update are both skipped.
    if (ids.isEmpty()) {
        return
    }

    // delete from database
    ServiceLocator.database().driveEventDao.deleteByIds(ids)

    // notify deletion
    eventBatch.addDeletedIds(ids)
}

/**
 * Ids of rows dated before the TimelineClock.Cutoff timestamp.
 */
private suspend fun fetchDefaultTimeout(): List<Long> = ServiceLocator.database().driveEventDao
    .getIdsPrecededBefore(TimelineClock.Cutoff.timestamp())

suspend fun fetchItemIds(
    eventsPaths: List<String>
) {
    // Paths with no precursor row are dropped by mapNotNull, so ids can be shorter than
    // eventsPaths; the lower bound here is 0L, whereas retrievePrecursorEvents passes the cutoff.
    val latestSyncErrors: List<ServerEvent> = eventsPaths.mapNotNull { path ->
        ServiceLocator.database().driveEventDao.loadPrecursor(path, 0L, Event.Data.DataType.PRECURSOR)
    }
    // Each row's timestamp serves as the id given to deleteByIds; no batch is built, so nothing is
    // posted.
    val ids: List<Long> = latestSyncErrors.map { it.timestamp }

    ServiceLocator.database().driveEventDao.deleteByIds(ids)
}

private suspend fun collectErrorEvents(
): List<Long> {
    val timelineDao =
        ServiceLocator.database().driveEventDao
    // FILE_ERROR and DIRECTORY_ERROR rows of the active roots, converted to client events.
    val stale: List<Event> = timelineDao.loadByRootsAndTypes(
        RootManager.getActiveRootIds(),
        listOf(Event.Data.DataType.FILE_ERROR, Event.Data.DataType.DIRECTORY_ERROR)
    ).map { Event.fromDriveEvent(it) }
    val pendingIds = mutableListOf<Long>()
    // File errors look the file up by path, event id and event name, while directory errors pass
    // null for the name; any other event type yields null and is never collected.
    stale.forEach { event ->
        val file = when (event) {
            is FileErrorEvent -> ServiceLocator.database().fileInfoDao.loadByPath(
                event.path,
                with(Event) { event.getEventId() }!!,
                with(Event) { event.getEventName() }
            )
            is DirectoryErrorEvent -> ServiceLocator.database().fileInfoDao.loadByPath(
                event.path,
                with(Event) { event.getEventId() }!!,
                null
            )
            else -> null
        }
        // Errors whose file is found and not invalid are collected for removal
        val id = if (file == null || file.isInvalid) null else event.data.id
        // An error is kept only when its file exists and is not invalid: a found, valid file adds
        // the id, and a missing file skips the event.
        if (id != null) {
            pendingIds.add(id)
        }
    }
    return pendingIds
}

private suspend fun submitSingleEvent(
    event: Event,
    eventBatch: EventBatch
) {
    // Wraps the event in a one-element list so that it can reuse submitEvents.
    val event2 = listOf<Event>(event)
    submitEvents(event2, eventBatch)
}

private suspend fun submitEvents(events: List<Event>, eventBatch: EventBatch) {
    // Convert the client events to server events and save into the database
    val serverEvents: List<ServerEvent> = events.map { ServerEvent.fromEvent(it) }
    // insertAll returns the generated ids in the order of serverEvents, and applyTimestamps relies
    // on that order.
    val ids: List<Long> = ServiceLocator.database().driveEventDao.insertAll(serverEvents)

    // Store the generated ids in the events
    applyTimestamps(events, ids)

    // Notify the events have been added
    eventBatch.addEvents(events)
}

/**
 * The batch is posted even when the list is empty, unlike in mergePrecursorEvents.
 */
suspend fun List<Event>.syncEventList() {
    val eventBatch = EventBatch()
    submitEvents(this, eventBatch)

    EventBusUtils.postStickyIfSubscribed(eventBatch)
}

suspend fun fetchSingleEvents(
    rootIds: List<String>,
    predating: Long = TimelineClock.Cutoff.timestamp()
): List<Event> {
    // PRECURSOR rows of the given roots that predate the given timestamp, which defaults to the
    // cutoff.
    val latest =
        ServiceLocator.database().driveEventDao.load(rootIds, predating, listOf(Event.Data.DataType.PRECURSOR))
    return latest.map { Event.fromDriveEvent(it) }
}

suspend fun retrievePrecursorEvents(
    eventsPaths: List<String>
): List<PrecursorEvent> {
    val latestSyncErrors: List<ServerEvent> = eventsPaths.mapNotNull { path ->
        ServiceLocator.database().driveEventDao.loadPrecursor(
            path,
            TimelineClock.Cutoff.timestamp(),
            Event.Data.DataType.PRECURSOR
        )
    }
    // The cast throws if fromDriveEvent returns anything other than a PrecursorEvent.
    return latestSyncErrors.map { Event.fromDriveEvent(it) as PrecursorEvent }
}

suspend fun processEvent(
    request: TimelineItem
) {
    val event = request as Event

    // The error rows are loaded before the insert, so the search below sees only rows that existed
    // beforehand.
    val events = ServiceLocator.database().driveEventDao.loadByRootsAndTypes(
        RootManager.getActiveRootIds(),
        listOf(Event.Data.DataType.FILE_ERROR, Event.Data.DataType.DIRECTORY_ERROR)
    ).map { Event.fromDriveEvent(it) }

    val eventBatch = EventBatch()
    submitSingleEvent(event, eventBatch)

    // The first error event with the same itemId is deleted in the same batch, so subscribers
    // receive the addition and the deletion in one post.
    val errorEvent = events.find { it is TimelineItem && it.itemId == request.itemId }
    if (errorEvent != null) {
        processEvents(errorEvent, eventBatch)
    }
    EventBusUtils.postStickyIfSubscribed(eventBatch)
}

suspend fun processUploadEvent(
    uploadRequest: SyncErrorEvent
) {
    // event.path is passed as the root id for the sync-error lookup.
    val event = uploadRequest as Event

    // Retrieve the sync errors of the event's root
    val events = ServiceLocator.database().driveEventDao.loadByRootsAndTypes(
        listOf(event.path),
        listOf(Event.Data.DataType.SYNC_ERROR)
    ).map { Event.fromDriveEvent(it) }

    // Add the current event to the database and event batch
    val eventBatch = EventBatch()
    submitSingleEvent(event, eventBatch)

    // Find event from target
    val errorEvent = events.find { it is SyncErrorEvent && it.itemId == uploadRequest.itemId }
    // A matching sync error is removed and recorded in the same batch as the new event.
    if (errorEvent != null) {
        processEvents(errorEvent, eventBatch)
    }

    EventBusUtils.postStickyIfSubscribed(eventBatch)
}

suspend fun findMatchingEvent(
    fileModel: FileInfo
) {
    // Find the corresponding file error event
    val errorEvents: List<Event> =
        ServiceLocator.database().driveEventDao
            .loadByRootsAndTypes(
                RootManager.getActiveRootIds(),
                listOf(Event.Data.DataType.FILE_ERROR, Event.Data.DataType.DIRECTORY_ERROR)
            )
            .map { Event.fromDriveEvent(it) }

    // File errors must match both the path and the name, while directory errors match on the path
    // alone.
    val target: Event? = if (fileModel.isFile) {
        errorEvents.filterIsInstance<FileErrorEvent>()
            .find { ed ->
                with(Event) { ed.getEventId() } == fileModel.path &&
                    with(Event) { ed.getEventName() } == fileModel.name
            }
    } else {
        errorEvents.filterIsInstance<DirectoryErrorEvent>()
            .find { ed ->
                with(Event) { ed.getEventId() } == fileModel.path
            }
    }

    // Event not found
    target ?: return

    // Delete event from database
    val idsToDelete = listOf(target.data.id!!)
    // Only the first match is deleted, even if several errors match the file.
    ServiceLocator.database().driveEventDao.deleteByIds(idsToDelete)

    // Notify the events have been successfully deleted
    val eventBatch = EventBatch()
    eventBatch.addDeletedIds(idsToDelete)
    EventBusUtils.postStickyIfSubscribed(eventBatch)
}

/**
 * Removes every SYNC_ERROR row of the root, using each row's timestamp as the id, and posts the
 * batch even when there was nothing to delete.
 */
suspend fun eventInvalidateCache(rootId: String) {

    // Collect the sync errors of the root
    val idsToDelete = ServiceLocator
        .database()
        .driveEventDao
        .loadByRootsAndTypes(
            listOf(rootId),
            listOf(Event.Data.DataType.SYNC_ERROR)
        )
        .map { it.timestamp }

    ServiceLocator.database().driveEventDao.deleteByIds(idsToDelete)

    // Notify the events have been successfully deleted
    val eventBatch = EventBatch()
    eventBatch.addDeletedIds(idsToDelete)
    EventBusUtils.postStickyIfSubscribed(eventBatch)
}

private fun applyTimestamps(events: List<Event>, ids: List<Long>) {
    // Ids are assigned by position, so ids[0] goes to events[0], ids[1] to events[1], and so on.
    repeat(ids.size) { index -> events[index].data.id = ids[index] }
}

private fun checkFileIds(src: List<Event>, dst: List<Event>) {
    // Only events with a null preceded value are changed; each takes the observed value of the
    // first precursor with the same path, and the !! throws if no precursor has that path.
    val mustUpdate = src.filter { it.data.preceded == null }

    mustUpdate.forEach { event ->
        val ref = dst.find { it.path == event.path }!!
        event.data.preceded = ref.data.observed
    }
}

suspend fun mergePrecursorEvents(
    serverEvents: List<Event>,
    precursors: List<Event>
): List<Event> {
    // The list is copied, but the Event objects are shared, so checkFileIds still changes the
    // caller's events.
    val events = serverEvents.toMutableList()
    checkFileIds(events, precursors)
    val changeSet = EventBatch()
    // Merging runs before the insert, so the merged list is what gets stored.
    EventMerger.mergeEvents(events, changeSet)
    submitEvents(events, changeSet)
    // Pruning runs after the insert and adds its deletions to the same batch.
    submitPendingEvents(changeSet)

    // Posting is skipped when the batch equals EventBatch.empty().
    if (changeSet != EventBatch.empty()) {
        EventBusUtils.postStickyIfSubscribed(changeSet)
    }

    return events
}

suspend fun forceRegisterEntries(
    events: List<PrecursorEvent>,
    paths: List<String>
) {
    // A path with no precursor gets a new PrecursorEvent row; otherwise the existing precursor is
    // refreshed and updated in place.
    paths.forEach { path ->
        val match = events.find { it.path == path }
        if (match == null) {
            val newEvent = ServerEvent.fromEvent(PrecursorEvent(path))
            ServiceLocator.database().driveEventDao.insert(newEvent)
        } else {
            // A single clock reading gives observed and preceded the same value.
            val currentTime = Event.clock()
            match.data.observed = currentTime
            match.data.preceded = currentTime
            ServiceLocator.database().driveEventDao.update(
                arrayOf(ServerEvent.fromEvent(match))
            )
        }
    }
}
