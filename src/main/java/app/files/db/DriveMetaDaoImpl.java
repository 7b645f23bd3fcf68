/*
 * Room-backed access to the DriveMeta table, where a DriveMeta's revision maps to column id,
 * parentId to infoId and payload to content. The constructor builds the adapters and shared
 * statements once against the given database, and every call reuses them. Each public method wraps
 * its work in a Callable that CoroutinesRoom.execute runs for the supplied Continuation. Reads
 * pass a cancellation signal and turn cursor rows back into DriveMeta objects. Writes open their
 * own transaction and commit only when every step has completed.
 */
package app.files.db;

import android.database.Cursor;
import android.os.CancellationSignal;


import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.timeline.DriveMeta;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DriveMetaDaoImpl implements DriveStateDao {
    /**
     * The one database that all adapters, statements and callables use; the callables reach it
     * through the static accessors below.
     */
    private final RoomDatabase database;
    /**
     * Binds a DriveMeta into the INSERT statement; insertAll is the only caller.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Binds a DriveMeta into the UPDATE statement; upsertAll is the only caller.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Compiled once and shared; each use must pair acquire with release so the statement can be
     * handed out again.
     */
    private final SharedSQLiteStatement deleteByInfoIdStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public DriveMetaDaoImpl(RoomDatabase database) {
        this.database = database;

        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an exception, so
                // insertAll's transaction ends without being marked successful and is rolled back.
                // nullif(?, 0) sends NULL in place of a revision of 0.
                return "INSERT OR ABORT INTO `DriveMeta` (`id`,`infoId`,`content`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Bridges the untyped adapter callback to the typed overload below.
                bind(statement, (DriveMeta) entity);
            }

            protected void bind(SupportSQLiteStatement statement, DriveMeta driveMeta) {
                // Parameter 1 is the id column, filled from the revision.
                statement.bindLong(1, driveMeta.getRevision());

                if (driveMeta.getParentId() == null) {
                    statement.bindNull(2);
                } else {
                    // The boxed parent id is bound as a long; a null parent goes in as SQL NULL.
                    statement.bindLong(2, driveMeta.getParentId().intValue());
                }

                if (driveMeta.getPayload() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, driveMeta.getPayload());
                }
            }
        };

        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // The row is matched by id and id is set to the same value, so the key never
                // changes; an entity whose id has no row changes nothing.
                return "UPDATE OR ABORT `DriveMeta` SET `id` = ?,`infoId` = ?,`content` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (DriveMeta) entity);
            }

            protected void bind(SupportSQLiteStatement statement, DriveMeta driveMeta) {
                statement.bindLong(1, driveMeta.getRevision());

                if (driveMeta.getParentId() == null) {
                    statement.bindNull(2);
                } else  {
                    statement.bindLong(2, driveMeta.getParentId().intValue());
                }

                if (driveMeta.getPayload() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, driveMeta.getPayload());
                }

                // Parameter 4 is the WHERE key, the revision again; for revision 7 this gives SET
                // id = 7 ... WHERE id = 7.
                statement.bindLong(4, driveMeta.getRevision());
            }
        };

        deleteByInfoIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Bound with the caller's infoId on each use in deleteOlderThan.
                return "DELETE FROM DriveMeta WHERE infoId = ?";
            }
        };

        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM DriveMeta";
            }
        };
    }

    // Accessors used by the anonymous callables
    static RoomDatabase getDatabase(DriveMetaDaoImpl dao) {
        return dao.database;
    }

    static EntityInsertionAdapter getInsertionAdapter(DriveMetaDaoImpl dao) {
        return dao.insertionAdapter;
    }

    static SharedSQLiteStatement getDeleteByInfoIdStatement(DriveMetaDaoImpl dao) {
        return dao.deleteByInfoIdStatement;
    }

    static EntityDeletionOrUpdateAdapter getUpdateAdapter(DriveMetaDaoImpl dao) {
        return dao.updateAdapter;
    }

    /**
     * Returns Collections.emptyList(), which is immutable and shared, so callers must not add to
     * it.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllStates(Continuation continuation) {
        // Taken from Room's query pool with zero arguments; the finally block below must release
        // it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DriveMeta", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened for this read; the cancellation signal lets a
        // cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(getDatabase(DriveMetaDaoImpl.this), query, false, null);

                try {
                    // Column positions are looked up once by name, and the call throws if a column
                    // is missing, so a schema mismatch fails before any row is read.
                    int i = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "infoId");
                    int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    // Sized to the row count so the list does not grow while rows are added.
                    List arrayList = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        DriveMeta driveMeta = new DriveMeta();
                        driveMeta.setRevision(cursor.getInt(i));
                        // getInt cannot report NULL, so isNull is checked first to keep a missing
                        // parent apart from parent 0.
                        driveMeta.setParentId(cursor.isNull(i2) ? null : Integer.valueOf(cursor.getInt(i2)));
                        driveMeta.setPayload(cursor.isNull(i3) ? null : cursor.getString(i3));
                        arrayList.add(driveMeta);
                    }

                    return arrayList;
                } finally {
                    // Runs even when mapping throws, so the cursor is closed and the pooled query
                    // is given back on every path.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final DriveMeta[] driveMetas, Continuation continuationArg) {
        // true runs the callable in Room's transaction context; writes take no cancellation
        // signal.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public List call() {
                // One explicit transaction around the whole array makes the insert all-or-nothing:
                // endTransaction without setTransactionSuccessful rolls every row back.
                getDatabase(DriveMetaDaoImpl.this).beginTransaction();

                try {
                    // Returns one row id per entity, in the order of the array.
                    List result = getInsertionAdapter(DriveMetaDaoImpl.this).insertAndReturnIdsList(driveMetas);
                    getDatabase(DriveMetaDaoImpl.this).setTransactionSuccessful();
                    return result;
                } finally {
                    getDatabase(DriveMetaDaoImpl.this).endTransaction();
                }
            }
        }, continuationArg);
    }

    @Override
    public Object getLastStates(final int infoId, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DriveMeta WHERE infoId = ?", 1);
        // The id is bound before the callable is built, so the query already carries it when it
        // runs.
        query.bindLong(1, infoId);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public DriveMeta call() {
                DriveMeta driveMeta = null;
                Cursor cursor = DBUtil.query(getDatabase(DriveMetaDaoImpl.this), query, false, null);

                try {
                    int i = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "infoId");
                    int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    // Only the first matching row is mapped and the result is null when there is
                    // none; the query has no ORDER BY, so SQLite picks which row comes first.
                    if (cursor.moveToFirst()) {
                        driveMeta = new DriveMeta();
                        driveMeta.setRevision(cursor.getInt(i));
                        driveMeta.setParentId(cursor.isNull(i2) ? null : Integer.valueOf(cursor.getInt(i2)));
                        driveMeta.setPayload(cursor.isNull(i3) ? null : cursor.getString(i3));
                    }

                    return driveMeta;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteOlderThan(final int infoId, Continuation continuationArg) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                Unit result;
                // Acquired before the transaction and released in the outer finally, so the
                // statement is given back even if beginTransaction or the delete throws.
                SupportSQLiteStatement statement = getDeleteByInfoIdStatement(DriveMetaDaoImpl.this).acquire();
                statement.bindLong(1, infoId);

                try {
                    getDatabase(DriveMetaDaoImpl.this).beginTransaction();

                    try {
                        // Removes every row whose infoId equals the argument; the row count is
                        // dropped and Unit is returned.
                        statement.executeUpdateDelete();
                        getDatabase(DriveMetaDaoImpl.this).setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        getDatabase(DriveMetaDaoImpl.this).endTransaction();
                    }

                    return result;
                } finally {
                    getDeleteByInfoIdStatement(DriveMetaDaoImpl.this).release(statement);
                }
            }
        }, continuationArg);
    }

    @Override
    public Object upsertAll(final DriveMeta[] driveMetas, Continuation continuationArg) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                getDatabase(DriveMetaDaoImpl.this).beginTransaction();

                try {
                    // handleMultiple runs the update once per entity; the surrounding transaction
                    // commits them together or not at all.
                    getUpdateAdapter(DriveMetaDaoImpl.this).handleMultiple(driveMetas);
                    getDatabase(DriveMetaDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    getDatabase(DriveMetaDaoImpl.this).endTransaction();
                }
            }
        }, continuationArg);
    }
}
