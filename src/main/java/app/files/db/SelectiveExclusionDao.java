package app.files.db;

import D2.A_2;
import D2.s_2;
import D2.v_2;

import model.DriveEvent;

import c8.J_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the SelectiveExclusion table; every call runs through the database helper
 * with a continuation, so results arrive asynchronously.
 */
public final class SelectiveExclusionDao implements DriveEventDao2 {
    private final s_2 database;
    private final D2.k_2 insertAdapter;
    private final A_2 deleteAdapter;

    public SelectiveExclusionDao(s_2 database) {
        this.database = database;
        // Insert aborts on a constraint conflict instead of replacing, so a duplicate key fails
        // the whole batch inside its transaction.
        this.insertAdapter = new D2.k_2(database) {
            @Override
            protected String e() {
                return "INSERT OR ABORT INTO `SelectiveExclusion` (`rootId`,`folderId`,`directory`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            protected void i(I2.k_2 statement, Object entity) {
                bindEntity(statement, (DriveEvent) entity);
            }

            // Binds the columns in insert order; an id of 0 is stored as NULL by the statement
            protected void bindEntity(I2.k_2 statement, DriveEvent entity) {
                if (entity.getRootId() == null) {
                    statement.h0(1);
                } else {
                    statement.r(1, entity.getRootId());
                }
                if (entity.getFolderId() == null) {
                    statement.h0(2);
                } else {
                    statement.r(2, entity.getFolderId());
                }
                if (entity.getDirectory() == null) {
                    statement.h0(3);
                } else {
                    statement.r(3, entity.getDirectory());
                }
                // Bound last because the statement's fourth placeholder wraps it in nullif,
                // letting an id of 0 fall back to an auto-assigned key.
                statement.E(4, entity.getId());
            }
        };
        this.deleteAdapter = new A_2(database) {
            @Override
            public String e() {
                return "DELETE FROM SelectiveExclusion";
            }
        };
    }

    @Override
    public Object getAllEvents(g8.d_2 continuation) {
        v_2 query = v_2.d("SELECT * FROM SelectiveExclusion", 0);
        CancellationSignal cancellationSignal = F2.b_2.a();
        // Read-only query run without a transaction; the cancellation signal lets the caller abort
        // a long scan.
        return D2.f_2.a(this.database, false, cancellationSignal, new Callable() {
            @Override
            public List call() {
                Cursor cursor = F2.b_2.c(SelectiveExclusionDao.this.database, query, false, null);
                try {
                    int rootIdIndex = F2.a_2.d(cursor, "rootId");
                    int folderIdIndex = F2.a_2.d(cursor, "folderId");
                    int directoryIndex = F2.a_2.d(cursor, "directory");
                    int idIndex = F2.a_2.d(cursor, "id");
                    // Presized from the cursor count; an empty table yields an empty list, never
                    // null.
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
                        // A NULL id reads back as 0 through getInt.
                        event.setId(cursor.getInt(idIndex));
                        items.add(event);
                    }
                    return items;
                } finally {
                    // The cursor is closed and the query released even when reading a row throws.
                    cursor.close();
                    query.n();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearEvents(g8.d_2 continuation) {
        return D2.f_2.b(this.database, true, new Callable() {
            @Override
            public J_2 call() {
                // The statement is acquired from the delete adapter and must be handed back in the
                // outer finally, whether or not the delete succeeds.
                I2.k_2 statement = SelectiveExclusionDao.this.deleteAdapter.b();
                try {
                    SelectiveExclusionDao.this.database.e();
                    try {
                        statement.s();
                        // Marks success before ending; if execution throws, ending the transaction
                        // without this rolls the delete back.
                        SelectiveExclusionDao.this.database.D();
                        return J_2.a;
                    } finally {
                        SelectiveExclusionDao.this.database.j();
                    }
                } finally {
                    SelectiveExclusionDao.this.deleteAdapter.h(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertEvents(final DriveEvent[] events, g8.d_2 continuation) {
        return D2.f_2.b(this.database, true, new Callable() {
            @Override
            public List call() {
                // All inserts share one transaction, so an aborting row leaves none of the batch
                // stored.
                SelectiveExclusionDao.this.database.e();
                try {
                    // Returns the row ids in the order of the events array.
                    List ids = SelectiveExclusionDao.this.insertAdapter.m(events);
                    SelectiveExclusionDao.this.database.D();
                    return ids;
                } finally {
                    SelectiveExclusionDao.this.database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByRootId(String rootId, g8.d_2 continuation) {
        v_2 query = v_2.d("SELECT * FROM SelectiveExclusion WHERE rootId = ?", 1);
        // A null rootId would bind as text, and rootId = NULL never matches, so null-root rows
        // cannot be found this way.
        query.r(1, rootId);
        CancellationSignal cancellationSignal = F2.b_2.a();
        return D2.f_2.a(this.database, false, cancellationSignal, new Callable() {
            @Override
            public List call() {
                Cursor cursor = F2.b_2.c(SelectiveExclusionDao.this.database, query, false, null);
                try {
                    int rootIdIndex = F2.a_2.d(cursor, "rootId");
                    int folderIdIndex = F2.a_2.d(cursor, "folderId");
                    int directoryIndex = F2.a_2.d(cursor, "directory");
                    int idIndex = F2.a_2.d(cursor, "id");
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
                    query.n();
                }
            }
        }, continuation);
    }

    /**
     * Returns an immutable empty list; callers must not add to it.
     */
    public static List emptyExclusions() {
        List excluded = Collections.emptyList();

        return excluded;
    }
}
