/*
 * Checks MainActivity after a login to a StandInServer. Before each test, start puts a private
 * file, a folder holding a file, and a public file on the server, logs in and waits for the sync;
 * launch then opens MainActivity through SignedIn.openMain with the intent under test. Tests read
 * the screen through the fragment in contentFrame and the texts ComposeTree finds in its views.
 * Moves are followed by idle, and most checks poll until their condition holds. The cases cover
 * the drawer and bottom navigation, folder browsing and back, a directory deep link, system
 * search, shortcut pinning and the review request count.
 */
package com.calralia.drive.ui.activities

import android.app.SearchManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeepLink
import app.preferences.BrowseRecentlyOpenedFragment
import app.preferences.NavigationCallback
import app.preferences.SearchFragment
import app.review.InAppReview
import app.ui.binding.DrawerMainBinding
import app.ui.binding.SearchListBinding
import com.calralia.drive.R
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.testing.FakeReviewManager
import drive.settings.DriveSettings
import drive.settings.RootManager
import drive.settings.SearchScopeType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import testing.ComposeTree
import testing.ComposeTree.shownTexts
import testing.SignedIn
import testing.SignedIn.idle

/** MainActivity as StartActivity hands over to it after a login against the stand-in server: its screens and their moves. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * A new server per test instance, handed to SignedIn.stop after each test.
     */
    private val server = StandInServer()

    /** The user's private folder holds a.txt and the folder Docs with report.txt, the public files pub-flyer.txt; the login's sync brings them. */
    @Before
    fun start() {
        server.addUser("anna", "secret")
        server.putFile("anna", "a.txt", "alpha".toByteArray())
        server.putFile("anna", "Docs/report.txt", "report".toByteArray())
        server.putPublicFile("anna", "pub-flyer.txt", "flyer".toByteArray())
        SignedIn.logIn(server, "anna", "secret")
        // Waiting for the sync here means every test starts with the files already brought by the
        // login, and none of them refreshes.
        SignedIn.awaitSync()
    }

    @After
    fun stop() = SignedIn.stop(server)

    /** Starts StartActivity with [intent] and then the MainActivity it hands over to. */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity =
        SignedIn.openMain(intent).also { idle() }

    /**
     * The fragment currently in contentFrame; the !! fails the test if none is attached.
     */
    private fun MainActivity.shown(): Fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)!!

    /**
     * The view is passed as a block, so the fragment is resolved when the block is called rather
     * than fixed at the call.
     */
    private fun MainActivity.awaitText(text: String) = ComposeTree.awaitShown(text) { shown().requireView() }

    /**
     * Only the rows laid out as children of recycler_files are searched; a row that is not laid
     * out gives null.
     */
    private fun MainActivity.row(name: String): View? {
        val rows = shown().requireView().findViewById<RecyclerView>(R.id.recycler_files)!!
        return (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { name in shownTexts(it) }
    }

    @Test
    fun theDrawerAndTheBottomNavigationReachEveryScreen() {
        val activity = launch()
        // The content's first child is the layout that DrawerMainBinding binds; its toolbar holds
        // the navigation menu.
        val drawer = DrawerMainBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // At launch the private folder shows: a NavigationCallback fragment titled with
        // navigate_directory_private.
        assertTrue(activity.shown() is NavigationCallback)
        assertEquals(activity.getString(R.string.navigate_directory_private), activity.supportActionBar!!.title)

        // Each RootScreen entry is chosen by its menuId, and the shown fragment must have the
        // class of that entry's DeepLink destination; the entry's name labels the assertion.
        for (screen in DeepLink.RootScreen.entries) {
            drawer.toolbar.navigationView.menu.performIdentifierAction(screen.menuId, 0)
            idle()
            assertEquals(screen.name, DeepLink(screen).createDestination().javaClass, activity.shown().javaClass)
            // the login's sync brought the public files, with no refresh
            if (screen == DeepLink.RootScreen.DIRECTORY_PUBLIC) activity.awaitText("pub-flyer.txt")
        }

        // Back on the private folder, the bottom navigation of its fragment is checked next.
        drawer.toolbar.navigationView.menu.performIdentifierAction(DeepLink.RootScreen.DIRECTORY_PRIVATE.menuId, 0)
        idle()
        activity.awaitText("a.txt")
        val bottom = activity.shown().requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // The four tabs in order, with the first one checked at the start.
        assertEquals(listOf("My files", "Favorites", activity.getString(R.string.navigate_images), "Offline"),
            (0 until bottom.menu.size()).map { bottom.menu.getItem(it).title.toString() })
        assertTrue(bottom.menu.getItem(0).isChecked)
        // Selecting the fourth tab must switch the content to the OFFLINE destination.
        bottom.selectedItemId = bottom.menu.getItem(3).itemId
        idle()
        assertEquals(DeepLink(DeepLink.RootScreen.OFFLINE).createDestination().javaClass, activity.shown().javaClass)
    }

    @Test
    fun theFolderBrowserOpensAFolderAndBackReturnsToItsParent() {
        val activity = launch()
        activity.awaitText("a.txt")
        activity.awaitText("Docs")
        // the folder's icon shows: white on its type's colour, as a file's does
        val folderIcon = activity.row("Docs")!!.findViewById<ImageView>(R.id.avatar)!!
        // A non-zero alpha means the icon's background colour is not transparent.
        assertNotEquals(0, Color.alpha((folderIcon.background as ColorDrawable).color))
        // the start's sync marks rows pending, and a pending row takes no tap: tapped until the folder opens
        SignedIn.awaitSync()
        // The click is repeated on each poll because a pending row ignores taps; the block gives
        // the title only once it is Docs.
        SignedIn.await("Docs opened") {
            activity.row("Docs")?.performClick()
            activity.title.takeIf { it == "Docs" }
        }
        activity.awaitText("report.txt")
        assertEquals("Docs", activity.title)

        // The first back returns from Docs to the private root and leaves the activity running.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.awaitText("a.txt")
        assertEquals(activity.getString(R.string.navigate_directory_private), activity.title)
        assertFalse(activity.isFinishing)
        // A second back at the root finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDirectoryLinkWithAPathOpensThatFolder() {
        // The private scope's root id goes into the link, so the path /Docs resolves within that
        // root.
        val rootId = RootManager.getRootIdForType(SearchScopeType.Private)

        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("drive-sampleapp://drive/directoryPrivate?rootId=$rootId&path=/Docs")))

        activity.awaitText("report.txt")
        assertEquals("Docs", activity.title)
    }

    @Test
    fun theSystemSearchListsTheMatchesOrItsEmptyView() {

        // The SEARCH action with QUERY "report" must open SearchFragment already listing
        // report.txt.
        val activity = launch(Intent("com.calralia.drive.SEARCH").putExtra(SearchManager.QUERY, "report"))

        val search = activity.shown() as SearchFragment
        activity.awaitText("report.txt")
        val b = SearchListBinding.bind(search.requireView())
        // The empty view stays hidden while there are matches.
        assertFalse(b.emptyLayout.isShown)
        // A query matching nothing must show the empty view and drop a.txt from the shown texts.
        b.searchInput.setText("nothing like it")
        SignedIn.await("the empty view") { b.emptyLayout.isShown.takeIf { it } }
        assertFalse("a.txt" in shownTexts(b.root))

        // a folder hit opens in the folder browser
        b.searchInput.setText("doc")
        activity.awaitText("Docs")
        // The content view's first child is the RecyclerView of hits; the Docs row is tapped
        // there.
        val rows = b.contentView.getChildAt(0) as RecyclerView
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Docs" in shownTexts(it) }.performClick()
        activity.awaitText("report.txt")
        // The folder hit opens in the folder browser titled Docs.
        assertTrue(activity.shown() is NavigationCallback)
        assertEquals("Docs", activity.title)
    }

    @Test
    fun theRecentListsMenuPinsAShortcutToIt() {
        val shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java)!!
        // Without this, the shortcut manager would report pinning as unsupported.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("drive-sampleapp://drive/recentlyOpened")))
        assertTrue(activity.shown() is BrowseRecentlyOpenedFragment)

        // The menu item with id action_translation must pin exactly one shortcut, carrying the
        // same link the screen was opened with.
        shadowOf(activity).clickMenuItem(R.id.action_translation)

        val pinned = shortcuts.pinnedShortcuts.single()
        assertEquals("drive-sampleapp://drive/recentlyOpened", pinned.intent!!.data.toString())
    }

    @Test
    fun aSecondMainActivityOfTheRunLaunchesNoSecondReview() {
        // installed two days ago, no review asked yet; the Play Store stands in as the review package's fake, whose
        // prepared review info the app takes as OXDrive's prepareReview would
        val review = InAppReview::class.java
        // Two days in milliseconds: 2 × 86,400,000 = 172,800,000 before now.
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mInstallDate", System.currentTimeMillis() - 2 * 86_400_000L)
        val store = FakeReviewManager(RuntimeEnvironment.getApplication())
        // set(null, …) replaces the static reviewManager with the fake.
        review.getDeclaredField("reviewManager").apply { isAccessible = true }.set(null, store)
        // the MainActivities of earlier tests in this JVM live on and still observe the prepared review
        val prepared = review.getDeclaredField("reviewLiveData").apply { isAccessible = true }.get(null) as MutableLiveData<Any?>
        // Observers left by activities of earlier tests are read from LiveData's private
        // mObservers and removed, so only this test's activities react to the prepared review.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(prepared) as Iterable<Map.Entry<Observer<Any?>, *>>
        observers.map { it.key }.forEach(prepared::removeObserver)
        // Finishing the fake's review flow request fills the prepared review that the launches
        // observe.
        review.getDeclaredMethod("onReviewFlowComplete", Task::class.java).apply { isAccessible = true }.invoke(null, store.requestReviewFlow())

        launch()
        // Two launches in the same run; the stored count must stay at 1, so only the first one
        // requests a review.
        launch()

        assertEquals(1, DriveSettings.getInt("com.calralia.drive.model.Settings.mAppReviewRequested", 0))
    }
}
