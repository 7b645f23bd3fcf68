/*
 * Two cases, each on a fresh install with its own StandInServer. The first logs in, waits for
 * MainActivity's list to show the private folder's items, reads the same folder through
 * DriveDocumentsProvider, opens a subfolder and goes back. The second lists what another user
 * shared, opened by the directoryShared deep link. Rows are read from the RecyclerView's child
 * views and awaitNames polls until they match, so each check waits for the asynchronous load.
 */
package app.preferences

import android.Manifest
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import android.provider.DocumentsContract.Document
import android.provider.DocumentsContract.Root
import androidx.recyclerview.widget.RecyclerView
import com.calralia.drive.documents.DriveDocumentsProvider
import com.calralia.drive.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer
import testing.ComposeTree.shownTexts
import testing.SignedIn

/** The private folder in MainActivity after a first login, as the user browses it, and the same folder through the documents provider; the files shared with the user. */
@RunWith(RobolectricTestRunner::class)
class BrowseJobTest {

    private val server = StandInServer()

    @Before
    fun freshInstall() = SignedIn.freshInstall()

    @After
    fun stop() = SignedIn.stop(server)

    /**
     * The list belongs to the single fragment that implements NavigationCallback; single throws if
     * there is none or more than one.
     */
    private fun MainActivity.list(): RecyclerView =
        supportFragmentManager.fragments.filterIsInstance<NavigationCallback>().single().binding.recyclerFiles

    /** The texts of each row the list shows. */
    private fun MainActivity.rows(): List<List<String>> = list().let { list -> (0 until list.childCount).map { shownTexts(list.getChildAt(it)) } }

    /** Waits until the list shows one row for each of [names]. */
    private fun MainActivity.awaitNames(names: List<String>) = SignedIn.await("the rows of $names, shown: ${rows()}") {
        // Rows match in any order and by containment in a row's texts. Names [B, a.txt] pass for
        // rows [[a.txt, …], [B, …]], while a third row fails the size check. A non-match yields
        // null and await polls again.
        rows().takeIf { rows -> rows.size == names.size && names.all { name -> rows.any { name in it } } }
    }

    @Test
    fun thePrivateFolderListsTheServersItemsAndOpensASubfolderUntilBack() {
        server.addUser("anna", "secret")
        server.putFile("anna", "a.txt", "alpha".toByteArray())
        server.putFile("anna", "B/c.txt", "gamma".toByteArray())
        // logIn yields the intent that MainActivity is started with.
        val main = Robolectric.buildActivity(MainActivity::class.java, SignedIn.logIn(server, "anna", "secret")).setup().get()

        main.awaitNames(listOf("B", "a.txt"))
        // other apps see the same through the documents provider
        val info = ProviderInfo().apply {
            authority = DriveDocumentsProvider.AUTHORITY
            exported = true
            grantUriPermissions = true
            readPermission = Manifest.permission.MANAGE_DOCUMENTS
            writePermission = Manifest.permission.MANAGE_DOCUMENTS
        }
        val provider = Robolectric.buildContentProvider(DriveDocumentsProvider::class.java).create(info).get()
        // Only the first root is read, and its children are expected to be the private folder's
        // items.
        val root = provider.queryRoots(null).use { it.moveToFirst(); it.getString(it.getColumnIndexOrThrow(Root.COLUMN_DOCUMENT_ID)) }
        // generateSequence stops at the first null, which the takeIf gives once moveToNext reports
        // no more rows.
        val documents = provider.queryChildDocuments(root, null, null as String?).use { c ->
            generateSequence { c.takeIf { it.moveToNext() }?.getString(c.getColumnIndexOrThrow(Document.COLUMN_DISPLAY_NAME)) }.toList()
        }
        // The list is sorted because the provider's order isn't part of the check.
        assertEquals(listOf("B", "a.txt"), documents.sorted())
        main.list().let { list -> (0 until list.childCount).map { list.getChildAt(it) }.single { "B" in shownTexts(it) } }.performClick()
        main.awaitNames(listOf("c.txt"))
        main.onBackPressedDispatcher.onBackPressed()
        main.awaitNames(listOf("B", "a.txt"))
        // Back left the subfolder instead of closing the activity.
        assertEquals(false, main.isFinishing)
    }

    @Test
    fun whatMiraSharedWithOskarIsListedInHisSharedFilesAndTheFolderOpens() {
        server.addUser("mira", "secret")
        server.addUser("oskar", "secret")
        server.putFile("mira", "plan.txt", "plan".toByteArray())
        server.putFile("mira", "Trip/route.txt", "route".toByteArray())
        server.putFile("mira", "own.txt", "not shared".toByteArray())
        server.invite("mira", "plan.txt", "oskar", 1)
        server.invite("mira", "Trip", "oskar", 257)
        SignedIn.logIn(server, "oskar", "secret")
        SignedIn.awaitSync()

        val main = SignedIn.openMain(Intent(Intent.ACTION_VIEW, Uri.parse("drive-sampleapp://drive/directoryShared")))
        main.awaitNames(listOf("Trip", "plan.txt"))
        main.list().let { list -> (0 until list.childCount).map { list.getChildAt(it) }.single { "Trip" in shownTexts(it) } }.performClick()
        main.awaitNames(listOf("route.txt"))
    }
}
