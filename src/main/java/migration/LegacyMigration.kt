package migration

import android.content.Context
import app.review.DefaultUpgrades

/** Runs the upgrade steps of app/drive/migration in the order DefaultUpgrades gives them. */
object LegacyMigration {
    fun migrate(context: Context) {
        DefaultUpgrades.INSTANCE.upgrade()
    }
}
