package app.files.db;

import entity.DriveMeta;
import g8.Continuation;

/**
 * These are suspend functions seen from Java. The results arrive through the raw continuation.
 */
public interface DriveStateDao {
    Object deleteAll(Continuation continuation);

    Object insert(DriveMeta[] driveMetaArr, Continuation continuation);

    /**
     * count limits how many rows are kept.
     */
    Object trimTo(int count, Continuation continuation);

    Object loadLatest(int count, Continuation continuation);

    Object insertAll(DriveMeta[] driveMetaArr, Continuation continuation);
}
