/*
 * Encodes request bodies with the app's Json and compares them with exact expected strings, then
 * writes a large body through the upload progress wrapper. The exact strings pin key names, field
 * order and which values are written, so a change to any of them fails the comparison. The
 * progress case writes ProgressRequestBody into an in-memory Buffer and records each running total
 * that its listener reports.
 */
package drive.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.drive.InfoStoreActionData;
import app.drive.JsonProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 10 and 26: request bodies as the server receives them, and upload progress. */
@RunWith(RobolectricTestRunner.class)
public class RequestBodiesTest {
    /**
     * Running totals from the progress listener, in the order reported; JUnit makes a new instance
     * per test, so each test starts with an empty list.
     */
    private final List<Long> totals = new ArrayList<>();

    @Test
    public void syncFilesPartCarriesDefaultsAndBothVersionLists() {
        MultipleSyncFilesPartData data = new MultipleSyncFilesPartData(
                Collections.singletonList(new MultipleSyncFilesPartDataVersion("a.jpg", "c1")),
                Collections.singletonList(new MultipleSyncFilesPartDataVersion("a.jpg", "c0")));
        // The constructor arguments are positional and appear in the JSON in this order: module,
        // action, diagnostics, apiVersion, driveMeta, session, device, root, path, columns,
        // client, version, data.
        MultipleSyncFilesPart part = new MultipleSyncFilesPart("drive", "syncfiles", false, 7, "inline",
                "sess-1", "Pixel 5", "9", "/Photos", "703,4,5,753,750", "client-id", "4.0.7", data);

        String json = JsonProvider.getJson().encodeToString(MultipleSyncFilesPart.Companion.serializer(), part);

        // The false diagnostics value appears in the output, so a change that leaves it out fails
        // this comparison.
        assertEquals("{\"module\":\"drive\",\"action\":\"syncfiles\",\"diagnostics\":false,\"apiVersion\":7,"
                + "\"driveMeta\":\"inline\",\"session\":\"sess-1\",\"device\":\"Pixel 5\",\"root\":\"9\","
                + "\"path\":\"/Photos\",\"columns\":\"703,4,5,753,750\",\"client\":\"client-id\",\"version\":\"4.0.7\","
                + "\"data\":{\"clientVersions\":[{\"name\":\"a.jpg\",\"checksum\":\"c1\"}],"
                + "\"originalVersions\":[{\"name\":\"a.jpg\",\"checksum\":\"c0\"}]}}", json);
    }

    @Test
    public void infoStoreDeleteBatchIsAnArrayOfParts() {
        // fromActionData fills in module, action and hardDelete itself. From InfoStoreActionData,
        // the first value becomes folder, the second becomes id, and the third becomes timestamp.
        List<MultipleInfoStoreDeletePart> batch = Arrays.asList(
                MultipleInfoStoreDeletePart.Companion.fromActionData(new InfoStoreActionData("31", "31/7", 1700000000000L)),
                MultipleInfoStoreDeletePart.Companion.fromActionData(new InfoStoreActionData("31", "31/8", 1700000000000L)));
        KSerializer<List<MultipleInfoStoreDeletePart>> serializer =
                BuiltinSerializersKt.ListSerializer(MultipleInfoStoreDeletePart.Companion.serializer());

        // ListSerializer wraps the element serializer, so the batch goes out as one JSON array
        // with one object per delete.
        String json = JsonProvider.getJson().encodeToString(serializer, batch);

        assertEquals("[{\"module\":\"infostore\",\"action\":\"delete\",\"hardDelete\":true,"
                + "\"data\":[{\"id\":\"31/7\",\"folder\":\"31\"}],\"timestamp\":1700000000000},"
                + "{\"module\":\"infostore\",\"action\":\"delete\",\"hardDelete\":true,"
                + "\"data\":[{\"id\":\"31/8\",\"folder\":\"31\"}],\"timestamp\":1700000000000}]", json);
    }

    @Test
    public void progressBodyReportsGrowingTotalsUpToItsLength() throws Exception {
        // 3 × 8192 + 100 = 24676 bytes, more than three 8 KiB buffers. That is large enough for
        // the write to report progress in several steps, which the size check below needs.
        byte[] content = new byte[3 * 8192 + 100];
        Arrays.fill(content, (byte) 'x');
        // A null media type gives a body of exactly these bytes. The listener receives each
        // increment and keeps the running sum.
        RequestBody body = new ProgressRequestBody(RequestBody.create(content, null), new ProgressListener() {
            long total;

            @Override
            public void onBytesWritten(long byteCount) {
                total += byteCount;
                totals.add(total);
            }
        });
        Buffer sink = new Buffer();

        body.writeTo(sink);

        // There must be more than one report, each total must be strictly above the one before,
        // and the last must equal contentLength. Together these show that progress grows and ends
        // at the full length.
        assertTrue(totals.size() > 1);
        for (int i = 1; i < totals.size(); i++) {
            assertTrue(totals.get(i) > totals.get(i - 1));
        }
        assertEquals(body.contentLength(), (long) totals.get(totals.size() - 1));
        // The wrapper must pass every byte through to the sink, not only count it.
        assertEquals(content.length, sink.size());
    }
}
