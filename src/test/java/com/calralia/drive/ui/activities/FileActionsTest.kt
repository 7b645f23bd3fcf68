/*
 * Drives the per-file action sheet and the add sheet of the main files list after a real login
 * against a StandInServer, and checks each action's effect both on the server and in the local
 * files table. Each test starts from SignedIn.freshInstall and seeds the server with files whose
 * content is hello followed by their path. It then logs in, waits for the first sync and builds
 * MainActivity from the intent the login gave. When an action starts another activity, the test
 * builds that activity from the recorded intent and presses its dialog buttons. It then waits for
 * another sync before reading the server, and looks up rows again by path after each sync.
 */
package com.calralia.drive.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import app.gallery.ImagesFilesAdapter
import app.preferences.BrowseImagesFragment
import app.ui.binding.DrawerMainBinding
import android.view.ActionMode
import android.view.ViewGroup
import com.calralia.drive.ui.activities.dialogs.DeleteOrCancelDialogActivity
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity
import java.io.ByteArrayOutputStream
import java.io.File
import android.provider.MediaStore
import org.junit.Assert.assertArrayEquals
import org.robolectric.RuntimeEnvironment
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.files.db.ServiceLocator
import app.ui.binding.BottomSheetBinding3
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
import testing.ComposeTree
import testing.SignedIn.addSheetIn
import testing.SignedIn.await
import testing.SignedIn.fileRows
import testing.SignedIn.filesList
import testing.SignedIn.idle
import testing.SignedIn.pickFolder
import testing.SignedIn.runStarted

/** The file action sheet and the add sheet of the private folder's list, as a user reaches them after a login. */
@RunWith(RobolectricTestRunner::class)
class FileActionsTest {

    private val server = StandInServer()

    @Before
    fun freshInstall() = SignedIn.freshInstall()

    @After
    fun stop() = SignedIn.stop(server)

    /** Logs in, waits for the first sync, and shows MainActivity with the private folder's list. */
    private fun signIn(vararg files: String): MainActivity {
        server.addUser("anna", "secret")
        // Each file holds hello and its own path, so for example /a.txt holds hello /a.txt, and
        // the content checks below rebuild that string.
        files.forEach { server.putFile("anna", it, "hello $it".toByteArray()) }
        // logIn gives the intent that MainActivity is built from below.
        val main = SignedIn.logIn(server, "anna", "secret")
        SignedIn.awaitSync()
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get().also { idle() }
    }

    /**
     * Waits for a sync and gives the one undeleted row at the path. single fails when no row or
     * more than one row matches.
     */
    private fun row(path: String): FileInfo = SignedIn.awaitSync().single { it.path == path && !it.isDeleted }

    /**
     * Reads the row again by id, so changes the app made after the row was fetched are seen. The
     * !! fails if the row is gone.
     */
    private fun reload(row: FileInfo): FileInfo = ServiceLocator.runBlockingDb { ServiceLocator.database().fileInfoDao.loadById(row.id)!! }

    /** Taps the menu button of [file]'s row and gives the action sheet that opens. */
    private fun MainActivity.openSheet(file: FileInfo): BottomSheetBinding3 {
        // Waits for the list row bound to this file's id, then presses its action menu button.
        await("${file.name} in the list") { fileRows().firstOrNull { it.fileInfo.id == file.id } }.actionMenu.performClick()
        idle()
        // The last FileSheetFragment is the one just opened, and its binding is cast to the action
        // sheet's binding type.
        return supportFragmentManager.fragments.filterIsInstance<FileSheetFragment>().last().getBinding() as BottomSheetBinding3
    }

    /** Runs SetNameDialogActivity as it was started, types [name] and presses its button; gives the dialog once it finished, or once it shows [refusal]. */
    private fun setName(started: Intent, name: String, refusal: String? = null): SetNameDialogActivity {
        // The started intent has to be aimed at SetNameDialogActivity.
        assertEquals(SetNameDialogActivity::class.java.name, started.component!!.className)
        val dialogActivity = Robolectric.buildActivity(SetNameDialogActivity::class.java, started).setup().get()
        // The name dialog is taken as the most recent dialog Robolectric recorded.
        val dialog = await("the name dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.findViewById<EditText>(R.id.title)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // With a refusal the dialog stays open and the test waits for the message in its window;
        // without one, the activity has to finish.
        if (refusal != null) ComposeTree.awaitShown(refusal) { dialog.window!!.decorView }
        else await("the dialog to finish") { dialogActivity.takeIf { it.isFinishing } }
        return dialogActivity
    }

    @Test
    fun theSheetRenamesAFileAndAFolderOnTheServer() {
        val main = signIn("/a.txt", "/docs/x.txt", "/docs/y.txt", "/docs/sub/z.txt")
        val file = row("/a.txt")
        val folder = row("/docs")

        // The first button of the action sheet renames the item.
        main.openSheet(file).buttonFirst.performClick()
        setName(shadowOf(main).nextStartedActivity, "b.txt")
        main.openSheet(folder).buttonFirst.performClick()
        setName(shadowOf(main).nextStartedActivity, "papers")
        // A sync after both renames lets the server and the table be compared.
        SignedIn.awaitSync()

        assertEquals("hello /a.txt", String(server.fileAt("anna", "/b.txt")!!))
        assertTrue(server.hasFolder("anna", "/papers"))
        assertEquals("b.txt", reload(file).name)
        assertEquals("/papers", reload(folder).path)
        // A file two levels down in the folder moved along with it.
        assertEquals("hello /docs/sub/z.txt", String(server.fileAt("anna", "/papers/sub/z.txt")!!))
        // No row keeps a path under /docs after the folder rename.
        assertEquals(listOf<String>(), SignedIn.awaitSync().map { it.path }.filter { it.startsWith("/docs") })

        // the renamed folder and its subfolder list each item once, and a file of it opens
        val names = { main.fileRows().map { it.fileInfo.name } }
        // open waits for a row with the given name and taps it.
        val open = { name: String -> await(name) { main.fileRows().firstOrNull { it.fileInfo.name == name } }.base.performClick() }
        open("papers")
        // The names are sorted because the list's order is not what is checked; each item has to
        // appear once.
        assertEquals(listOf("sub", "x.txt", "y.txt"), await("papers' items") { names().takeIf { "sub" in it && "x.txt" in it } }.sorted())
        open("sub")
        assertEquals(listOf("z.txt"), await("sub's items") { names().takeIf { "z.txt" in it } })
        open("z.txt")
        // Opening a text file goes through three started activities before the editor. Each
        // runStarted runs the activity for one intent and gives the intent that activity started.
        val editor = runStarted(runStarted(runStarted(shadowOf(main).nextStartedActivity)))
        assertEquals(TextEditorActivity::class.java.name, editor.component!!.className)
        // The file, downloaded under its new path, holds its original content.
        assertEquals("hello /docs/sub/z.txt", reload(row("/papers/sub/z.txt")).file.readText())
    }

    @Test
    fun theSheetsRenameShowsTheServersRefusalAndKeepsTheName() {
        val main = signIn("/lemon.csv", "/Kiste/k.txt", "/Archiv/a.txt")

        main.openSheet(row("/Kiste")).buttonFirst.performClick()
        // Renaming a folder to the name of an existing folder is refused, and the test waits for
        // the server's message in the dialog.
        setName(shadowOf(main).nextStartedActivity, "Archiv", refusal = "An item named Archiv already exists. (DRV-0007)")
        main.openSheet(row("/lemon.csv")).buttonFirst.performClick()
        // An empty name is refused as well, with the message shown.
        setName(shadowOf(main).nextStartedActivity, "", refusal = "Missing or wrong parameter: newName (SVL-0010)")

        // Both refused renames leave the old names on the server and in the table.
        assertTrue(server.hasFolder("anna", "/Kiste"))
        assertEquals("hello /lemon.csv", String(server.fileAt("anna", "/lemon.csv")!!))
        assertEquals("lemon.csv", row("/lemon.csv").name)
    }

    @Test
    fun theAddSheetsFolderMakesANewFolderInTheShownOneAndOnTheServer() {
        val main = signIn("/a.txt")
        val root = row("/")

        // The upload button opens the add sheet.
        main.filesList().fabUpload.performClick()
        idle()
        // single holds because only the add sheet is open at this point.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<FileSheetFragment>().single()
        (sheet.getBinding() as FragmentAddBottomSheetBinding).addFolderButton.performClick()
        idle()
        val dialog = setName(shadowOf(main).nextStartedActivity, "New")

        // The name dialog finishes with RESULT_OK once the folder is made.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)
        // The new folder's row sits under the root row, the folder that was shown when it was
        // added.
        assertEquals(root.id, row("/New").parentId)
        assertTrue(server.hasFolder("anna", "/New"))

        // a file moved into the new folder is inside it on the server
        main.openSheet(row("/a.txt")).buttonSecond.performClick()
        // The second sheet button moves the file, and pickFolder chooses New in the folder picker.
        pickFolder(shadowOf(main).nextStartedActivity, "New")
        SignedIn.awaitSync()
        assertEquals("hello /a.txt", String(server.fileAt("anna", "/New/a.txt")!!))
    }

    @Test
    fun theSheetsFavoriteSwitchMarksTheFile() {
        val main = signIn("/a.txt")
        val file = row("/a.txt")

        // The second switch of the sheet toggles the favorite flag.
        main.openSheet(file).switchSecond.performClick()
        idle()

        // The flag is stored in the table and read back by id.
        assertTrue(reload(file).isFavorite)
    }

    /** Confirms the delete dialog that DeleteOrCancelDialogActivity shows for [started]. */
    private fun confirmDelete(started: Intent) {
        assertEquals(DeleteOrCancelDialogActivity::class.java.name, started.component!!.className)
        val dialogActivity = Robolectric.buildActivity(DeleteOrCancelDialogActivity::class.java, started).setup().get()
        // Waits for an AlertDialog that is actually showing, then confirms it.
        await("the delete dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the dialog to finish") { dialogActivity.takeIf { it.isFinishing } }
    }

    @Test
    fun theSheetAndTheSelectionDeleteFilesIntoTheTrash() {
        val main = signIn("/a.txt", "/b.txt", "/c.txt")

        // The fourth sheet button is the delete action.
        main.openSheet(row("/a.txt")).buttonFourth.performClick()
        idle()
        confirmDelete(shadowOf(main).nextStartedActivity)
        SignedIn.awaitSync()
        // Deleted files end up in the server's Trash folder.
        assertTrue(server.hasFile("anna", "Trash/a.txt"))

        // a long press selects b, a tap adds c, the action mode deletes both
        val rows = await("b and c in the list") { main.fileRows().takeIf { r -> r.count { it.fileInfo.name in listOf("b.txt", "c.txt") } == 2 } }
        rows.single { it.fileInfo.name == "b.txt" }.base.performLongClick()
        idle()
        // With the action mode on, a tap adds the row to the selection instead of opening it.
        main.fileRows().single { it.fileInfo.name == "c.txt" }.base.performClick()
        val mode = MainActivity::class.java.getDeclaredField("actionMode").apply { isAccessible = true }.get(main) as ActionMode
        // The first item of the action mode's menu deletes the selection.
        mode.menu.performIdentifierAction(mode.menu.getItem(0).itemId, 0)
        idle()
        val started = shadowOf(main).nextStartedActivity
        // The ids travel as an int array extra and are compared as a set, since their order is not
        // checked.
        assertEquals(setOf(row("/b.txt").id, row("/c.txt").id), started.getIntArrayExtra("com.calralia.drive.intent.Extra.FILE_INFO_IDS")!!.toSet())
        confirmDelete(started)
        SignedIn.awaitSync()
        assertTrue(server.hasFile("anna", "Trash/b.txt") && server.hasFile("anna", "Trash/c.txt"))
    }

    @Test
    fun theSheetMovesOneFileAndCopiesAnotherIntoAFolder() {
        val main = signIn("/a.txt", "/b.txt", "/docs/x.txt")

        // The second sheet button moves a file and the third copies one.
        main.openSheet(row("/a.txt")).buttonSecond.performClick()
        pickFolder(shadowOf(main).nextStartedActivity, "docs")
        main.openSheet(row("/b.txt")).buttonThird.performClick()
        // The copy screen is started some time after the tap, so its intent is waited for.
        pickFolder(await("the copy screen") { shadowOf(main).nextStartedActivity }, "docs")
        SignedIn.awaitSync()

        assertEquals("hello /a.txt", String(server.fileAt("anna", "/docs/a.txt")!!))
        // a.txt left the root folder.
        assertEquals(null, server.fileAt("anna", "/a.txt"))
        assertEquals("hello /b.txt", String(server.fileAt("anna", "/docs/b.txt")!!))
        // b.txt is now in both places.
        assertEquals("hello /b.txt", String(server.fileAt("anna", "/b.txt")!!))
    }

    @Test
    fun theSheetOpensAFileWithAnotherAppAndSharesIt() {
        val main = signIn("/a.txt")
        val file = row("/a.txt")
        // another app that views and receives text files
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.Viewer")
        shadowOf(main.packageManager).apply {
            addActivityIfNotPresent(viewer)
            listOf(Intent.ACTION_VIEW, Intent.ACTION_SEND).forEach {
                // The DEFAULT category lets implicit startActivity intents resolve to this
                // activity.
                addIntentFilterForActivity(viewer, IntentFilter(it, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
            }
        }

        // The seventh sheet button opens the file with another app.
        main.openSheet(file).buttonSeventh.performClick()
        // FileActionDialogActivity downloads the file (DownloadDialogActivity), then hands it on
        val download = runStarted(shadowOf(main).nextStartedActivity)
        val chooser = runStarted(runStarted(download))
        // The chooser wraps a VIEW intent, which the viewer's filter accepts.
        assertEquals(Intent.ACTION_VIEW, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // The download step left the file's content on the device.
        assertEquals("hello /a.txt", reload(file).file.readText())
        // The tenth sheet button shares the file through a SEND chooser.
        main.openSheet(file).buttonTenth.performClick()
        val share = runStarted(shadowOf(main).nextStartedActivity)
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
    }

    @Test
    fun theSheetsOfflineSwitchKeepsTheFile() {
        val main = signIn("/a.txt")
        val file = row("/a.txt")

        // The first switch of the sheet keeps the file offline.
        main.openSheet(file).switchFirst.performClick()
        await("the file kept offline") { reload(file).takeIf { it.isOfflineAvailable } }
        // After the sync, the file's content is on the device.
        SignedIn.awaitSync()

        assertEquals("hello /a.txt", reload(file).file.readText())
    }

    @Test
    fun theAddSheetsFilesUploadAPickedFileIntoTheShownFolder() {
        val main = signIn("/docs/x.txt")
        // 3000 bytes counting up and wrapping every 256, so a dropped or reordered chunk would
        // change the bytes compared at the end.
        val picked = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "picked.bin").apply { writeBytes(ByteArray(3000) { it.toByte() }) }

        // addSheetIn opens the add sheet from within the docs folder.
        main.addSheetIn("docs").addFilesButton.performClick()
        idle()
        val started = shadowOf(main).nextStartedActivity
        val import = Robolectric.buildActivity(ImportDialogActivity::class.java, started).setup().get()
        // ImportDialogActivity asks for a file with GET_CONTENT and waits for the result.
        val pick = shadowOf(import).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The result comes back holding the picked file's file URI, the way a picker would return
        // it.
        shadowOf(import).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // pressUpload confirms the import, which uploads into docs.
        SignedIn.pressUpload(import)

        // The server's copy matches the picked file byte for byte.
        assertArrayEquals(picked.readBytes(), server.fileAt("anna", "/docs/picked.bin"))
    }
    @Test
    fun anImageOfTheImagesListOpensInTheGalleryOnItsPage() {
        val main = signIn("/p1.png", "/p2.png")
        val second = row("/p2.png")
        // the images list shows the images kept on the device
        for (image in listOf(row("/p1.png"), second)) {
            // Each image is switched to offline and its row flag is waited on before the next
            // image.
            main.openSheet(image).switchFirst.performClick()
            await("${image.name} kept offline") { reload(image).takeIf { it.isOfflineAvailable } }
        }
        SignedIn.awaitSync()

        // The drawer's navigation menu is reached through the binding of the content view's first
        // child, and its images entry is performed.
        DrawerMainBinding.bind(main.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).toolbar.navigationView.menu.performIdentifierAction(R.id.nav_images, 0)
        idle()
        val images = { main.supportFragmentManager.fragments.filterIsInstance<BrowseImagesFragment>().single().binding.recyclerFiles }
        await("the second image") {
            // Only attached children are checked, so the wait repeats until the holder of the
            // second image has been laid out.
            images().let { r -> (0 until r.childCount).map { r.getChildViewHolder(r.getChildAt(it)) as ImagesFilesAdapter.ViewHolder } }
                .firstOrNull { it.fileInfo.id == second.id }
        }.baseCard.performClick()
        // The gallery is started for a result, and its intent is used to build it.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, started).setup().get()

        // The gallery opens on the tapped second image, not on the first.
        assertEquals(second.id, await("the gallery's page") { gallery.currentFile()?.takeIf { it.id == second.id } }.id)
    }

    /** Waits until the main screen shows [text], as its snackbars do. */
    private fun MainActivity.awaitShown(text: String) = ComposeTree.awaitShown(text) { findViewById(android.R.id.content)!! }

    @Test
    fun theSheetsEditInBrowserOpensTheServersAddressOfTheFileOrSaysWhyNot() {
        val main = signIn("/docs/cloud.txt", "/docs/gone.txt")
        val gone = row("/docs/gone.txt")
        // a browser
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })

        // Opens docs, so the sheet below belongs to a row inside that folder.
        main.fileRows().single { it.fileInfo.name == "docs" }.base.performClick()
        main.openSheet(row("/docs/cloud.txt")).buttonNinth.performClick()
        // the main thread runs on while the server answers
        val started = await("the browser") { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The address is the server's base URL followed by edit and the file's path.
        assertEquals("${server.baseUrl()}edit/docs/cloud.txt", started.dataString)

        // another client deleted the file (after the sync that the edit asked for): the stand-in refuses its address
        SignedIn.awaitSync()
        // The file is trashed on the server while its row is kept, so its sheet can still be
        // opened.
        server.trashFile("anna", "/docs/gone.txt")
        main.openSheet(gone).buttonNinth.performClick()
        // The snackbar shows the unexpected-error text followed by the server's error code in
        // parentheses.
        main.awaitShown(main.getString(R.string.dialog_text_unexpected_error) + " (DRV-0005)")
    }

    @Test
    fun theSheetsExportSavesAFileNotOnTheDeviceIntoDownloads() {
        val main = signIn("/cloud.txt", "/b.txt")
        val file = row("/cloud.txt")
        val other = row("/b.txt")
        // what the export writes into the media store's first new Downloads row
        val written = ByteArrayOutputStream()
        // Robolectric's content resolver hands out this stream for that URI, so the bytes the
        // export writes are captured.
        shadowOf(main.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), written)

        // The eighth sheet button exports the file, and the snackbar reports one exported file.
        main.openSheet(file).buttonEighth.performClick()
        main.awaitShown(main.getString(R.string.export_done, 1))

        // The single insert into Downloads carries the display name and the Download relative
        // path.
        val saved = shadowOf(main.contentResolver).insertStatements.single { it.uri == MediaStore.Downloads.EXTERNAL_CONTENT_URI }.contentValues
        assertEquals(listOf("cloud.txt", "Download"),
            listOf(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME), saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)))
        // The exported bytes match the server's content of the file.
        assertEquals("hello /cloud.txt", written.toString())

        // without the server, the export of another file says it saved nothing
        server.close()
        // With the server closed, the snackbar reports that the export failed.
        main.openSheet(other).buttonEighth.performClick()
        main.awaitShown(main.getString(R.string.export_failed))
    }
}
