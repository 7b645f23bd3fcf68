/*
 * Declares coroutine-style (Continuation-taking) operations over DriveMeta records: loading all of
 * them or one by an int id, inserting or upserting arrays, and deleting by an int id.
 */
package app.files.db;

import app.timeline.DriveMeta;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface DriveStateDao {
    Object getAllStates(Continuation<? super List<DriveMeta>> continuation);

    Object insertAll(DriveMeta[] driveMetaArr, Continuation<? super List<Long>> continuation);

    Object getLastStates(int infoId, Continuation<? super DriveMeta> continuation);

    Object deleteOlderThan(int infoId, Continuation<? super Unit> continuation);

    Object upsertAll(DriveMeta[] driveMetaArr, Continuation<? super Unit> continuation);
}
