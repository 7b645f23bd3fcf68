package app.drive.timeline

import drive.timeline.event.ProgressItem
import java.util.concurrent.CopyOnWriteArrayList

/** The transfers in progress, as the progress items the timeline shows. */
object UploadTracker {

    private val items = CopyOnWriteArrayList<ProgressItem>()

    /** The transfers now, for the timeline's rows. */
    val transfers: List<ProgressItem>
        get() = items.toList()

    fun add(item: ProgressItem) {
        items.addIfAbsent(item)
    }

    /** Puts [item] in place of the entry it is equal to, or adds it. */
    fun update(item: ProgressItem) {
        val index = items.indexOf(item)
        if (index >= 0) items[index] = item else items.add(item)
    }

    fun remove(item: ProgressItem) {
        items.remove(item)
    }

    /** The names the upload task uses for the same list. */
    object Uploads {
        fun addFileUpload(item: ProgressItem) = add(item)

        fun updateFileUpload(item: ProgressItem) = update(item)

        fun removeFileUpload(item: ProgressItem) = remove(item)
    }
}
