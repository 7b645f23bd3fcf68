package app.remote

import drive.model.commands.CommandInfo

/** A task that carries out one command of a sync against the server. */
abstract class RemoteTask : Task() {
    abstract val command: CommandInfo

    /** What a task that answers with commands hands on. */
    object Result {
        fun <T> of(value: T): Outcome<T> = Outcomes.DEFAULT.succeed(value)
    }
}
