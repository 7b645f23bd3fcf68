/*
 * Resolves the directory that a picked intent describes, then saves its path as the automatic
 * upload directory preference on the main thread.
 */
package app.preferences

import android.content.Intent
import drive.settings.DriveSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickAutoUploadDirectoryCoroutine(
    private val fragment: PreferencesFragment,
    private val intent: Intent,
) {
    suspend fun runCoroutine(scope: CoroutineScope) {
        val fileInfo = fragment.resolveDirectoryInfo(intent)
        // The suspend resolve has finished before this launch, so only the preference write runs
        // on Main, with PathStringMapper formatting the stored value.
        scope.launch(Dispatchers.Main) {
            DriveSettings.putPreference(
                "com.calralia.drive.model.Settings.mAutomaticUploadDirectory",
                fileInfo.path,
                { PathStringMapper(it as String) },
            )
        }
    }
}
