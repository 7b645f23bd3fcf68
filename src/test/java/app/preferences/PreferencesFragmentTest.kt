package app.preferences

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.DriveNetwork
import app.deeplink.DeepLink
import app.files.db.ServiceLocator
import app.ui.binding.DialogBinding
import app.ui.binding.LoginFormBinding
import com.calralia.drive.R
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import session.SessionHolder
import stubs.server.StandInServer
import testing.AppHost
import java.time.Duration

/** The settings as a user opens them: logged in on the stand-in server, from the deep link or the automatic upload's screen. */
@RunWith(RobolectricTestRunner::class)
class PreferencesFragmentTest {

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

    /** Logs in through the start screens, as the first start does. */
    private fun logIn() {
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val form = LoginFormBinding.bind(awaitValue({ "the login screen" }) {
            (start.supportFragmentManager.findFragmentByTag("fragment") as? LoginFragment)?.view
        })
        form.inputPassword.setText("anna")
        form.inputEmail.setText("secret")
        form.buttonProgress.findViewById<View>(R.id.progress_button_button)!!.performClick()
        val upload = awaitValue({ "the automatic upload step" }) {
            start.supportFragmentManager.findFragmentByTag("fragment") as? AutomaticUploadSetupFragment
        }
        DialogBinding.bind(upload.requireView()).buttonNeutral.performClick()
        awaitValue({ "MainActivity after the login" }) { shadowOf(start).nextStartedActivity }
    }

    /** The semantics nodes of the Compose content in [view] (a screen, or a dialog's window). */
    private fun nodes(view: View?): List<SemanticsNode> {
        fun roots(v: View): List<RootForTest> = when (v) {
            is RootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return view?.let(::roots).orEmpty().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    private fun Fragment.texts(): List<String> = nodes(view).flatMap { it.texts() }

    /** Taps the row titled [text], once the screen shows it. */
    private fun Fragment.tap(text: String) = tap(text) { view }

    private fun tap(text: String, view: () -> View?) {
        val row = awaitValue({ "a row \"$text\" in ${nodes(view()).flatMap { it.texts() }}" }) {
            nodes(view()).firstOrNull { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The next activity started for a result that is a [type]; others started before it are passed over. */
    private fun started(activity: Activity, type: Class<*>) =
        shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.component?.className == type.name }

    private fun FragmentActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        idle()
    }

    private fun FragmentActivity.settings(): PreferencesFragment =
        (supportFragmentManager.findFragmentById(com.calralia.drive.R.id.contentFrame)
            ?: supportFragmentManager.findFragmentById(android.R.id.content)) as PreferencesFragment

    private fun openSettingsFromTheDeepLink(): MainActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("drive-sampleapp://drive/settings"))
        val start = Robolectric.buildActivity(StartActivity::class.java, link).setup().get()
        val main = awaitValue({ "MainActivity" }) {
            shadowOf(start).nextStartedActivity?.takeIf { DeepLink.getFromIntent(it)?.screen == DeepLink.RootScreen.SETTINGS }
        }
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
    }

    @Test
    fun settingsOpenFromTheDeepLinkListTheirRowsAndStoreWhatIsToggled() {
        val main = openSettingsFromTheDeepLink()
        val settings = main.settings()
        settings.tap(main.getString(R.string.settings_sync_only_wifi))

        assertTrue(settings.texts().containsAll(listOf(main.getString(R.string.settings_shown_folders),
            main.getString(R.string.settings_automatic_upload_enabled), main.getString(R.string.settings_navigation_bar),
            main.getString(R.string.settings_logout))))
        assertTrue(DriveSettings.getBoolean("com.calralia.drive.model.Settings.mSyncOnlyInWifi"))

        settings.tap(main.getString(R.string.settings_logout))
        tap(main.getString(android.R.string.ok)) { ShadowDialog.getLatestDialog()?.window?.decorView }
        val logout = shadowOf(main).nextStartedActivity
        assertEquals(LogoutActivity::class.java.name, logout.component!!.className)
        val leaving = Robolectric.buildActivity(LogoutActivity::class.java, logout).setup().get()
        awaitValue({ "the start screen after the logout" }) {
            shadowOf(leaving).nextStartedActivity?.takeIf { it.component!!.className == StartActivity::class.java.name }
        }
        assertNull(SessionHolder.sessionId)
    }

    @Test
    fun turningThePublicFolderOffDropsItsRowsAndSyncsTheOthers() {
        val publicRoot = RootManager.getRootIdForType(SearchScopeType.Public)
        val dao = ServiceLocator.database().fileInfoDao
        runBlocking {
            if (dao.loadByDirectory(publicRoot, "/") == null) FileInfo(publicRoot, "/").insert()
            FileInfo(publicRoot, "/Reports").insert()
        }
        val main = openSettingsFromTheDeepLink()
        val settings = main.settings()

        settings.tap(main.getString(R.string.settings_shown_folders))
        settings.tap(main.getString(R.string.settings_show_public_files))
        main.back()

        awaitValue({ "public files off; shown: ${settings.texts()}" }) {
            DriveSettings.getBoolean("com.calralia.drive.model.Settings.mSyncPublicFiles", true).takeIf { !it }
        }
        awaitValue({ "the public root's rows dropped" }) { runBlocking { dao.loadByRootId(publicRoot) }.takeIf { it.isEmpty() } }
        assertEquals(listOf(RootManager.getRootIdForType(SearchScopeType.Private)), RootManager.getActiveRootIds())
    }

    @Test
    fun theAutomaticUploadIsSwitchedOnWithItsTypesAndTargetFolderStored() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val activity = Robolectric.buildActivity(AutomaticUploadPreferencesActivity::class.java).setup().get()
        val settings = activity.settings()

        settings.tap(activity.getString(R.string.settings_automatic_upload_enabled))
        val alert = awaitValue({ "the automatic upload's alert" }) { started(activity, AutomaticUploadAlertDialogActivity::class.java) }
        shadowOf(activity).receiveResult(alert.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(DriveSettings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadEnabled"))

        settings.tap(activity.getString(R.string.settings_automatic_upload_types))
        settings.tap(activity.getString(R.string.settings_automatic_upload_videos))
        activity.back()
        awaitValue({ "videos on; shown: ${settings.texts()}" }) {
            DriveSettings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadTypesVideo").takeIf { it }
        }

        val photos = runBlocking { FileInfo(RootManager.getRootIdForType(SearchScopeType.Private), "/Photos").also { it.insert() } }
        settings.tap(activity.getString(R.string.settings_automatic_upload_target))
        val pick = awaitValue({ "the folder choice" }) { started(activity, AutomaticUploadToActivity::class.java) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID", photos.id))
        awaitValue({ "the target folder stored" }) {
            DriveSettings.getString("com.calralia.drive.model.Settings.mAutomaticUploadDirectory").takeIf { it == "/Photos" }
        }
    }
}
