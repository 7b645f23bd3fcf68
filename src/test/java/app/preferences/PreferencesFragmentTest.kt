/*
 * Exercises PreferencesFragment for a logged-in user, both inside MainActivity opened by the
 * settings deep link and inside AutomaticUploadPreferencesActivity. Rows are found and tapped
 * through the Compose semantics tree. Each case then reads the stored result back from
 * DriveSettings, RootManager, the file database or the server. The logout case chains activities
 * by hand: the intents a screen starts are taken from its shadow and fed into the next
 * buildActivity. The navigation bar case sends raw touch events, one at a time.
 */
package app.preferences

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.files.db.ServiceLocator
import app.fileversions.SetupStep
import app.media.store.AutoUploadPaths
import app.ui.binding.DrawerMainBinding
import app.ui.binding.LoginFormBinding
import com.calralia.drive.R
import com.calralia.drive.automaticupload.AutomaticUpload
import com.calralia.drive.automaticupload.AutomaticUploadTest
import com.calralia.drive.sync.SyncScheduler
import com.calralia.drive.ui.activities.AutomaticUploadPreferencesActivity
import com.calralia.drive.ui.activities.AutomaticUploadToActivity
import com.calralia.drive.ui.activities.LogoutActivity
import com.calralia.drive.ui.activities.MainActivity
import com.calralia.drive.ui.activities.StartActivity
import com.calralia.drive.ui.activities.dialogs.AutomaticUploadAlertDialogActivity
import drive.settings.DriveSettings
import drive.settings.RootManager
import drive.settings.SearchScopeType
import kotlinx.coroutines.runBlocking
import model.FileInfo
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.SessionHolder
import stubs.server.StandInServer
import testing.ComposeTree
import testing.SignedIn
import testing.SignedIn.idle
import java.io.File

/** The settings as a user opens them: logged in on the stand-in server, from the deep link or the automatic upload's screen. */
@RunWith(RobolectricTestRunner::class)
class PreferencesFragmentTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer()
        server.addUser("anna", "secret")
        SignedIn.logIn(server, "anna", "secret")
    }

    @After
    fun stop() = SignedIn.stop(server)

    private fun Fragment.texts(): List<String> = ComposeTree.texts(view, merged = false)

    /** Taps the row titled [text], once the screen shows it. */
    private fun Fragment.tap(text: String) = ComposeTree.click(text) { ComposeTree.nodes(view) }

    /** The next activity started for a result that is a [type]; others started before it are passed over. */
    private fun started(activity: Activity, type: Class<*>) =
        shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.component?.className == type.name }

    /**
     * The idle call follows the press, so callers check the screen after it has handled the back.
     */
    private fun FragmentActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /**
     * Looks in contentFrame first, then in android.R.id.content; if neither holds a
     * PreferencesFragment, the cast throws.
     */
    private fun FragmentActivity.settings(): PreferencesFragment =
        (supportFragmentManager.findFragmentById(com.calralia.drive.R.id.contentFrame)
            ?: supportFragmentManager.findFragmentById(android.R.id.content)) as PreferencesFragment

    private fun openSettingsFromTheDeepLink(): MainActivity =
        SignedIn.openMain(Intent(Intent.ACTION_VIEW, Uri.parse("drive-sampleapp://drive/settings")))

    @Test
    fun settingsOpenFromTheDeepLinkListTheirRowsAndStoreWhatIsToggled() {
        val main = openSettingsFromTheDeepLink()
        val settings = main.settings()
        // The assertion below expects one tap to leave the Wi-Fi setting stored as true.
        settings.tap(main.getString(R.string.settings_sync_only_wifi))

        assertTrue(settings.texts().containsAll(listOf(main.getString(R.string.settings_shown_folders),
            main.getString(R.string.settings_automatic_upload_enabled), main.getString(R.string.settings_navigation_bar),
            main.getString(R.string.settings_logout))))
        assertTrue(DriveSettings.getBoolean("com.calralia.drive.model.Settings.mSyncOnlyInWifi"))
    }

    @Test
    fun theSettingsLogoutKeepsTheDataAndTheReloginScreensLogoutClearsIt() {
        val rows = ServiceLocator.database().fileInfoDao
        // A file row under the private root gives the first logout data to keep and the second
        // logout data to clear.
        runBlocking { FileInfo(RootManager.getRootIdForType(SearchScopeType.Private), "/Reports").insert() }
        val main = openSettingsFromTheDeepLink()
        main.settings().tap(main.getString(R.string.settings_logout))
        // Confirms the dialog that the logout row opens, using its OK button.
        ComposeTree.click(main.getString(android.R.string.ok)) { ComposeTree.nodes(ShadowDialog.getLatestDialog()?.window?.decorView) }
        // The settings' logout starts LogoutActivity; after it the session is gone but the file
        // rows remain.
        val start = logOut(shadowOf(main).nextStartedActivity)
        assertNull(SessionHolder.sessionId)
        assertTrue(runBlocking { rows.loadAll() }.isNotEmpty())

        val again = Robolectric.buildActivity(StartActivity::class.java, start).setup().get()
        // StartActivity has to reach the RELOGIN step before its login fragment, tagged
        // "fragment", is looked for.
        SignedIn.await("the relogin step") { again.viewModel.navigationState.value.takeIf { it == SetupStep.RELOGIN } }
        val relogin = SignedIn.await("the relogin screen") { again.supportFragmentManager.findFragmentByTag("fragment") as? LoginFragment }
        // The relogin screen's next button starts LogoutActivity again, this time with a config
        // that asks to clear the data.
        LoginFormBinding.bind(relogin.requireView()).buttonNext.performClick()
        val clearing = shadowOf(again).nextStartedActivity
        assertTrue(clearing.getParcelableExtra<LogoutActivity.Config>("EXTRA_CONFIG")!!.isClearData)
        logOut(clearing)

        assertEquals(emptyList<FileInfo>(), runBlocking { rows.loadAll() })
        // An empty base URL is what the cleared settings are expected to give back.
        assertEquals("", DriveSettings.getString("com.calralia.drive.model.Settings.mServerBaseUrl"))
    }

    /** Runs LogoutActivity as [intent] starts it, to the start screen it hands over to. */
    private fun logOut(intent: Intent): Intent {
        // Fails early if the screen started something other than LogoutActivity.
        assertEquals(LogoutActivity::class.java.name, intent.component!!.className)
        val leaving = Robolectric.buildActivity(LogoutActivity::class.java, intent).setup().get()
        return SignedIn.await("the start screen after the logout") {
            // Each poll takes the next started intent; any that isn't for StartActivity is
            // consumed and dropped.
            shadowOf(leaving).nextStartedActivity?.takeIf { it.component!!.className == StartActivity::class.java.name }
        }
    }

    @Test
    fun aNavigationBarItemDraggedOntoAnotherTakesItsPlace() {
        val main = openSettingsFromTheDeepLink()
        val settings = main.settings()
        // A lambda, so each call reads the order stored now rather than the order at the start.
        val titles = { DriveSettings.getBottomNavigationItems().map { main.getString(it.title) } }
        // Destructuring needs at least four items; fewer would throw IndexOutOfBoundsException.
        val (first, second, third, fourth) = titles()

        settings.tap(main.getString(R.string.settings_navigation_bar))
        drag(settings.requireView(), first, fourth)

        // Dropping the first item on the fourth swaps the two: [A, B, C, D] becomes [D, B, C, A].
        assertEquals(listOf(fourth, second, third, first), titles())
    }

    /**
     * The drawable's progress is 0 while the drawer icon shows and 1 for the full back arrow.
     */
    private fun MainActivity.toolbarArrow() =
        (DrawerMainBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).navigationMenu.toolbar.navigationIcon as DrawerArrowDrawable).progress

    /** Drags the navigation bar's item [from] onto its item [to], as a finger would. */
    private fun drag(view: View, from: String, to: String) {
        // single fails unless exactly one root is found.
        val root = ComposeTree.roots(view).single()
        // the bar's items: their icons, described by their titles (the labels below them are cut off)
        fun centre(text: String) = SignedIn.await({ "the bar's \"$text\"" }) {
            // These are bounds in root coordinates, which match the events dispatched to the root
            // view below; await polls while no node carries the title yet.
            ComposeTree.nodes(view, merged = true).firstOrNull { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }?.boundsInRoot?.center
        }
        val start = centre(from)
        val end = centre(to)
        // Every event of the gesture shares this down time, as one touch stream needs.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, at: Offset) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            // Each event must be consumed; otherwise the failure message names the action and the
            // point.
            assertTrue("$action at $at", (root as View).dispatchTouchEvent(event))
            idle()
        }
        send(MotionEvent.ACTION_DOWN, start)
        // Ten equal steps: with start (0, 0) and end (100, 0), step 5 lands at (50, 0) and step 10
        // at the end itself.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, start + (end - start) * (step / 10f))
        send(MotionEvent.ACTION_UP, end)
    }

    @Test
    fun turningThePublicFolderOffDropsItsRowsAndSyncsTheOthers() {
        val publicRoot = RootManager.getRootIdForType(SearchScopeType.Public)
        val dao = ServiceLocator.database().fileInfoDao
        runBlocking {
            // Adds the public root's top row only when the database has none, so there is exactly
            // one top row either way.
            if (dao.loadByDirectory(publicRoot, "/") == null) FileInfo(publicRoot, "/").insert()
            FileInfo(publicRoot, "/Reports").insert()
        }
        val main = openSettingsFromTheDeepLink()
        val settings = main.settings()

        settings.tap(main.getString(R.string.settings_shown_folders))
        // below the settings' first screen the toolbar shows the back arrow (MainActivityNavigator)
        SignedIn.await("the toolbar's back arrow") { main.toolbarArrow().takeIf { it == 1f } }
        settings.tap(main.getString(R.string.settings_show_public_files))
        main.back()
        // Back at the first settings screen, the progress returns to 0.
        SignedIn.await("the toolbar's drawer button") { main.toolbarArrow().takeIf { it == 0f } }

        SignedIn.await({ "public files off; shown: ${settings.texts()}" }) {
            // The default is true, so a missing value counts as on; await returns only once false
            // is stored.
            DriveSettings.getBoolean("com.calralia.drive.model.Settings.mSyncPublicFiles", true).takeIf { !it }
        }
        SignedIn.await("the public root's rows dropped") { runBlocking { dao.loadByRootId(publicRoot) }.takeIf { it.isEmpty() } }
        // Private and Shared stay active, in that order, once Public is gone.
        assertEquals(listOf(SearchScopeType.Private, SearchScopeType.Shared).map(RootManager::getRootIdForType), RootManager.getActiveRootIds())
    }

    @Test
    fun theAutomaticUploadIsSwitchedOnWithItsTypesAndItsNextRunGoesIntoThePickedFolder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val activity = Robolectric.buildActivity(AutomaticUploadPreferencesActivity::class.java).setup().get()
        val settings = activity.settings()

        settings.tap(activity.getString(R.string.settings_automatic_upload_enabled))
        // Switching on starts the alert activity for a result, and its RESULT_OK is handed back by
        // hand below.
        val alert = SignedIn.await("the automatic upload's alert") { started(activity, AutomaticUploadAlertDialogActivity::class.java) }
        shadowOf(activity).receiveResult(alert.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(DriveSettings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadEnabled"))

        // Opens the types screen, switches videos on there, and goes back to the first screen.
        settings.tap(activity.getString(R.string.settings_automatic_upload_types))
        settings.tap(activity.getString(R.string.settings_automatic_upload_videos))
        activity.back()
        SignedIn.await({ "videos on; shown: ${settings.texts()}" }) {
            DriveSettings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadTypesVideo").takeIf { it }
        }

        // Fotos, a folder of the user's on the server, reaches the device with a sync; the folder choice opens on the
        // private folder, where the user picks it
        server.putFile("anna", "Fotos/IMG_0.jpg", ByteArray(100))
        // The sync brings the new Fotos folder into the device's database, so the picker can list
        // it.
        SyncScheduler.requestSync(RootManager.getRootIdForType(SearchScopeType.Private))
        SignedIn.awaitSync()
        settings.tap(activity.getString(R.string.settings_automatic_upload_target))
        val pick = SignedIn.await("the folder choice") { started(activity, AutomaticUploadToActivity::class.java) }
        val picker = SignedIn.pickFolder(pick.intent, "Fotos")
        // Relays the picker's own result code and intent to the settings, as the system would when
        // the picker returns.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        SignedIn.await("the target folder stored") {
            DriveSettings.getString("com.calralia.drive.model.Settings.mAutomaticUploadDirectory").takeIf { it == "/Fotos" }
        }

        // the next automatic upload (AutomaticUploadTest drives one) puts the camera's two new photos into Fotos
        val media = Robolectric.setupContentProvider(AutomaticUploadTest.MediaStoreProvider::class.java, "media")
        val photos = (1..2).map { n ->
            File(AutoUploadPaths.getExternalRoot(), "DCIM/Camera/IMG_$n.jpg").apply {
                parentFile!!.mkdirs()
                // Each byte is i*n, so the two photos differ and each upload is checked against
                // its own file.
                writeBytes(ByteArray(2000) { (it * n).toByte() })
                // The row ids are 1 and 2, the same n as in the file names.
                media.rows.execSQL("INSERT INTO files VALUES (?, ?, 'external_primary', 'DCIM/Camera/', ?, 'image/jpeg', 1700000000000, 1700000000, 1700000000, 0, 0)",
                    arrayOf(n, path, name))
            }
        }
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadImportMode", "1")
        AutomaticUpload.restart()
        // The photos are expected under a Camera subfolder of the chosen folder, named after their
        // folder on the device.
        photos.forEach { assertArrayEquals(it.readBytes(), SignedIn.await("${it.name} in Fotos") { server.fileAt("anna", "/Fotos/Camera/${it.name}") }) }
    }
}
