package app.drive.timeline

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import drive.settings.RootManager
import drive.timeline.event.Event
import drive.timeline.event.FileNameResolver
import drive.timeline.event.ResourcePrefetcher
import drive.timeline.event.fetchSingleEvents
import drive.timeline.event.timelineText
import events.EventBatch
import events.FileInfoEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The timeline screen's model, on a [TimelineEventRouter]: the stored events of the active roots (the last 30 days),
 * newest first, their participants named and their sentences made; the transfers of [UploadTracker] on top; the events
 * each [EventBatch] adds (named by the router) and the ones it deletes, as they come.
 */
class TimelineViewModel : ViewModel() {

    private val router = object : TimelineEventRouter() {}

    /** The router's state: [state.LoadState] Loading while it names a batch, then Success or Error. */
    val state: LiveData<Any> get() = router.liveData

    private var events = listOf<Event>()

    /** What the screen lists: the transfers, then the events. */
    var rows by mutableStateOf<List<Event>>(emptyList())
        private set

    init {
        // the stored events are loaded below; an older batch the router named is not shown again
        EventBus.getDefault().removeStickyEvent(TimelineEventRouter.ResolvedEvent::class.java)
        EventBus.getDefault().register(this)
        router.reset()
        viewModelScope.launch {
            val stored = FileNameResolver.resolveAndSort(fetchSingleEvents(RootManager.getActiveRootIds()))
            ResourcePrefetcher.resolveAll(stored)
            add(stored)
        }
    }

    private fun add(added: List<Event>) {
        added.forEach { it.resources.text = timelineText(it) }
        val ids = added.map { it.data.id }.toSet()
        events = (added + events.filter { it.data.id !in ids }).sortedByDescending { it.data.observed }
        show()
    }

    private fun show() {
        rows = UploadTracker.transfers.onEach { it.resources.text = timelineText(it) } + events
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResolved(resolved: TimelineEventRouter.ResolvedEvent) = add(resolved.events)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBatch(batch: EventBatch) {
        val deleted = batch.deletedIds ?: return
        events = events.filter { it.data.id !in deleted }
        show()
    }

    /** A transfer's progress or end. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileInfo(event: FileInfoEvent) = show()

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().unregister(router)
    }
}
