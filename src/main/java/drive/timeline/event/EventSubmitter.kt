/*
 * Writes an event back by converting it to a server event and updating the drive event table.
 */
package drive.timeline.event

import app.files.db.ServiceLocator
import app.timeline.ServerEvent

object EventSubmitter : EventHandler {

    override suspend fun resolve(item: Event) {
        ServiceLocator.database().driveEventDao
            .update(arrayOf(ServerEvent.fromEvent(item)))
    }
}
