/*
 * Keeps the automatic-upload directory setting in step with the camera directory, reading each
 * timeline batch only while automatic upload is enabled. Only the first move event and the first
 * rename event in a batch are used. When a batch holds both, the move is written first and the
 * rename second, so the rename's directory is the one left stored.
 */
package app.drive.timeline

import drive.settings.DriveSettings
import drive.timeline.event.CameraDirectoryMovedEvent
import drive.timeline.event.CameraDirectoryRenamedEvent
import drive.timeline.event.Event
import events.EventBatch
import logging.AppLogger
import util.CollectionFormatter

class AutomaticUploadListener : TimelineEventDispatcher.TimelineEventListener {
    override fun onTimelineEvent(timelineEvent: EventBatch) {
        // Returns before any event is looked at, so no directory change is recorded while the
        // setting is false.
        if (!DriveSettings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadEnabled")) return

        (timelineEvent.events?.firstOrNull { it.data.type == Event.Data.DataType.CAMERA_DIRECTORY_MOVED } as? CameraDirectoryMovedEvent)?.let { movedEvent ->
            AppLogger.info("automatic upload directory moved to ${movedEvent.directory}")

            // The moved path goes through PathNormalizer before it is stored.
            DriveSettings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadDirectory", movedEvent.directory, PathNormalizer)
        }

        (timelineEvent.events?.firstOrNull { it.data.type == Event.Data.DataType.CAMERA_DIRECTORY_RENAMED } as? CameraDirectoryRenamedEvent)?.let { movedEvent ->
            AppLogger.info("automatic upload directory renamed to ${movedEvent.directory}")

            // Unlike the move branch, no formatter is passed, so the directory is stored as the
            // event gives it.
            DriveSettings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadDirectory", movedEvent.directory)
        }
    }

    private object PathNormalizer : (Any?) -> String {
        /**
         * The cast throws unless the value is a non-null String.
         */
        override fun invoke(path: Any?): String = CollectionFormatter.format(path as String)
    }
}
