package com.calralia.drive.sync

/** Work that runs as one suspending call and reports how it ended. */
interface CoroutineWorker {
    suspend fun doWork(): CommandResult
}
