/*
 * Room data access object for the SelectiveExclusion table, storing DriveEvent rows of rootId,
 * folderId, directory and id. Each operation goes to CoroutinesRoom.execute with the caller's
 * Continuation, so it runs as a suspending call. Reads map cursor rows back to DriveEvent objects,
 * and inserts go through an insertion adapter inside one transaction. Clearing deletes every row
 * through a shared statement. Every method uses the database passed in, and both adapters are
 * created once in the constructor and reused.
 */
package app.files.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.DriveEvent;


import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SelectiveExclusionDao implements DriveEventDao2 {
    private final RoomDatabase database;
    /**
     * Prepared insert, reused across calls, that binds one DriveEvent per row.
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Shared DELETE statement. acquire hands out the cached statement, or a new one if it is in
     * use, and release returns it.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public SelectiveExclusionDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // INSERT OR ABORT turns a constraint conflict into an exception. insertEvents then
                // leaves its transaction unmarked, so the whole batch is rolled back.
                return "INSERT OR ABORT INTO `SelectiveExclusion` (`rootId`,`folderId`,`directory`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (DriveEvent) entity);
            }

            // Binds the columns in insert order; an id of 0 is stored as NULL by the statement
            protected void bindEntity(SupportSQLiteStatement statement, DriveEvent entity) {
                // Null strings must go through bindNull. Parameter positions 1 to 4 follow the
                // column list in the query.
                if (entity.getRootId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRootId());
                }
                if (entity.getFolderId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFolderId());
                }
                if (entity.getDirectory() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDirectory());
                }
                statement.bindLong(4, entity.getId());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SelectiveExclusion";
            }
        };
    }

    @Override
    public Object getAllEvents(Continuation continuation) {
        // Query with zero parameters, taken from Room's pool. It is released in the finally block
        // once the rows are read, so each call needs its own query object.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SelectiveExclusion", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false runs the read without a transaction; the cancellation signal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(SelectiveExclusionDao.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so a missing column throws instead of reading
                    // the wrong index.
                    int rootIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rootId");
                    int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
                    int directoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directory");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Sized from the row count; an empty table gives an empty list, never null.
                    List items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String entity;
                        if (cursor.isNull(rootIdIndex)) {
                            entity = null;
                        } else {
                            entity = cursor.getString(rootIdIndex);
                        }

                        String folderId = cursor.isNull(folderIdIndex) ? null : cursor.getString(folderIdIndex);
                        String directory = cursor.isNull(directoryIndex) ? null : cursor.getString(directoryIndex);
                        DriveEvent event = new DriveEvent(entity, folderId, directory);
                        // The id is set after construction because the three-argument constructor
                        // takes only the string columns. A NULL id reads as 0 through getInt.
                        event.setId(cursor.getInt(idIndex));
                        items.add(event);
                    }
                    return items;
                } finally {
                    // The cursor is closed and the query released even if mapping throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearEvents(Continuation continuation) {
        // true marks this as a transactional write for CoroutinesRoom. The delete also runs
        // between beginTransaction and endTransaction, and setTransactionSuccessful is reached
        // only if executeUpdateDelete returns.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = SelectiveExclusionDao.this.deleteAdapter.acquire();
                try {
                    SelectiveExclusionDao.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        SelectiveExclusionDao.this.database.setTransactionSuccessful();
                        // Unit is the Kotlin result of a suspend function that returns no value.
                        return Unit.INSTANCE;
                    } finally {
                        SelectiveExclusionDao.this.database.endTransaction();
                    }
                } finally {
                    // The statement goes back to the shared adapter whether the delete succeeded
                    // or threw.
                    SelectiveExclusionDao.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertEvents(final DriveEvent[] events, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public List call() {
                SelectiveExclusionDao.this.database.beginTransaction();
                try {
                    // Returns one row id per event, in array order; an empty array inserts nothing
                    // and yields an empty list.
                    List ids = SelectiveExclusionDao.this.insertAdapter.insertAndReturnIdsList(events);
                    // Reached only if every insert succeeded; otherwise endTransaction rolls back
                    // all rows from this call.
                    SelectiveExclusionDao.this.database.setTransactionSuccessful();
                    return ids;
                } finally {
                    SelectiveExclusionDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEventsByRootId(String rootId, Continuation continuation) {
        // Rows whose rootId is NULL never match, because comparing NULL with = is never true in
        // SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SelectiveExclusion WHERE rootId = ?", 1);
        query.bindString(1, rootId);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // Same row mapping as getAllEvents, limited to one root.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(SelectiveExclusionDao.this.database, query, false, null);
                try {
                    int rootIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rootId");
                    int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
                    int directoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directory");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    List items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String entity;
                        if (cursor.isNull(rootIdIndex)) {
                            entity = null;
                        } else {
                            entity = cursor.getString(rootIdIndex);
                        }

                        String folderId = cursor.isNull(folderIdIndex) ? null : cursor.getString(folderIdIndex);
                        String directory = cursor.isNull(directoryIndex) ? null : cursor.getString(directoryIndex);
                        DriveEvent event = new DriveEvent(entity, folderId, directory);
                        event.setId(cursor.getInt(idIndex));
                        items.add(event);
                    }
                    return items;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the shared immutable empty list from Collections, so callers cannot add to it.
     */
    public static List emptyExclusions() {
        List excluded = Collections.emptyList();

        return excluded;
    }
}
