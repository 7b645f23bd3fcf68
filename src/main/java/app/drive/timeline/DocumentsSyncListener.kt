/*
 * Refreshes the documents provider after each timeline batch. Work runs on an IO coroutine: the
 * provider is reset, and (path, directory) pairs are gathered from the batch's events and
 * resources and de-duplicated. Each pair is then looked up in the file-info table, and every hit
 * is sent back to the provider on the main thread.
 */
package app.drive.timeline

import app.files.db.ServiceLocator
import com.calralia.drive.documents.DriveDocumentsProvider
import drive.timeline.event.DirectoryEvent
import drive.timeline.event.DriveEvent
import events.EventBatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DocumentsSyncListener : TimelineEventDispatcher.TimelineEventListener {
    override fun onTimelineEvent(timelineEvent: EventBatch) {
        // Launched in GlobalScope, so the listener returns at once and the work is not tied to any
        // lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            DriveDocumentsProvider.reset()

            // A DriveEvent contributes its own directory and a DirectoryEvent its parent
            // directory. Other events, or a null directory, yield nothing. Example: two events
            // with path "a" and directory "d" collapse to one pair after distinct().
            val directories = timelineEvent.events.orEmpty().mapNotNull {
                when (it) {
                    is DriveEvent -> it.directory
                    is DirectoryEvent -> it.parentDirectory
                    else -> null
                }?.let { directory -> it.path to directory }
            }.plus(timelineEvent.resources.orEmpty().mapNotNull {
                // Resources are mapped by the same rules as events, so one item listed in both
                // places is looked up once.
                when (it) {
                    is DriveEvent -> it.directory
                    is DirectoryEvent -> it.parentDirectory
                    else -> null
                }?.let { directory -> it.path to directory }
            }).distinct()

            // The event's path is passed as the root path. A pair whose lookup returns null is
            // skipped silently.
            directories.forEach { (rootPath, directoryPath) ->
                ServiceLocator.database().fileInfoDao.loadByDirectory(rootPath, directoryPath)?.let { fileInfo ->
                    launch(Dispatchers.Main) {
                        // Each notification is a child coroutine on Main, so the loop does not
                        // wait for it.
                        DriveDocumentsProvider.notifyChanged(fileInfo)
                    }
                }
            }
        }
    }
}
