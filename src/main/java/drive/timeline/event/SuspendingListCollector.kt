package drive.timeline.event

abstract class SuspendingListCollector {

    /**
     * Returns a copy, so later changes to the working list do not affect the result.
     */
    suspend fun collectAll(): List<*> {
        val list = mutableListOf<Any>()
        fetchInto(list)
        return list.toList()
    }

    abstract suspend fun fetchInto(list: MutableCollection<Any>)
}
