package app.drive.migration

import app.files.db.ServiceLocator
import app.review.UpgradeRunner
import app.drive.migration.UpgradeResetMigration as FallbackStep

object PendingItemsFlusher : UpgradeRunner.AuthStep() {
    override fun onLoggedIn() {
        // Any Throwable from the flush falls back to FallbackStep, which runs with isLoggedIn
        // always true.
        ServiceLocator.launchDatabaseTask {
            try {
                ServiceLocator.database().driveMetaDao.run {
                    // Each deleted state is flushed from the list that getAllStates returns.
                    getAllStates().forEach { it.loadRevision() }
                }
            } catch (e: Throwable) {
                // Flushing failed: run the fallback step as if logged in.
                FallbackStep.INSTANCE.run { true }
            }
        }
    }

    override fun onLoggedOut() = Unit
}
