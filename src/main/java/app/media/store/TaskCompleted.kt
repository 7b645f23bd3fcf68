package app.media.store

import tasks.TaskId

/** Called with the task's id once an upload task has built its batch. */
typealias TaskCompleted = (TaskId) -> Unit
