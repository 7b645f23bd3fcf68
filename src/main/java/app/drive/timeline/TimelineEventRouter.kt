/*
 * Routes timeline events to subscribers, holding back those that still need resources fetched.
 * Events with no pending descriptors are published at once as a ResolvedEvent. The others go into
 * a shared pending list, de-duplicated by id and ordered newest first. A background loop takes up
 * to 50 at a time, resolves them through ResourcePrefetcher, removes them from the list and
 * publishes them, reporting Loading, Success or Error through liveData. reset() must be called
 * once to register with the default EventBus and start the loop.
 */
package app.drive.timeline

import androidx.lifecycle.MutableLiveData
import app.drive.EventBusUtils
import drive.timeline.event.Event
import drive.timeline.event.ResourcePrefetcher
import events.EventBatch
import java.util.Comparator
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.LoadState

abstract class TimelineEventRouter {
    /**
     * Registers the given object with the default EventBus.
     */
    private val registrar: (Any) -> Unit = EventBusRegistrar

    /**
     * Suspends until every event in the batch has been resolved.
     */
    val syncHandler: suspend (List<Event>) -> Unit = { ResourcePrefetcher.resolveAll(it) }

    /**
     * Wraps a list in ResolvedEvent and hands it to EventBusUtils.postStickyIfSubscribed. This is
     * used both for immediate events and for resolved batches.
     */
    val consumer = Consumer<List<Event>> { EventBusUtils.postStickyIfSubscribed(ResolvedEvent(it)) }

    private object TimestampComparator : Comparator<Event> {
        /**
         * Arguments are swapped so larger observed values sort first: events observed at 5 and 9
         * end up ordered 9, 5.
         */
        override fun compare(o1: Event, o2: Event) = compareValues(o2.data.observed, o1.data.observed)
    }

    private object EventBusRegistrar : (Any) -> Unit {
        override fun invoke(p1: Any) = subscribe(p1)

        fun subscribe(subscriber: Any) = EventBus.getDefault().register(subscriber)
    }

    data class ResolvedEvent(val events: List<Event>)

    private var pending = mutableListOf<Event>()

    val liveData = MutableLiveData<Any>()

    @Synchronized
    private fun addPending(events: List<Event>) {
        /**
         * distinctBy keeps the first occurrence, so an event already pending wins over a newly
         * dispatched one with the same id. A null id throws here.
         */
        pending = (pending + events).distinctBy { it.data.id!! }.toMutableList().apply {
            if (size > 1) sortWith(TimestampComparator)
        }
    }

    // polls the queue until a batch is available or the scope is no longer active
    private suspend fun awaitPendingEvents(scope: CoroutineScope): List<Event>? {
        // Polls every 10 ms and returns null only once the scope is no longer active.
        while (scope.isActive) {
            val batch = takeBatch()

            if (batch.isNotEmpty()) {
                return batch
            }

            delay(10)
        }

        return null
    }

    @Synchronized
    private fun takeBatch(): List<Event> {
        // Copies up to 50 events from the front, which are the newest. They stay in pending until
        // removePending runs.
        return pending.take(50)
    }

    @Synchronized
    private fun removePending(events: List<Event>) {
        pending.removeAll(events)
    }

    private fun startProcessing() {
        // Each call launches a separate loop.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var batch = awaitPendingEvents(this)

                while (batch != null) {
                    // Blocks the IO thread until the Main dispatcher has run the post.
                    runBlocking(Dispatchers.Main) {
                        liveData.postValue(LoadState.Loading())
                    }

                    // Any exception thrown here leaves the loop, and the batch stays pending.
                    syncHandler(batch)

                    // Removal is by equality, so only these exact events leave the list. Events
                    // added meanwhile remain.
                    removePending(batch)

                    consumer.accept(batch)

                    runBlocking(Dispatchers.Main) {
                        liveData.postValue(LoadState.Success(Unit))
                    }

                    batch = awaitPendingEvents(this)
                }

            } catch (e: Throwable) {
                // Catches Throwable, so errors too end the loop and are reported as
                // LoadState.Error.
                AppLogger.error(e, "an error occured")

                runBlocking(Dispatchers.Main) {
                    liveData.postValue(LoadState.Error(e))
                }
            }
        }
    }

    fun dispatchEvents(events: List<Event>) {
        // events without pending descriptors are published right away, the others are queued
        events.groupBy { ResourcePrefetcher.hasPendingDescriptors(it) }.also {
            it[false]?.let { immediateEvents ->
                consumer.accept(immediateEvents)
            }
            it[true]?.let { lazyEvents ->
                addPending(lazyEvents)
            }
        }
    }

    /**
     * Starts another loop without registering with EventBus again.
     */
    fun restart() = startProcessing()

    fun reset() {
        registrar.invoke(this)

        startProcessing()
    }

    /**
     * Runs on the main thread; a batch with null events is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(timelineEvent: EventBatch) {
        timelineEvent.events?.let { dispatchEvents(it) }
    }
}
