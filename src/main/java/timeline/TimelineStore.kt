package timeline

import app.drive.EventBusUtils
import app.drive.timeline.TimelineClock
import app.files.db.ServiceLocator
import events.EventBatch
import kotlinx.coroutines.Job

/** The stored timeline: refresh drops the events past the cutoff age and tells subscribers which went. */
object TimelineStore {
    fun refresh(): Job = ServiceLocator.launchDatabaseTask {
        val dao = ServiceLocator.database().driveEventDao
        val ids = dao.getIdsPrecededBefore(TimelineClock.Cutoff.timestamp())
        if (ids.isNotEmpty()) {
            dao.deleteByIds(ids)
            EventBusUtils.postStickyIfSubscribed(EventBatch().apply { addDeletedIds(ids) })
        }
    }
}
