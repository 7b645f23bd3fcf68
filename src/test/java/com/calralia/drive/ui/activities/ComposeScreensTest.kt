/*
 * Logs in against a StandInServer and then opens MainActivity through drive-sampleapp deep links,
 * checking the Compose screens they lead to: the trash, the shares, about, and a quota page
 * reached by navigation. Each test starts with a user created and logged in, and SignedIn.stop
 * runs with the server afterwards. The trash tests seed the server by putting files and then
 * trashing them. They drive the trash's bottom sheet, its options menu or its action mode, confirm
 * the Compose dialog by its text, and then check both what the screen shows and which files the
 * server still holds. The ComposeTree helpers find nodes and text in the Compose semantics tree of
 * an activity.
 */
package com.calralia.drive.ui.activities

import android.content.Intent
import android.net.Uri
import android.view.ActionMode
import android.view.View
import android.webkit.WebView
import app.context.AppContext
import app.navigation.Navigation
import app.preferences.LibrariesFragment
import app.preferences.QuotaFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import com.calralia.drive.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.ui.binding.BottomSheetBinding2
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import testing.ComposeTree.awaitShown
import testing.ComposeTree.awaitText
import testing.ComposeTree.click
import testing.ComposeTree.nodes
import testing.ComposeTree.texts
import testing.SignedIn
import testing.SignedIn.idle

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
    fun stop() = SignedIn.stop(server)

    /** MainActivity as StartActivity starts it for the deep link [link]. */
    private fun open(link: String): MainActivity = SignedIn.openMain(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    @Test
    fun theTrashOpensAndShowsThatItIsEmpty() {
        // An empty trash shows the no-files text rather than an empty list.
        val trash = open("drive-sampleapp://drive/trash")

        awaitText(trash, trash.getString(R.string.no_files_found))
        // The message argument shows the actual title when the check fails.
        assertTrue(trash.title.toString(), trash.title == trash.getString(R.string.navigate_trash))
    }

    @Test
    fun mySharesListsAFileSharedByLinkAndOneSharedWithAGuest() {
        server.putFile("anna", "docs/link.txt", "l".toByteArray())
        // One file is shared by link and the other with a guest, so the list has to show both
        // kinds of share.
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
        // The sheet is found by its fragment tag, and it is waited for because it is added only
        // after the click.
        val sheet = SignedIn.await("the trash sheet") { trash.supportFragmentManager.findFragmentByTag("TrashBottomSheet") }
        // The button is taken from the sheet's view binding, so each caller passes which of its
        // views to press.
        button(BottomSheetBinding2.bind(sheet.requireView())).performClick()
        idle()
    }

    @Test
    fun restoreBringsATrashedFileBackToItsFolder() {
        server.putFile("anna", "docs/a.txt", "hello".toByteArray())
        server.trashFile("anna", "docs/a.txt")
        val trash = open("drive-sampleapp://drive/trash")
        awaitText(trash, "a.txt")

        // The sheet's confirm button restores the file.
        sheetButton(trash, "a.txt") { it.confirmButton }

        awaitText(trash, trash.getString(R.string.no_files_found))
        assertTrue(server.hasFile("anna", "docs/a.txt"))
        // The file is back in docs and no longer in Trash.
        assertFalse(server.hasFile("anna", "Trash/a.txt"))
    }

    /** The trash opened by its link, holding docs/a.txt and docs/b.txt. */
    private fun trashWithAAndB(): MainActivity {
        for (name in listOf("a.txt", "b.txt")) {
            server.putFile("anna", "docs/$name", name.toByteArray())
            server.trashFile("anna", "docs/$name")
        }
        // Waits for b.txt, the second file trashed, before handing back the trash screen.
        return open("drive-sampleapp://drive/trash").also { awaitText(it, "b.txt") }
    }

    @Test
    fun deleteAndEmptyRemoveTrashedFilesForGood() {
        val trash = trashWithAAndB()

        // The sheet's close button leads to the delete confirmation, which is then clicked by its
        // text.
        sheetButton(trash, "a.txt") { it.closeButton }
        click(trash, trash.getString(R.string.trash_delete_confirm))
        // The lambda message lists the texts on screen when the wait times out.
        SignedIn.await({ "a.txt deleted; shown: ${texts(trash)}" }) { "a.txt".takeIf { it !in texts(trash) } }
        assertFalse(server.hasFile("anna", "Trash/a.txt"))
        // Only a.txt left the trash; b.txt stays there for the empty step below.
        assertTrue(server.hasFile("anna", "Trash/b.txt"))

        // The first trash menu item empties the trash once its confirmation is clicked.
        shadowOf(trash).clickMenuItem(R.id.trash_menu_item1)
        idle()
        click(trash, trash.getString(R.string.trash_empty_confirm))
        awaitText(trash, trash.getString(R.string.no_files_found))
        assertFalse(server.hasFile("anna", "Trash/b.txt"))
        // Neither file came back to docs, so deleting for good did not restore anything.
        assertFalse(server.hasFile("anna", "docs/a.txt") || server.hasFile("anna", "docs/b.txt"))
    }

    @Test
    fun aSheetClosedWithoutAChoiceLeavesItsFileOutOfALaterSelection() {
        val trash = trashWithAAndB()

        // a's sheet is closed without a choice, a long press selects b, and the action mode deletes it for good
        click(trash, "a.txt")
        (SignedIn.await("the trash sheet") { trash.supportFragmentManager.findFragmentByTag("TrashBottomSheet") } as DialogFragment).dialog!!.cancel()
        idle()
        // The row is found by its text node. The long click is attached to an ancestor, so the
        // parents are walked until one carries OnLongClick.
        val row = nodes(trash).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "b.txt" }
        generateSequence(row) { it.parent }.first { SemanticsActions.OnLongClick in it.config }.config[SemanticsActions.OnLongClick].action!!.invoke()
        idle()
        // actionMode is a private field of MainActivity and is read by reflection to reach the
        // mode's menu.
        val mode = MainActivity::class.java.getDeclaredField("actionMode").apply { isAccessible = true }.get(trash) as ActionMode
        mode.menu.performIdentifierAction(R.id.trash_action_item2, 0)
        idle()
        click(trash, trash.getString(R.string.trash_delete_confirm))
        SignedIn.await("b.txt deleted") { true.takeIf { !server.hasFile("anna", "Trash/b.txt") } }
        // a.txt has to remain in the trash, showing that its closed sheet did not leave it in the
        // selection.
        assertTrue("a.txt was deleted with b.txt", server.hasFile("anna", "Trash/a.txt"))
        awaitText(trash, "a.txt")
    }

    @Test
    fun aboutShowsTheServerAndVersionOpensTheLicencesAndSendsFeedback() {
        val about = open("drive-sampleapp://drive/about")

        // The about screen shows the base URL of the server the login used.
        awaitText(about, server.baseUrl())
        awaitText(about, about.getString(R.string.setting_appVersion, AppContext.getVersionName()))
        click(about, about.getString(R.string.about_feedback_item))
        val chooser = shadowOf(about).nextStartedActivity
        // The feedback item starts a chooser whose EXTRA_INTENT is a SENDTO intent.
        assertEquals(Intent.ACTION_SENDTO, (chooser.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)!!.action)
        click(about, about.getString(R.string.lb_used_libraries))
        // LibrariesFragment is looked up only once it is resumed, so its view exists for the
        // checks below.
        val licences = SignedIn.await("the licences") { about.supportFragmentManager.fragments.firstOrNull { it is LibrariesFragment }?.takeIf { it.isResumed } }
        // The licences fragment is placed in contentFrame.
        assertEquals(R.id.contentFrame, licences.id)
        // AndroidX has to be among the listed libraries.
        awaitShown("AndroidX") { licences.requireView() }
        assertEquals(about.getString(R.string.mosp_preferences_opensource), about.supportActionBar!!.title)
    }

    @Test
    fun theQuotaPageLoadsTheLinkFromTheServersSettings() {
        val main = open("drive-sampleapp://drive/about")
        // The first fragment gives Navigation a starting point to navigate from.
        val screen = SignedIn.await("the first screen") { main.supportFragmentManager.fragments.firstOrNull() }

        Navigation.from(screen).navigate(QuotaFragment())
        idle()

        val page = SignedIn.await("the quota page") { main.supportFragmentManager.fragments.firstOrNull { it is QuotaFragment } }
        val web = page.requireView().findViewById<WebView>(R.id.webview)
        // lastLoadedUrl stays null until the WebView loads something, so the test waits for it
        // before comparing.
        SignedIn.await("the page's address") { shadowOf(web).lastLoadedUrl }
        // The address is the server's base URL with quota appended.
        assertEquals(server.baseUrl() + "quota", shadowOf(web).lastLoadedUrl)
        assertEquals(main.getString(R.string.settings_quota_fragment_title), main.title)
    }
}
