package app.files.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import c8.J_2;

import D2.A_2;
import D2.s_2;
import D2.v_2;

import entity.DriveMeta;

import I2.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the DriveMeta table. Every public operation returns through the continuation, so
 * results arrive asynchronously rather than as the returned Object's value.
 */
public final class DriveMetaDaoImpl implements DriveStateDao {
    private final s_2 database;
    private final D2.k_2 insertionAdapter;
    private final D2.j_2 updateAdapter;
    private final A_2 deleteByInfoIdStatement;
    private final A_2 deleteAllStatement;

    public DriveMetaDaoImpl(s_2 database) {
        this.database = database;

        insertionAdapter = new D2.k_2(database) {
            @Override
            protected String e() {
                // nullif(?, 0) turns an id of 0 into NULL so the database assigns a new
                // autoincrement id; any nonzero id is inserted as given, and a clash aborts the
                // insert.
                return "INSERT OR ABORT INTO `DriveMeta` (`id`,`infoId`,`content`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void i(k_2 statement, Object entity) {
                bind(statement, (DriveMeta) entity);
            }

            // Binds id, infoId and content to parameters 1 to 3 in column order. A null infoId or
            // content is bound as SQL NULL, not as 0 or an empty string.
            protected void bind(k_2 statement, DriveMeta driveMeta) {
                statement.E(1, driveMeta.getId());

                if (driveMeta.getInfoId() == null) {
                    statement.h0(2);
                } else {
                    statement.E(2, driveMeta.getInfoId().intValue());
                }

                if (driveMeta.getContent() == null) {
                    statement.h0(3);
                } else {
                    statement.r(3, driveMeta.getContent());
                }
            }
        };

        updateAdapter = new D2.j_2(database) {
            @Override
            protected String e() {
                // The id is bound twice, as the new value and as the WHERE key, so a row is
                // matched by its own id and an entity whose id is not in the table updates
                // nothing.
                return "UPDATE OR ABORT `DriveMeta` SET `id` = ?,`infoId` = ?,`content` = ? WHERE `id` = ?";
            }

            @Override
            protected void i(k_2 statement, Object entity) {
                bind(statement, (DriveMeta) entity);
            }

            protected void bind(k_2 statement, DriveMeta driveMeta) {
                statement.E(1, driveMeta.getId());

                if (driveMeta.getInfoId() == null) {
                    statement.h0(2);
                } else  {
                    statement.E(2, driveMeta.getInfoId().intValue());
                }

                if (driveMeta.getContent() == null) {
                    statement.h0(3);
                } else {
                    statement.r(3, driveMeta.getContent());
                }

                // Parameter 4 is the WHERE id; it must stay last to match the placeholder order of
                // the UPDATE.
                statement.E(4, driveMeta.getId());
            }
        };

        deleteByInfoIdStatement = new A_2(database) {
            @Override
            public String e() {
                return "DELETE FROM DriveMeta WHERE infoId = ?";
            }
        };

        deleteAllStatement = new A_2(database) {
            @Override
            public String e() {
                return "DELETE FROM DriveMeta";
            }
        };
    }

    // Accessors used by the anonymous callables
    static s_2 getDatabase(DriveMetaDaoImpl dao) {
        return dao.database;
    }

    static D2.k_2 getInsertionAdapter(DriveMetaDaoImpl dao) {
        return dao.insertionAdapter;
    }

    static A_2 getDeleteByInfoIdStatement(DriveMetaDaoImpl dao) {
        return dao.deleteByInfoIdStatement;
    }

    static D2.j_2 getUpdateAdapter(DriveMetaDaoImpl dao) {
        return dao.updateAdapter;
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAllStates(g8.d_2 continuation) {
        final v_2 query = v_2.d("SELECT * FROM DriveMeta", 0);
        CancellationSignal cancellationSignal = F2.b_2.a();
        return D2.f_2.a(this.database, false, cancellationSignal, new Callable() {
            @Override
            public List call() {
                // The cursor and the query are released in finally, so they are freed even when
                // reading a row throws.
                Cursor cursor = F2.b_2.c(getDatabase(DriveMetaDaoImpl.this), query, false, null);

                try {
                    int i = F2.a_2.d(cursor, "id");
                    int i2 = F2.a_2.d(cursor, "infoId");
                    int i3 = F2.a_2.d(cursor, "content");
                    List arrayList = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        DriveMeta driveMeta = new DriveMeta();
                        driveMeta.setId(cursor.getInt(i));
                        // Null columns stay null in the entity instead of becoming 0 through
                        // getInt.
                        driveMeta.setInfoId(cursor.isNull(i2) ? null : Integer.valueOf(cursor.getInt(i2)));
                        driveMeta.setContent(cursor.isNull(i3) ? null : cursor.getString(i3));
                        arrayList.add(driveMeta);
                    }

                    return arrayList;
                } finally {
                    cursor.close();
                    query.n();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final DriveMeta[] driveMetas, g8.d_2 continuationArg) {
        // The second argument is true here and false for the reads, marking this call as a write
        // inside a transaction.
        return D2.f_2.b(this.database, true, new Callable() {
            @Override
            public List call() {
                // Begin, mark successful, then end in finally. If the adapter throws, the success
                // mark is skipped and the whole batch is rolled back rather than partly inserted.
                getDatabase(DriveMetaDaoImpl.this).e();

                try {
                    List result = getInsertionAdapter(DriveMetaDaoImpl.this).m(driveMetas);
                    getDatabase(DriveMetaDaoImpl.this).D();
                    return result;
                } finally {
                    getDatabase(DriveMetaDaoImpl.this).j();
                }
            }
        }, continuationArg);
    }

    @Override
    public Object getLastStates(final int infoId, g8.d_2 continuation) {
        final v_2 query = v_2.d("SELECT * FROM DriveMeta WHERE infoId = ?", 1);
        query.E(1, infoId);
        CancellationSignal cancellationSignal = F2.b_2.a();
        return D2.f_2.a(this.database, false, cancellationSignal, new Callable() {
            @Override
            public DriveMeta call() {
                DriveMeta driveMeta = null;
                Cursor cursor = F2.b_2.c(getDatabase(DriveMetaDaoImpl.this), query, false, null);

                try {
                    int i = F2.a_2.d(cursor, "id");
                    int i2 = F2.a_2.d(cursor, "infoId");
                    int i3 = F2.a_2.d(cursor, "content");
                    if (cursor.moveToFirst()) {
                        driveMeta = new DriveMeta();
                        driveMeta.setId(cursor.getInt(i));
                        driveMeta.setInfoId(cursor.isNull(i2) ? null : Integer.valueOf(cursor.getInt(i2)));
                        driveMeta.setContent(cursor.isNull(i3) ? null : cursor.getString(i3));
                    }

                    return driveMeta;
                } finally {
                    cursor.close();
                    query.n();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteOlderThan(final int infoId, g8.d_2 continuationArg) {
        return D2.f_2.b(this.database, true, new Callable() {
            @Override
            public J_2 call() {
                J_2 result;
                k_2 statement = getDeleteByInfoIdStatement(DriveMetaDaoImpl.this).b();
                statement.E(1, infoId);

                try {
                    getDatabase(DriveMetaDaoImpl.this).e();

                    try {
                        statement.s();
                        getDatabase(DriveMetaDaoImpl.this).D();
                        result = J_2.a;
                    } finally {
                        getDatabase(DriveMetaDaoImpl.this).j();
                    }

                    return result;
                } finally {
                    // The acquired statement is handed back in the outer finally, so it is
                    // returned even when the transaction fails.
                    getDeleteByInfoIdStatement(DriveMetaDaoImpl.this).h(statement);
                }
            }
        }, continuationArg);
    }

    @Override
    public Object upsertAll(final DriveMeta[] driveMetas, g8.d_2 continuationArg) {
        return D2.f_2.b(this.database, true, new Callable() {
            @Override
            public J_2 call() {
                getDatabase(DriveMetaDaoImpl.this).e();

                try {
                    getUpdateAdapter(DriveMetaDaoImpl.this).j(driveMetas);
                    getDatabase(DriveMetaDaoImpl.this).D();
                    return J_2.a;
                } finally {
                    getDatabase(DriveMetaDaoImpl.this).j();
                }
            }
        }, continuationArg);
    }
}
