package app.preferences

import A2.NavHost
import A2.composable
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.h_2
import app.drive.ContextState
import y.PaddingValues
import z2.NavHostController

class LoadingScreen(
    private val navController: NavHostController,
    private val fragment: PreferencesFragment,
    private val focusRequester: h_2,
    private val context: Context,
) {
    @Composable
    fun content(paddingValues: PaddingValues) {
        val navController1 = navController
        val fragment = fragment
        val focusRequester = focusRequester
        val context = context
        // "loading" is the start destination, so navigation always begins there before reaching
        // "preferences".
        NavHost(navController1, "loading") {
            val route = "loading"
            // The loading route reuses the shared preferences item content instead of a fragment
            // screen.
            composable(route, content = PreferencesComposables.getPreferencesItem())
            composable("preferences") {
                // Context state is remembered per composition, so it survives recomposition of
                // this destination.
                fragment.PreferencesScreen(focusRequester, ContextState.rememberContextState(context))
            }
            // Each remaining route maps one string to one fragment screen; route strings must
            // match those used when navigating.
            composable("shownFolders") {
                fragment.ShownFoldersScreen()
            }
            composable("advancedAutomaticUpload") {
                fragment.AdvancedAutoUploadScreen()
            }
            composable("automaticUploadTypes") {
                fragment.AutomaticUploadTypesScreen()
            }
            composable("navigationBar") {
                fragment.NavigationBarScreen()
            }
            composable("navigationBarSelection") {
                fragment.NavigationBarSelectionScreen()
            }
        }
    }
}
