/*
 * Turns file-added events in the upload folder into camera file events when the cache resolves
 * their name, then returns every event sorted by observed time.
 */
package drive.timeline.event

import app.cache.CacheManager

object FileNameResolver {

    private val resolver: suspend (String, String, String) -> String? = { path, directory, name ->
        CacheManager.resolveByKeys(path, directory, name)?.name
    }
    private val uploadPath = UploadPathProvider

    suspend fun resolveAndSort(list: List<Event>): List<Event> {
        val events = list.toMutableList()
        val namedEvents = events.filterIsInstance(FileAddedEvent::class.java)
        events.removeAll(namedEvents)
        // Events inside the upload folder that resolve in the cache become camera file events
        val namedEventsReduced = namedEvents.map {
            // This is a substring check, so any directory containing the upload path matches.
            if (it.directory.contains(uploadPath.invoke()))
                resolver(it.path, it.directory, it.name)?.let { resolved ->
                    CameraFileAddedEvent(it.path, it.participant, resolved, 0, it.resources)
                } ?: it
            else it
        }
        // Converted events are appended last, so only the sort below restores time order.
        events.addAll(namedEventsReduced)
        return events.sortedBy { it.data.observed }
    }
}
