/*
 * Resolves the parent of the automatic upload destination, then on the main thread starts
 * AutomaticUploadToActivity through the fragment's launcher. The intent carries the private root
 * id and that parent's id as extras.
 */
package app.preferences

import android.content.Intent
import app.context.AppContext
import com.calralia.drive.ui.activities.AutomaticUploadToActivity
import drive.settings.RootManager
import drive.settings.SearchScopeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResolveAutoUploadParentCoroutine(private val fragment: PreferencesFragment) {
    suspend fun runCoroutine(scope: CoroutineScope) {
        // A null result throws NullPointerException here, ending the coroutine before any activity
        // is launched.
        val parentInfo = fragment.resolveAutoUploadParent()!!
        scope.launch(Dispatchers.Main) {
            val intent = Intent(AppContext.get(), AutomaticUploadToActivity::class.java)
            // The root id always comes from the Private search scope type.
            intent.putExtra("com.calralia.drive.intent.Extra.ROOT_ID", RootManager.getRootIdForType(SearchScopeType.Private))
            intent.putExtra(
                "com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID",
                parentInfo.parentId,
            )
            fragment.getAutoUploadLauncher().launch(intent)
        }
    }
}
