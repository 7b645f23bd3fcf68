/*
 * Checks the Room database DriveDatabase under Robolectric by writing rows through one DAO and
 * reading them back through that same DAO's queries. Each test gets a database built on the file
 * drive.db before it runs, and the database is closed after it. The tests cover fileInfoDao for
 * file rows, selectiveExclusionDao for events and driveMetaDao for stored states. Ids returned by
 * the inserts are copied back onto the entities, so that later updates, deletes and lookups
 * address the same rows.
 */
package com.calralia.drive.database

import androidx.room.Room
import app.timeline.DriveMeta
import kotlinx.coroutines.runBlocking
import model.DriveEvent
import model.FileInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DriveDatabaseTest {

    private lateinit var db: DriveDatabase

    @Before
    fun open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DriveDatabase::class.java, "drive.db").build()
    }

    @After
    fun close() = db.close()

    @Test
    fun opensAtVersion16() {
        // Reading writableDatabase makes Room open the file, which creates the schema and sets its
        // version.
        assertEquals(16, db.openHelper.writableDatabase.version)
    }

    @Test
    fun filesComeBackByFolderIdAndSearch() = runBlocking {
        val dao = db.fileInfoDao
        val folder = FileInfo("root", "/Photos")
        // insert returns the new row ids. The folder's id is copied back here so that the two
        // children built from it point at this row, which loadChildren then finds.
        folder.id = dao.insert(arrayOf(folder)).first().toInt()
        val image = FileInfo(folder, "beach.jpg").apply { contentType = "image/jpeg"; isFavorite = true }
        val note = FileInfo(folder, "note.txt")
        val ids = dao.insert(arrayOf(image, note))

        assertEquals(listOf("beach.jpg", "note.txt"), dao.loadChildren(folder.id).map { it.name })
        assertEquals("/Photos/beach.jpg", dao.loadById(ids[0].toInt())!!.path)
        assertEquals(folder.id, dao.loadByDirectory("root", "/Photos")!!.id)
        // The term matches only the image's name, so the text file is not returned.
        assertEquals(listOf("beach.jpg"), dao.searchImages("bea", 10, listOf(".drivepart")).map { it.name })
        // An empty term still returns the one favorite image, so here the favorite flag alone
        // decides the result.
        assertEquals(listOf("beach.jpg"), dao.searchFavoriteMedia("", 10, emptyList<String>()).map { it.name })
        assertEquals(listOf("note.txt"), dao.searchExistingPreliminary("note", 10, listOf(0), emptyList<String>()).map { it.name })
    }

    @Test
    fun updateAndDeleteShowInTheNextQuery() = runBlocking {
        val dao = db.fileInfoDao
        val file = FileInfo("root", "/")
        file.fileName = "a.txt"
        // The generated id has to be stored on the object; otherwise the update and delete below
        // would address no row.
        file.id = dao.insert(arrayOf(file)).first().toInt()

        file.fileName = "b.txt"
        dao.update(arrayOf(file))
        assertEquals("b.txt", dao.loadByPath("root", "/", "b.txt")!!.fileName)

        dao.delete(arrayOf(file))
        assertNull(dao.loadById(file.id))
        // The table is empty again after the delete, so no stray row was left by the update.
        assertEquals(0, dao.countAll())
    }

    @Test
    fun eventAndStateTablesKeepWhatIsWritten() = runBlocking {
        val exclusions = db.selectiveExclusionDao
        exclusions.insertEvents(arrayOf(DriveEvent("r1", "r1", "/")))
        assertEquals(listOf("r1"), exclusions.getEventsByRootId("r1").map { it.folderId })

        val states = db.driveMetaDao
        val state = DriveMeta().apply { parentId = 7; payload = "zipped" }
        // insertAll returns the row id, which is kept as revision. upsertAll then replaces this
        // row instead of adding a second one, and getAllStates finds exactly one.
        state.revision = states.insertAll(arrayOf(state)).first().toInt()
        state.payload = "rezipped"
        states.upsertAll(arrayOf(state))
        // getLastStates looks the state up by its parentId of 7 and sees the replaced payload.
        assertEquals("rezipped", states.getLastStates(7)!!.payload)
        assertEquals(1, states.getAllStates().size)
    }
}
