package com.calralia.drive.ui.activities

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.api.DriveNetwork
import app.files.db.ServiceLocator
import app.gallery.DefaultFilesAdapter
import app.preferences.AutomaticUploadSetupFragment
import app.preferences.LoginFragment
import app.ui.binding.BottomSheetBinding3
import app.ui.binding.DialogBinding
import app.ui.binding.FilesScreenBinding
import app.ui.binding.FragmentAddBottomSheetBinding
import app.ui.binding.LoginFormBinding
import app.ui.sheet.FileSheetFragment
import com.calralia.drive.R
import com.calralia.drive.ui.activities.dialogs.SetNameDialogActivity
import drive.settings.DriveSettings
import model.FileInfo
import org.junit.After
import org.junit.Assert.assertEquals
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
import kotlin.concurrent.thread

/** The file action sheet and the add sheet of the private folder's list, as a user reaches them after a login. */
@RunWith(RobolectricTestRunner::class)
class FileActionsTest {

    private lateinit var server: StandInServer
    private lateinit var rootId: String

    @Before
    fun start() {
        System.setProperty("java.vm.name", "Dalvik")
        AppHost.startApplication()
        SessionHolder.resetSession(false)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        server = StandInServer()
        rootId = server.addUser("anna", "secret")
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mServerBaseUrl", server.baseUrl())
        DriveNetwork.initialize()
        // a fresh install: the JVM keeps the last test's database open
        thread { ServiceLocator.database().clearAllTables() }.join()
    }

    @After
    fun stop() = server.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T> awaitValue(what: String, value: () -> T?): T = awaitValue({ what }, value)

    private fun <T> awaitValue(what: () -> String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for ${what()}")
    }

    /** The launcher start, the login screens, then the MainActivity they hand on to. */
    private fun signIn(): MainActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val start = Robolectric.buildActivity(StartActivity::class.java, launcher).setup().get()
        val login = awaitValue("the login screen") { start.supportFragmentManager.findFragmentByTag("fragment") as? LoginFragment }
        LoginFormBinding.bind(login.requireView()).apply {
            inputPassword.setText("anna")
            inputEmail.setText("secret")
            buttonProgress.findViewById<View>(R.id.progress_button_button)!!.performClick()
        }
        val upload = awaitValue("the automatic upload step") {
            start.supportFragmentManager.findFragmentByTag("fragment") as? AutomaticUploadSetupFragment
        }
        DialogBinding.bind(upload.requireView()).buttonNeutral.performClick()
        idle()
        val main = shadowOf(start).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get().also { idle() }
    }

    /** The row at [path] of the private root, stored as the sync stores it where the sync hasn't stored it yet. */
    private fun row(path: String, isFile: Boolean = false): FileInfo = ServiceLocator.runBlockingDb {
        val dao = ServiceLocator.database().fileInfoDao
        val root = dao.loadRoot(rootId) ?: FileInfo(rootId, "/").also { it.save() }
        if (path == "/") return@runBlockingDb root
        val found = if (isFile) dao.loadByParentIdAndFileName(root.id, path.substringAfterLast('/')) else dao.loadByDirectory(rootId, path)
        found ?: (if (isFile) FileInfo(root, path.substringAfterLast('/')).apply {
            val bytes = server.fileAt("anna", path)!!
            size = bytes.size.toLong()
            contentType = "text/plain"
        } else FileInfo(rootId, path).apply { parentId = root.id }).also { it.save() }
    }

    private fun reload(row: FileInfo): FileInfo = ServiceLocator.runBlockingDb { ServiceLocator.database().fileInfoDao.loadById(row.id)!! }

    private fun MainActivity.list(): FilesScreenBinding =
        FilesScreenBinding.bind(supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.recycler_files) != null }.requireView())

    /** Taps the menu button of [file]'s row and gives the action sheet that opens. */
    private fun MainActivity.openSheet(file: FileInfo): BottomSheetBinding3 {
        val rows = { list().recyclerFiles.let { r -> (0 until r.childCount).map { r.getChildViewHolder(r.getChildAt(it)) as DefaultFilesAdapter.BaseViewHolder } } }
        val holder = awaitValue({ "${file.name} in the list, which shows ${rows().map { it.fileInfo }}" }) {
            rows().firstOrNull { it.fileInfo.id == file.id }
        }
        holder.actionMenu.performClick()
        idle()
        val sheet = supportFragmentManager.fragments.filterIsInstance<FileSheetFragment>().single()
        return sheet.getBinding() as BottomSheetBinding3
    }

    /** Runs SetNameDialogActivity as it was started, types [name] and presses its button. */
    private fun setName(started: Intent, name: String): SetNameDialogActivity {
        assertEquals(SetNameDialogActivity::class.java.name, started.component!!.className)
        val dialogActivity = Robolectric.buildActivity(SetNameDialogActivity::class.java, started).setup().get()
        val dialog = awaitValue("the name dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.findViewById<EditText>(R.id.title)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitValue("the dialog to finish") { dialogActivity.takeIf { it.isFinishing } }
        return dialogActivity
    }

    @Test
    fun theSheetRenamesAFileAndAFolderOnTheServer() {
        server.putFile("anna", "/a.txt", "hello".toByteArray(), "text/plain")
        server.putFile("anna", "/docs/x.txt", "x".toByteArray(), "text/plain")
        row("/")
        val file = row("/a.txt", isFile = true)
        val folder = row("/docs")
        val main = signIn()

        main.openSheet(file).buttonFirst.performClick()
        setName(shadowOf(main).nextStartedActivity, "b.txt")
        main.openSheet(folder).buttonFirst.performClick()
        setName(shadowOf(main).nextStartedActivity, "papers")

        assertEquals("hello", String(server.fileAt("anna", "/b.txt")!!))
        assertTrue(server.hasFolder("anna", "/papers"))
        assertEquals("b.txt", reload(file).name)
        assertEquals("/papers", reload(folder).path)
    }

    @Test
    fun theAddSheetsFolderMakesANewFolderInTheShownOne() {
        val root = row("/")
        val main = signIn()

        main.list().fabUpload.performClick()
        idle()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single() as FileSheetFragment
        (sheet.getBinding() as FragmentAddBottomSheetBinding).addFolderButton.performClick()
        idle()
        val dialog = setName(shadowOf(main).nextStartedActivity, "New")

        assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)
        val created = ServiceLocator.runBlockingDb { ServiceLocator.database().fileInfoDao.loadByDirectory(rootId, "/New") }!!
        assertEquals(root.id, created.parentId)
    }
}
