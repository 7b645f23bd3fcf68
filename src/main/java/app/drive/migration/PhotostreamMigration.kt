/*
 * Moves the old photostream preferences to the automatic upload keys once the user is logged in.
 * onLoggedIn runs three steps in order: move the six old settings, choose an upload directory,
 * then merge the four old per-type thresholds into two per-mode thresholds. The order matters
 * because the directory step checks for the moved directory key, which the first step may have
 * just written. Logging out does nothing.
 */
package app.drive.migration

import androidx.core.content.edit
import app.files.db.ServiceLocator
import app.review.UpgradeRunner
import com.calralia.drive.R
import com.calralia.drive.automaticupload.AutomaticUpload
import app.context.AppContext
import drive.settings.DriveSettings
import drive.settings.RootManager
import kotlinx.coroutines.runBlocking
import androidx.preference.PreferenceManager

object PhotostreamMigration : UpgradeRunner.AuthStep() {
    enum class ThresholdType {
        ALL_IMAGES, ALL_VIDEOS, MISSED_IMAGES, MISSED_VIDEOS
    }

    /**
     * Builds the stored key from the enum name, so MISSED_IMAGES gives
     * PHOTOSTREAM_MISSED_IMAGES_THRESHOLD_ID.
     */
    private fun thresholdKey(type: ThresholdType): String = "PHOTOSTREAM_" + type + "_THRESHOLD_ID"

    override fun onLoggedIn() {
        migrateAllSettings()
        launchDirectoryMigration()
        migrateUploadThresholds()
    }

    override fun onLoggedOut() = Unit

    private fun migrateAllSettings() {
        migrateStringSetting(
            "com.calralia.drive.model.Settings.mPhotostreamDirectory",
            "com.calralia.drive.model.Settings.mAutomaticUploadDirectory"
        )
        migrateStringSetting(
            "com.calralia.drive.model.Settings.mPhotostreamPaths",
            "com.calralia.drive.model.Settings.mAutomaticUploadPaths"
        )
        migrateBooleanSetting(
            "com.calralia.drive.model.Settings.mPhotostreamEnabled",
            "com.calralia.drive.model.Settings.mAutomaticUploadEnabled"
        )
        migrateStringSetting(
            "com.calralia.drive.model.Settings.mPhotostreamImportMode",
            "com.calralia.drive.model.Settings.mAutomaticUploadImportMode"
        )
        migrateBooleanSetting(
            "com.calralia.drive.model.Settings.mPhotostreamIncludeVideo",
            "com.calralia.drive.model.Settings.mAutomaticUploadTypesVideo"
        )
        migrateBooleanSetting(
            "com.calralia.drive.model.Settings.mPhotostreamWaitForWifi",
            "com.calralia.drive.model.Settings.mAutomaticUploadWaitForWifi"
        )
    }

    private fun migrateStringSetting(oldKey: String, newKey: String) {
        // A missing old value ends the step early, so nothing is written or removed.
        val value = DriveSettings.getString(oldKey) ?: return
        DriveSettings.putPreference(newKey, value)
        DriveSettings.removeKey(oldKey)
    }

    private fun migrateBooleanSetting(oldKey: String, newKey: String) {
        // The new key gets whatever getBoolean returns, even when the old key was never set.
        DriveSettings.putPreference(newKey, DriveSettings.getBoolean(oldKey))
        DriveSettings.removeKey(oldKey)
    }

    private fun launchDirectoryMigration() {
        runBlocking {
            // If a directory is already set, only the collections flag is cleared. Otherwise the
            // default photostream folder is used, and only if the database has a record for that
            // path under the primary root.
            if (DriveSettings.contains("com.calralia.drive.model.Settings.mAutomaticUploadDirectory")) {
                DriveSettings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadDirectoryCollections", false)
            } else {
                val path = "/" + AppContext.getContext().getString(R.string.photostream_folder)
                val fileInfo =
                    ServiceLocator.database().fileInfoDao.loadByDirectory(RootManager.primaryRootId, path)
                if (fileInfo != null) {
                    DriveSettings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadDirectory", path)
                    DriveSettings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadDirectoryCollections", false)
                }
            }
        }
    }

    private fun migrateUploadThresholds() {
        val missedImagesKey = thresholdKey(ThresholdType.MISSED_IMAGES)
        val missedVideosKey = thresholdKey(ThresholdType.MISSED_VIDEOS)
        val allImagesKey = thresholdKey(ThresholdType.ALL_IMAGES)
        val allVideosKey = thresholdKey(ThresholdType.ALL_VIDEOS)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext())
        // The missed threshold keeps the larger of the two values, and a missing key counts as
        // Long.MIN_VALUE. Images 5 with videos absent gives 5; both absent gives Long.MIN_VALUE.
        val missed =
            Math.max(
                sharedPreferences.getLong(missedImagesKey, Long.MIN_VALUE),
                sharedPreferences.getLong(missedVideosKey, Long.MIN_VALUE)
            )

        with(AutomaticUpload) {
            saveThreshold(AutomaticUpload.Mode.MISSED, missed)

            // The all threshold keeps the smaller value, and a missing key counts as
            // Long.MAX_VALUE, so images 10 and videos 7 give 7.
            val all =
                Math.min(
                    sharedPreferences.getLong(allImagesKey, java.lang.Long.MAX_VALUE),
                    sharedPreferences.getLong(allVideosKey, java.lang.Long.MAX_VALUE)
                )
            saveThreshold(AutomaticUpload.Mode.ALL, all)
        }

        // The four old keys are removed only after both merged thresholds have been saved.
        sharedPreferences.edit {
            remove(missedImagesKey)
            remove(missedVideosKey)
            remove(allImagesKey)
            remove(allVideosKey)
        }
    }
}
