package com.calralia.drive.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.webkit.WebView
import app.context.AppContext
import app.navigation.Navigation
import app.preferences.LibrariesFragment
import app.preferences.QuotaFragment
import org.junit.Assert.assertEquals
import com.calralia.drive.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.ui.binding.BottomSheetBinding2
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import testing.SignedIn

/** The Compose screens that a deep link opens in MainActivity, after a login through the screens, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ComposeScreensTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer()
        server.addUser("anna", "secret")
        SignedIn.logIn(server, "anna", "secret")
    }

    @After
    fun stop() = server.close()

    private fun idle() = SignedIn.idle()

    private fun <T> awaitValue(what: () -> String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for ${what()}")
    }

    /** MainActivity as StartActivity starts it for the deep link [link]. */
    private fun open(link: String): MainActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val main = awaitValue({ "MainActivity" }) { shadowOf(start).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
    }

    /** The Compose nodes that the activity and its showing dialog hold. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun roots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val windows = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        return windows.flatMap(::roots).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    private fun texts(activity: Activity): List<String> = nodes(activity).map { it.text() }.filter { it.isNotEmpty() }

    private fun awaitText(activity: Activity, text: String) =
        awaitValue({ "\"$text\" among ${texts(activity)}" }) { text.takeIf { it in texts(activity) } }

    /** Taps the Compose element that shows [text], as a finger would: its nearest clickable node. */
    private fun click(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity).last { it.text() == text }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun theTrashOpensAndShowsThatItIsEmpty() {
        val trash = open("drive-sampleapp://drive/trash")

        awaitText(trash, trash.getString(R.string.no_files_found))
        assertTrue(trash.title.toString(), trash.title == trash.getString(R.string.navigate_trash))
    }

    @Test
    fun aTrashedFileIsListedByName() {
        server.putFile("anna", "docs/a.txt", "hello".toByteArray())
        server.trashFile("anna", "docs/a.txt")
        val trash = open("drive-sampleapp://drive/trash")

        awaitText(trash, "a.txt")
    }

    @Test
    fun mySharesListsAFileSharedByLinkAndOneSharedWithAGuest() {
        server.putFile("anna", "docs/link.txt", "l".toByteArray())
        server.shareByLink("anna", "docs/link.txt")
        server.putFile("anna", "docs/guest.txt", "g".toByteArray())
        server.share("anna", "docs/guest.txt")
        val shares = open("drive-sampleapp://drive/shared")

        awaitText(shares, "link.txt")
        awaitText(shares, "guest.txt")
    }

    /** Taps a row of the trash and then a button of the sheet that opens. */
    private fun sheetButton(trash: MainActivity, name: String, button: (BottomSheetBinding2) -> View) {
        click(trash, name)
        val sheet = awaitValue({ "the trash sheet" }) { trash.supportFragmentManager.findFragmentByTag("TrashBottomSheet") }
        button(BottomSheetBinding2.bind(sheet.requireView())).performClick()
        idle()
    }

    @Test
    fun restoreBringsATrashedFileBackToItsFolder() {
        server.putFile("anna", "docs/a.txt", "hello".toByteArray())
        server.trashFile("anna", "docs/a.txt")
        val trash = open("drive-sampleapp://drive/trash")
        awaitText(trash, "a.txt")

        sheetButton(trash, "a.txt") { it.confirmButton }

        awaitText(trash, trash.getString(R.string.no_files_found))
        assertTrue(server.hasFile("anna", "docs/a.txt"))
        assertFalse(server.hasFile("anna", "Trash/a.txt"))
    }

    @Test
    fun deleteAndEmptyRemoveTrashedFilesForGood() {
        for (name in listOf("a.txt", "b.txt")) {
            server.putFile("anna", "docs/$name", name.toByteArray())
            server.trashFile("anna", "docs/$name")
        }
        val trash = open("drive-sampleapp://drive/trash")
        awaitText(trash, "b.txt")

        sheetButton(trash, "a.txt") { it.closeButton }
        click(trash, trash.getString(R.string.trash_delete_confirm))
        awaitValue({ "a.txt deleted; shown: ${texts(trash)}" }) { "a.txt".takeIf { it !in texts(trash) } }
        assertFalse(server.hasFile("anna", "Trash/a.txt"))
        assertTrue(server.hasFile("anna", "Trash/b.txt"))

        shadowOf(trash).clickMenuItem(R.id.trash_menu_item1)
        idle()
        click(trash, trash.getString(R.string.trash_empty_confirm))
        awaitText(trash, trash.getString(R.string.no_files_found))
        assertFalse(server.hasFile("anna", "Trash/b.txt"))
        assertFalse(server.hasFile("anna", "docs/a.txt") || server.hasFile("anna", "docs/b.txt"))
    }

    @Test
    fun aboutShowsTheServerAndVersionOpensTheLicencesAndSendsFeedback() {
        val about = open("drive-sampleapp://drive/about")

        awaitText(about, server.baseUrl())
        awaitText(about, about.getString(R.string.setting_appVersion, AppContext.getVersionName()))
        click(about, about.getString(R.string.about_feedback_item))
        val chooser = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, (chooser.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)!!.action)
        click(about, about.getString(R.string.lb_used_libraries))
        val licences = awaitValue({ "the licences" }) { about.supportFragmentManager.fragments.firstOrNull { it is LibrariesFragment }?.takeIf { it.isResumed } }
        assertEquals(R.id.contentFrame, licences.id)
        assertEquals(about.getString(R.string.mosp_preferences_opensource), about.supportActionBar!!.title)
    }

    @Test
    fun theQuotaPageLoadsTheLinkFromTheServersSettings() {
        val main = open("drive-sampleapp://drive/about")
        val screen = awaitValue({ "the first screen" }) { main.supportFragmentManager.fragments.firstOrNull() }

        Navigation.from(screen).navigate(QuotaFragment())
        idle()

        val page = awaitValue({ "the quota page" }) { main.supportFragmentManager.fragments.firstOrNull { it is QuotaFragment } }
        val web = page.requireView().findViewById<WebView>(R.id.webview)
        awaitValue({ "the page's address" }) { shadowOf(web).lastLoadedUrl }
        assertEquals(server.baseUrl() + "quota", shadowOf(web).lastLoadedUrl)
        assertEquals(main.getString(R.string.settings_quota_fragment_title), main.title)
    }
}
