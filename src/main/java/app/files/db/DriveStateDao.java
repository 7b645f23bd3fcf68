package app.files.db;

import app.timeline.DriveMeta;
import kotlin.coroutines.Continuation;

/**
 * These are suspend functions seen from Java. The results arrive through the raw continuation.
 */
public interface DriveStateDao {
    Object getAllStates(Continuation continuation);

    Object insertAll(DriveMeta[] driveMetaArr, Continuation continuation);

    Object getLastStates(int infoId, Continuation continuation);

    Object deleteOlderThan(int infoId, Continuation continuation);

    Object upsertAll(DriveMeta[] driveMetaArr, Continuation continuation);
}
