package app.remote

import com.calralia.drive.sync.SyncScheduler
import drive.model.commands.CommandInfo
import model.FileInfo

/** A task that carries out one command of a sync against the server. */
abstract class RemoteTask : Task() {
    abstract val command: CommandInfo

    /** What a task that answers with commands hands on. */
    object Result {
        fun <T> of(value: T): Outcome<T> = Outcomes.DEFAULT.succeed(value)
    }
}

/**
 * Queues a sync of the item's folder, which takes the server's acknowledgement. An extension of this package (as the
 * upload task calls it), so that the editor's `sync` of its own package, which stores the row, isn't shadowed.
 */
fun FileInfo.sync() = SyncScheduler.requestSync(rootId, directory)
