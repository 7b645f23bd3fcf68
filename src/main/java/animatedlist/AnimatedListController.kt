package animatedlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Diffs each item list given to [setItems] against the entries shown and tags every entry with the
 * [ItemState] that picks its animation; removed entries stay until their exit has run.
 */
class AnimatedListController(
    private val scope: CoroutineScope,
    private val animationDuration: Int,
    reverseLayout: Boolean,
) {
    private val entries = MutableStateFlow<List<AnimatedItem>>(emptyList())
    private var lastItems: List<AnimatedLazyListItem>? = null
    private var cleanup: Job? = null

    val animatedItems: StateFlow<List<AnimatedItem>> = entries

    fun setItems(items: List<AnimatedLazyListItem>) {
        if (items == lastItems) return
        lastItems = items
        val current = entries.value
        val shownKeys = current.filterNot { it.isLeaving() }.map { it.value.key }.toSet()
        if (items.isEmpty()) {
            if (current.isEmpty()) return
            entries.value = current.map { if (it.isLeaving()) it else AnimatedItem(it.value, ItemState.ALL_REMOVED) }
            scheduleCleanup()
            return
        }
        if (shownKeys.isEmpty()) {
            cleanup?.cancel()
            entries.value = items.map { AnimatedItem(it, ItemState.INITIAL) }
            return
        }
        val newKeys = items.map { it.key }.toSet()
        val result = items.map { AnimatedItem(it, if (it.key in shownKeys) ItemState.IDLE else ItemState.INSERTED) }.toMutableList()
        var leaving = false
        current.forEachIndexed { index, old ->
            if (old.value.key !in newKeys) {
                result.add(minOf(index, result.size), if (old.isLeaving()) old else AnimatedItem(old.value, ItemState.REMOVED))
                leaving = true
            }
        }
        entries.value = result
        if (leaving) scheduleCleanup()
    }

    private fun AnimatedItem.isLeaving() = state == ItemState.REMOVED || state == ItemState.ALL_REMOVED

    private fun scheduleCleanup() {
        cleanup?.cancel()
        cleanup = scope.launch {
            delay(animationDuration.toLong())
            entries.update { list -> list.filterNot { it.isLeaving() } }
        }
    }
}
