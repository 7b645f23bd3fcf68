package com.calralia.drive.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.files.db.ServiceLocator
import app.gallery.DefaultFilesAdapter
import app.ui.binding.BottomSheetBinding3
import app.ui.binding.FilesScreenBinding
import app.ui.binding.FragmentAddBottomSheetBinding
import app.ui.sheet.FileSheetFragment
import com.calralia.drive.R
import com.calralia.drive.ui.activities.dialogs.SetNameDialogActivity
import model.FileInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import testing.SignedIn
import testing.SignedIn.await
import testing.SignedIn.idle
import kotlin.concurrent.thread

/** The file action sheet and the add sheet of the private folder's list, as a user reaches them after a login. */
@RunWith(RobolectricTestRunner::class)
class FileActionsTest {

    private val server = StandInServer()

    @Before
    fun freshInstall() {
        // the JVM keeps the last test's database open
        thread { ServiceLocator.database().clearAllTables() }.join()
    }

    @After
    fun stop() = server.close()

    /** Logs in, waits for the first sync, and shows MainActivity with the private folder's list. */
    private fun signIn(vararg files: String): MainActivity {
        server.addUser("anna", "secret")
        files.forEach { server.putFile("anna", it, "hello $it".toByteArray()) }
        val main = SignedIn.logIn(server, "anna", "secret")
        SignedIn.awaitSync()
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get().also { idle() }
    }

    private fun row(path: String): FileInfo = SignedIn.awaitSync().single { it.path == path && !it.isDeleted }

    private fun reload(row: FileInfo): FileInfo = ServiceLocator.runBlockingDb { ServiceLocator.database().fileInfoDao.loadById(row.id)!! }

    private fun MainActivity.list(): FilesScreenBinding =
        FilesScreenBinding.bind(supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.recycler_files) != null }.requireView())

    /** Taps the menu button of [file]'s row and gives the action sheet that opens. */
    private fun MainActivity.openSheet(file: FileInfo): BottomSheetBinding3 {
        val rows = { list().recyclerFiles.let { r -> (0 until r.childCount).map { r.getChildViewHolder(r.getChildAt(it)) as DefaultFilesAdapter.BaseViewHolder } } }
        await("${file.name} in the list") { rows().firstOrNull { it.fileInfo.id == file.id } }.actionMenu.performClick()
        idle()
        return supportFragmentManager.fragments.filterIsInstance<FileSheetFragment>().single().getBinding() as BottomSheetBinding3
    }

    /** Runs SetNameDialogActivity as it was started, types [name] and presses its button. */
    private fun setName(started: Intent, name: String): SetNameDialogActivity {
        assertEquals(SetNameDialogActivity::class.java.name, started.component!!.className)
        val dialogActivity = Robolectric.buildActivity(SetNameDialogActivity::class.java, started).setup().get()
        val dialog = await("the name dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.findViewById<EditText>(R.id.title)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the dialog to finish") { dialogActivity.takeIf { it.isFinishing } }
        return dialogActivity
    }

    @Test
    fun theSheetRenamesAFileAndAFolderOnTheServer() {
        val main = signIn("/a.txt", "/docs/x.txt")
        val file = row("/a.txt")
        val folder = row("/docs")

        main.openSheet(file).buttonFirst.performClick()
        setName(shadowOf(main).nextStartedActivity, "b.txt")
        main.openSheet(folder).buttonFirst.performClick()
        setName(shadowOf(main).nextStartedActivity, "papers")
        SignedIn.awaitSync()

        assertEquals("hello /a.txt", String(server.fileAt("anna", "/b.txt")!!))
        assertTrue(server.hasFolder("anna", "/papers"))
        assertEquals("b.txt", reload(file).name)
        assertEquals("/papers", reload(folder).path)
    }

    @Test
    fun theAddSheetsFolderMakesANewFolderInTheShownOne() {
        val main = signIn()
        val root = row("/")

        main.list().fabUpload.performClick()
        idle()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<FileSheetFragment>().single()
        (sheet.getBinding() as FragmentAddBottomSheetBinding).addFolderButton.performClick()
        idle()
        val dialog = setName(shadowOf(main).nextStartedActivity, "New")

        assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)
        assertEquals(root.id, row("/New").parentId)
    }

    @Test
    fun theSheetsFavoriteSwitchMarksTheFile() {
        val main = signIn("/a.txt")
        val file = row("/a.txt")

        main.openSheet(file).switchSecond.performClick()
        idle()

        assertTrue(reload(file).isFavorite)
    }
}
