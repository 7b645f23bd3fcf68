package tasks

import java.util.concurrent.TimeUnit

/** The id of an automatic upload run: a timestamp or a counter value. */
sealed class TaskId(val value: Long) {

    /** The lowest media _ID read so far; rows are read in descending _ID order. */
    private var lowestId: Long? = null

    protected abstract fun markClause(): String

    /** The SQL selection of the media rows past the mark and not read yet in this run. */
    fun selectionClause(): String =
        lowestId?.let { "${markClause()} AND _id < $it" } ?: markClause()

    /** Takes [mediaId] as read, so later pages start below it. */
    fun advanceTo(mediaId: Long) {
        lowestId = lowestId?.let { minOf(it, mediaId) } ?: mediaId
    }

    /** Takes the media row [mediaId] of an added file as read. */
    fun register(mediaId: Long) = advanceTo(mediaId)

    /** Media added after [value], a time in milliseconds. */
    class Timestamp(value: Long) : TaskId(value) {
        override fun markClause(): String = "date_added > ${TimeUnit.MILLISECONDS.toSeconds(value)}"
    }

    /** Media whose _ID is above [value]. */
    class Counter(value: Long) : TaskId(value) {
        override fun markClause(): String = "_id > $value"
    }
}
