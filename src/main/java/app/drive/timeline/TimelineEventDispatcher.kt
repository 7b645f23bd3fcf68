package app.drive.timeline

import events.EventBatch

/** Hands what a sync found to the parts of the app that follow the timeline. */
object TimelineEventDispatcher {

    interface TimelineEventListener {
        fun onTimelineEvent(timelineEvent: EventBatch)
    }

    val listeners: List<TimelineEventListener> by lazy { listOf(DocumentsSyncListener(), AutomaticUploadListener()) }
}
