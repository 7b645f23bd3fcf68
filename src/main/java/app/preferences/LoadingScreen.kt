/*
 * Builds the preferences navigation graph in Compose and maps each route string to one of the
 * fragment's screens. The class only holds the controller, fragment, focus requester and context
 * given at construction; content runs in composition and ignores its padding. Route names must
 * match those used elsewhere with the controller, such as "loading" and "preferences" checked by
 * MainActivityNavigator.
 */
package app.preferences

import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.focus.FocusRequester as h_2
import app.drive.ContextState
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController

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
        // The start destination is "loading", so the graph first shows the loading item rather
        // than a preferences screen.
        NavHost(navController1, "loading") {
            val route = "loading"
            // Calls a prebuilt composable lambda directly with the back stack entry, the current
            // composer and a changed mask of 0.
            composable(route) { (PreferencesComposables.preferencesItem as ComposableLambda).invoke(it, currentComposer, 0) }
            composable("preferences") {
                // Only this screen gets the focus requester and a context state remembered in this
                // composition.
                fragment.PreferencesScreen(focusRequester, ContextState.rememberContextState(context))
            }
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
