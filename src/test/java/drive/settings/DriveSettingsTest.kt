/*
 * Checks the settings store against the default shared preferences, the root id table after
 * RootManager.loadRoots, and the file checksum helper. AppContext.attach runs with the Robolectric
 * application before each test. Values written through DriveSettings are read back both from the
 * default shared preferences directly and through DriveSettings' typed getters.
 */
package drive.settings

import androidx.preference.PreferenceManager
import app.context.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DriveSettingsTest {

    @Before
    fun attach() {
        AppContext.attach(RuntimeEnvironment.getApplication())
    }

    @Test
    fun writtenSettingsAreStoredAndUnsetOnesGiveTheirDefaults() {
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mServerBaseUrl", "http://localhost:18080")
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadEnabled", true)

        val stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        assertEquals("http://localhost:18080", stored.getString("com.calralia.drive.model.Settings.mServerBaseUrl", null))
        assertTrue(DriveSettings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadEnabled"))
        // An unset key gives the caller's default from getString, and -1 from getInt when no
        // default is passed.
        assertEquals("fallback", DriveSettings.getString("never.written", "fallback"))
        assertEquals(-1, DriveSettings.getInt("never.written"))
        // 1073741824 is 1024 × 1024 × 1024, one GiB in bytes.
        assertEquals(1073741824L, DriveSettings.getDefaultFolderSizeLimit().toLong())
    }

    @Test
    fun rootIdsByTypeAfterLoadRoots() {
        // The roots are stored as one JSON object mapping id to type name; loadRoots must run
        // before the lookups can use it.
        DriveSettings.putPreference("com.calralia.drive.io.rootIds", """{"7":"Private","15":"Public","10":"Shared"}""")

        RootManager.loadRoots()

        assertEquals("7", RootManager.getRootIdForType(SearchScopeType.Private))
        assertEquals("15", RootManager.getRootIdForType(SearchScopeType.Public))
        assertEquals("10", RootManager.getRootIdForType(SearchScopeType.Shared))
        // The lookup works both ways: from type to id and from id back to type.
        assertEquals(SearchScopeType.Private, RootManager.getRootType("7"))
    }

    @Test
    fun fileChecksumIsTheMd5OfTheBytes() {
        val file = File.createTempFile("checksum", ".txt").apply { writeText("The quick brown fox jumps over the lazy dog") }

        // The expected value is the MD5 digest of the written text as 32 lower-case hex digits.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", computeFileChecksum(file))
    }
}
