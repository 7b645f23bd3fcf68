/*
 * Decodes sample server replies with the app's Json and each reply type's serializer, then checks
 * the getters the app reads. The decode helper accepts any serializer and casts the result to
 * whatever type the caller assigns, so each test names its reply type only once. The cases are a
 * config reply with quota entries looked up by type, a folder list, a sync reply whose actions
 * become commands in order, and an error envelope whose warnings arrive either as one object or as
 * an array.
 */
package drive.net.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.drive.JsonProvider;

import drive.model.commands.BaseCommand;

import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's replies decode through the app's own serializers and the app's Json. */
@RunWith(RobolectricTestRunner.class)
public class ServerRepliesTest {

    /**
     * The cast is unchecked because of erasure: a serializer for another type fails only at the
     * caller's assignment, with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T> T decode(KSerializer<?> serializer, String json) {
        return (T) JsonProvider.getJson().decodeFromString(serializer, json);
    }

    @Test
    public void configReplyGivesSettingsAndQuotaByType() {
        // The trailing "unknown" key decodes only if the app's Json ignores unknown keys, so this
        // case checks that setting too.
        Config config = decode(Config.Companion.serializer(), "{\"data\":{"
                + "\"quota\":[{\"type\":\"file\",\"limit\":100,\"use\":7},{\"type\":\"storage\",\"limit\":5000,\"use\":1200}],"
                + "\"serverVersion\":\"8.21\",\"supportedApiVersion\":3,\"capabilities\":[\"trash\",\"guard\"],"
                + "\"localizedFolderNames\":{\"/Documents\":\"Dokumente\"},\"hasTrashFolder\":true,\"unknown\":1}}");

        assertFalse(config.hasErrorId());
        assertEquals("8.21", config.getServerVersion());
        assertEquals(3, config.getSupportedApiVersion());
        assertEquals(List.of("trash", "guard"), config.getCapabilities());
        assertEquals("Dokumente", config.getLocalizedFolderNames().get("/Documents"));
        assertTrue(config.hasTrashFolder());
        // maxConcurrentSyncFiles is absent from the JSON, so 10 comes from the reply type's
        // default.
        assertEquals(10, config.getMaxConcurrentSyncFiles());
        assertEquals(1200L, config.getQuota("storage").getUse());
        assertEquals(100L, config.getQuota("file").getLimit());
        // A type with no quota entry gives null rather than throwing.
        assertNull(config.getQuota("mail"));
    }

    @Test
    public void folderListGivesEachSubfolder() {
        Subfolders reply = decode(Subfolders.Companion.serializer(), "{\"data\":["
                + "{\"id\":\"31\",\"path\":\"/Documents\",\"name\":\"Documents\",\"has_subfolders\":true},"
                + "{\"id\":\"32\",\"path\":\"/Photos\",\"name\":\"Photos\",\"not_synchronizable\":true}]}");

        List<?> folders = reply.getFolders();
        assertEquals(2, folders.size());
        // The elements are cast because the list is read as List<?> here; the JSON "id" is read
        // back through getFolderId.
        assertEquals("31", ((Subfolder) folders.get(0)).getFolderId());
        assertEquals("/Photos", ((Subfolder) folders.get(1)).getPath());
    }

    @Test
    public void syncReplyGivesTheCommandsInOrder() {
        Commands reply = decode(Commands.Companion.serializer(), "{\"data\":{\"actions\":["
                + "{\"action\":\"download\",\"path\":\"/Photos\",\"newVersion\":{\"name\":\"a.jpg\",\"checksum\":\"9e1f\"},"
                + "\"totalLength\":2048,\"modified\":1700000000000},"
                + "{\"action\":\"error\",\"path\":\"/Photos\",\"error\":{\"code\":\"FLS-0017\",\"error\":\"Quota exceeded\"}}]}}");

        // The reply iterates over its commands in the order of the actions array. A download
        // action and an error action both decode into BaseCommand.
        Iterator<BaseCommand> commands = reply.iterator();
        BaseCommand download = commands.next();
        assertEquals("download", download.getAction());
        assertEquals("9e1f", download.getNewVersion().getChecksum());
        assertEquals(2048L, download.getTotalLength());
        assertEquals(1700000000000L, download.getModified());
        BaseCommand error = commands.next();
        assertEquals("FLS-0017", error.getError().getCode());
        // Exactly two actions were sent, so a third command must not appear.
        assertFalse(commands.hasNext());
    }

    @Test
    public void errorEnvelopeGivesCodeCategoryAndWarnings() {
        // An error reply is decoded with the same Config serializer as a success. Its envelope
        // fields are read from the Config object even though no data is present.
        Config reply = decode(Config.Companion.serializer(), "{\"error\":\"Your session expired.\",\"error_desc\":\"Session expired\","
                + "\"error_id\":\"-1234-5\",\"categories\":\"SESSION_INVALID\",\"code\":\"SES-0203\","
                + "\"warnings\":{\"error\":\"Folder skipped\",\"code\":\"FLD-0003\",\"categories\":\"WARNING\"}}");

        assertTrue(reply.hasErrorId());
        assertEquals("SES-0203", reply.getCode());
        assertEquals("Session expired", reply.getErrorDesc());
        // The category and the code SES-0203 are expected to match SESSION_INVALID together with
        // GROUP_SESSION, and the code alone is expected not to match GROUP_MULTI_FACTOR.
        assertTrue(reply.matches(ErrorCategory.SESSION_INVALID, ErrorCode.GROUP_SESSION));
        assertFalse(reply.matchesCode(ErrorCode.GROUP_MULTI_FACTOR));
        // Warnings given as a single object still read back as a list of one.
        assertEquals(1, reply.getWarnings().size());
        assertEquals("Folder skipped", reply.getWarnings().get(0).getError());

        // The same field given as an array keeps its order, and a reply without error_id reports
        // hasErrorId as false.
        OxResponse listed = decode(OxResponse.Companion.serializer(),
                "{\"warnings\":[{\"error\":\"first\"},{\"error\":\"second\"}]}");
        assertEquals("second", listed.getWarnings().get(1).getError());
        assertFalse(listed.hasErrorId());
    }
}
