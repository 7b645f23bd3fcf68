package com.calralia.drive.automaticupload

import androidx.work.WorkManager
import app.context.AppContext

/** Tag-based helpers over WorkManager for the automatic-upload work requests. */
internal object WorkUtils {

    private fun workManager(): WorkManager = WorkManager.getInstance(AppContext.get())

    /** True while some work with [tag] has not finished (enqueued, blocked or running). */
    fun isPending(tag: String): Boolean {
        return workManager().getWorkInfosByTag(tag).get().any { !it.state.isFinished }
    }

    fun cancel(tag: String) {
        workManager().cancelAllWorkByTag(tag)
    }

    fun cancelAll(tag: String) {
        workManager().cancelAllWorkByTag(tag)
    }

    /** Runs [schedule] unless work with [tag] is still pending. */
    fun ensureScheduled(tag: String, schedule: () -> Unit) {
        if (!isPending(tag)) {
            schedule()
        }
    }
}
