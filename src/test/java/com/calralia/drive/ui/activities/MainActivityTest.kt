package com.calralia.drive.ui.activities

import android.app.SearchManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.api.DriveNetwork
import app.deeplink.DeepLink
import app.files.db.ServiceLocator
import app.preferences.AutomaticUploadSetupFragment
import app.preferences.BrowseRecentlyOpenedFragment
import app.preferences.LoginFragment
import app.preferences.NavigationCallback
import app.preferences.SearchFragment
import app.ui.binding.DialogBinding
import app.ui.binding.DrawerMainBinding
import app.ui.binding.LoginFormBinding
import app.ui.binding.SearchListBinding
import com.calralia.drive.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import drive.settings.DriveSettings
import drive.settings.RootManager
import drive.settings.SearchScopeType
import model.FileInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import session.SessionHolder
import stubs.server.StandInServer
import testing.AppHost
import java.time.Duration

/** MainActivity as StartActivity hands over to it after a login against the stand-in server: its screens and their moves. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        System.setProperty("java.vm.name", "Dalvik")
        AppHost.startApplication()
        SessionHolder.resetSession(false)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        server = StandInServer()
        server.addUser("anna", "secret")
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mServerBaseUrl", server.baseUrl())
        DriveNetwork.initialize()
        logIn()
    }

    @After
    fun stop() = server.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T> awaitValue(what: () -> String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for ${what()}")
    }

    /** Logs in through StartActivity's screens, as a new user does. */
    private fun logIn() {
        val activity = Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            .setup().get()
        fun shown(): Fragment? = activity.supportFragmentManager.findFragmentByTag("fragment")
        val form = LoginFormBinding.bind(awaitValue({ "the login screen" }) { shown() as? LoginFragment }.requireView())
        // the screen reads the user name from inputPassword and the password from inputEmail
        form.inputPassword.setText("anna")
        form.inputEmail.setText("secret")
        form.buttonProgress.findViewById<View>(R.id.progress_button_button)!!.performClick()
        val upload = awaitValue({ "the automatic upload step" }) { shown() as? AutomaticUploadSetupFragment }
        DialogBinding.bind(upload.requireView()).buttonNeutral.performClick()
        idle()
    }

    /** Starts StartActivity with [intent] and then the MainActivity it hands over to. */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        val main = awaitValue({ "MainActivity" }) { shadowOf(start).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get().also { idle() }
    }

    private fun MainActivity.shown(): Fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)!!

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.awaitText(text: String) = awaitValue({ "\"$text\" in ${texts(shown().requireView())}" }) {
        texts(shown().requireView()).firstOrNull { it == text }
    }

    /** The private root's folder Docs with report.txt, and a.txt beside it. */
    private fun files() {
        val rootId = RootManager.getRootIdForType(SearchScopeType.Private)
        ServiceLocator.runBlockingDb {
            val root = ServiceLocator.database().fileInfoDao.loadRoot(rootId) ?: FileInfo(rootId, "/").also { it.insert() }
            FileInfo(root, "a.txt").insert()
            val docs = FileInfo(rootId, "/Docs").also { it.parentId = root.id; it.insert() }
            FileInfo(docs, "report.txt").insert()
        }
    }

    @Test
    fun theDrawerAndTheBottomNavigationReachEveryScreen() {
        val activity = launch()
        val drawer = DrawerMainBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertTrue(activity.shown() is NavigationCallback)
        assertEquals(activity.getString(R.string.navigate_directory_private), activity.supportActionBar!!.title)

        // My shares, trash and about draw with AppTheme, whose colours are not in the build yet (issue 23)
        val waiting = setOf(DeepLink.RootScreen.SHARED, DeepLink.RootScreen.TRASH, DeepLink.RootScreen.ABOUT)
        for (screen in DeepLink.RootScreen.entries - waiting) {
            drawer.toolbar.navigationView.menu.performIdentifierAction(screen.menuId, 0)
            idle()
            assertEquals(screen.name, DeepLink(screen).createDestination().javaClass, activity.shown().javaClass)
        }

        drawer.toolbar.navigationView.menu.performIdentifierAction(DeepLink.RootScreen.DIRECTORY_PRIVATE.menuId, 0)
        idle()
        val bottom = activity.shown().requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        assertEquals(listOf("My files", "Favorites", activity.getString(R.string.navigate_images), "Offline"),
            (0 until bottom.menu.size()).map { bottom.menu.getItem(it).title.toString() })
        assertTrue(bottom.menu.getItem(0).isChecked)
        bottom.selectedItemId = bottom.menu.getItem(3).itemId
        idle()
        assertEquals(DeepLink(DeepLink.RootScreen.OFFLINE).createDestination().javaClass, activity.shown().javaClass)
    }

    @Test
    fun theFolderBrowserOpensAFolderAndBackReturnsToItsParent() {
        files()
        val activity = launch()
        activity.awaitText("a.txt")
        activity.awaitText("Docs")

        val rows = activity.shown().requireView().findViewById<RecyclerView>(R.id.recycler_files)!!
        val docs = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Docs" in texts(it) }
        docs.performClick()
        activity.awaitText("report.txt")
        assertEquals("Docs", activity.title)

        activity.onBackPressedDispatcher.onBackPressed()
        activity.awaitText("a.txt")
        assertEquals(activity.getString(R.string.navigate_directory_private), activity.title)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDirectoryLinkWithAPathOpensThatFolder() {
        files()
        val rootId = RootManager.getRootIdForType(SearchScopeType.Private)

        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("drive-sampleapp://drive/directoryPrivate?rootId=$rootId&path=/Docs")))

        activity.awaitText("report.txt")
        assertEquals("Docs", activity.title)
    }

    @Test
    fun theSystemSearchListsTheMatchesOrItsEmptyView() {
        files()

        val activity = launch(Intent("com.calralia.drive.SEARCH").putExtra(SearchManager.QUERY, "report"))

        val search = activity.shown() as SearchFragment
        activity.awaitText("report.txt")
        val b = SearchListBinding.bind(search.requireView())
        assertFalse(b.emptyLayout.isShown)
        b.searchInput.setText("nothing like it")
        awaitValue({ "the empty view" }) { b.emptyLayout.isShown.takeIf { it } }
        assertFalse("a.txt" in texts(b.root))

        // a folder hit opens in the folder browser
        b.searchInput.setText("doc")
        activity.awaitText("Docs")
        val rows = b.contentView.getChildAt(0) as RecyclerView
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Docs" in texts(it) }.performClick()
        activity.awaitText("report.txt")
        assertTrue(activity.shown() is NavigationCallback)
        assertEquals("Docs", activity.title)
    }

    @Test
    fun theRecentListsMenuPinsAShortcutToIt() {
        val shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java)!!
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("drive-sampleapp://drive/recentlyOpened")))
        assertTrue(activity.shown() is BrowseRecentlyOpenedFragment)

        shadowOf(activity).clickMenuItem(R.id.action_translation)

        val pinned = shortcuts.pinnedShortcuts.single()
        assertEquals("drive-sampleapp://drive/recentlyOpened", pinned.intent!!.data.toString())
    }
}
