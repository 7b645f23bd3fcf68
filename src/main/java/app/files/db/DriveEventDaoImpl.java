/*
 * Implements the event data access contract with Room over the DriveEvent table, mapping
 * ServerEvent fields to columns: timestamp to id, eventId to rootId, data to type, startTime to
 * observed, endTime to preceded and payload to data. The type enum is stored as its constant name
 * by typeToString and read back by stringToType, so the two switches must stay in step. Writes run
 * through CoroutinesRoom.execute with the transaction flag set and wrap the work in an explicit
 * begin/successful/end sequence. Reads build and bind a RoomSQLiteQuery on the calling thread,
 * then run it in a Callable that closes the cursor and releases the query in a finally block.
 */
package app.files.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import kotlin.Unit;
import drive.timeline.event.Event;
import app.timeline.ServerEvent;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DriveEventDaoImpl implements DriveEventDao {
    /**
     * Shared by every operation, both to run the coroutine callables and to open transactions and
     * cursors.
     */
    private final RoomDatabase database;
    /**
     * Used by both insert and insertAll, so its column order and bindings decide how every new row
     * is written.
     */
    private final EntityInsertionAdapter<ServerEvent> insertionAdapter;

    /**
     * Used only by update. Its statement matches rows on id, so the entity's timestamp selects
     * which row changes.
     */
    private final EntityDeletionOrUpdateAdapter<ServerEvent> updateAdapter;

    /**
     * Pooled statement that clears the whole table; acquire and release must be paired, as
     * deleteAll does.
     */
    private final SharedSQLiteStatement deleteAdapter;

    /**
     * The adapters only describe their SQL and bindings here; they are used by the DAO methods
     * below.
     */
    public DriveEventDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ServerEvent>(database) {

            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a timestamp of 0 into NULL for the id column, so 0 is never
                // written as an id. OR ABORT makes a constraint violation fail the statement with
                // an exception rather than replacing or skipping the row.
                return "INSERT OR ABORT INTO `DriveEvent` (`id`,`rootId`,`type`,`observed`,`preceded`,`data`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final ServerEvent entity) {
                // Parameter positions follow the column list: 1 id, 2 rootId, 3 type, 4 observed,
                // 5 preceded, 6 data.
                statement.bindLong(1, (long)entity.getTimestamp());
                if (entity.getEventId() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, entity.getEventId());
                }
                if (entity.getData() == null) {
                    statement.bindNull(3);
                }
                else {
                    // A non-null type is stored as its enum name; a constant missing from
                    // typeToString makes the insert throw before anything is written.
                    statement.bindString(3, typeToString(entity.getData()));
                }
                if (entity.getStartTime() == null) {
                    statement.bindNull(4);
                }
                else {
                    // startTime is a boxed Long, so the null check above must come first to avoid
                    // an unboxing exception.
                    statement.bindLong(4, entity.getStartTime());
                }
                if (entity.getEndTime() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, entity.getEndTime());
                }
                if (entity.getPayload() == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, entity.getPayload());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ServerEvent>(database) {

            @Override
            protected String createQuery() {
                // The SET list writes id as well, but it is bound from the same timestamp as the
                // WHERE clause, so the id is set to the value it already has. A timestamp that
                // matches no row changes nothing and raises no error.
                return "UPDATE OR ABORT `DriveEvent` SET `id` = ?,`rootId` = ?,`type` = ?,`observed` = ?,`preceded` = ?,`data` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final ServerEvent entity) {
                statement.bindLong(1, (long)entity.getTimestamp());
                if (entity.getEventId() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, entity.getEventId());
                }
                if (entity.getData() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, typeToString(entity.getData()));
                }
                if (entity.getStartTime() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindLong(4, entity.getStartTime());
                }
                if (entity.getEndTime() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, entity.getEndTime());
                }
                if (entity.getPayload() == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, entity.getPayload());
                }
                // Seventh parameter, the WHERE id value, which decides which row is updated.
                statement.bindLong(7, (long)entity.getTimestamp());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Removes every row, with no filter.
                return "DELETE FROM DriveEvent";
            }
        };
    }

    /**
     * Converts each listed enum constant to its exact name, for example FILE_ADDED to
     * "FILE_ADDED". The default branch throws IllegalArgumentException for any constant not
     * listed, so a new enum value must be added here and in stringToType before it can be stored
     * or queried.
     */
    private String typeToString(final Event.Data.DataType dataType) {
        switch (dataType) {
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + dataType);
            }
            case PRECURSOR: {
                return "PRECURSOR";
            }
            case FILE_UPLOADING: {
                return "FILE_UPLOADING";
            }
            case FILE_DOWNLOADING: {
                return "FILE_DOWNLOADING";
            }
            case DIRECTORY_ADDED: {
                return "DIRECTORY_ADDED";
            }
            case DIRECTORY_MOVED: {
                return "DIRECTORY_MOVED";
            }
            case DIRECTORY_RENAMED: {
                return "DIRECTORY_RENAMED";
            }
            case DIRECTORY_DELETED: {
                return "DIRECTORY_DELETED";
            }
            case DIRECTORY_INVITED: {
                return "DIRECTORY_INVITED";
            }
            case DIRECTORY_UNINVITED: {
                return "DIRECTORY_UNINVITED";
            }
            case DIRECTORY_LINK_CREATED: {
                return "DIRECTORY_LINK_CREATED";
            }
            case DIRECTORY_LINK_DELETED: {
                return "DIRECTORY_LINK_DELETED";
            }
            case DIRECTORY_ERROR: {
                return "DIRECTORY_ERROR";
            }
            case FILE_ADDED: {
                return "FILE_ADDED";
            }
            case FILE_MOVED: {
                return "FILE_MOVED";
            }
            case FILE_RENAMED: {
                return "FILE_RENAMED";
            }
            case FILE_UPDATED: {
                return "FILE_UPDATED";
            }
            case FILE_DELETED: {
                return "FILE_DELETED";
            }
            case FILE_INVITED: {
                return "FILE_INVITED";
            }
            case FILE_UNINVITED: {
                return "FILE_UNINVITED";
            }
            case FILE_LINK_CREATED: {
                return "FILE_LINK_CREATED";
            }
            case FILE_LINK_DELETED: {
                return "FILE_LINK_DELETED";
            }
            case FILE_ERROR: {
                return "FILE_ERROR";
            }
            case CAMERA_DIRECTORY_ADDED: {
                return "CAMERA_DIRECTORY_ADDED";
            }
            case CAMERA_DIRECTORY_MOVED: {
                return "CAMERA_DIRECTORY_MOVED";
            }
            case CAMERA_DIRECTORY_RENAMED: {
                return "CAMERA_DIRECTORY_RENAMED";
            }
            case CAMERA_FILE_ADDED: {
                return "CAMERA_FILE_ADDED";
            }
            case SYNC_ERROR: {
                return "SYNC_ERROR";
            }
        }
    }

    /**
     * Inverse of typeToString. A stored string with no matching case throws
     * IllegalArgumentException, which fails the whole read it occurs in. A null argument would
     * throw in the string switch, so the callers check cursor.isNull before calling this.
     */
    private Event.Data.DataType stringToType(final String s) {
        switch (s) {
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + s);
            }
            case "PRECURSOR":{
                return Event.Data.DataType.PRECURSOR;
            }
            case "FILE_UPLOADING": {
                return Event.Data.DataType.FILE_UPLOADING;
            }
            case "FILE_DOWNLOADING": {
                return Event.Data.DataType.FILE_DOWNLOADING;
            }
            case "DIRECTORY_ADDED": {
                return Event.Data.DataType.DIRECTORY_ADDED;
            }
            case "DIRECTORY_MOVED": {
                return Event.Data.DataType.DIRECTORY_MOVED;
            }
            case "DIRECTORY_RENAMED": {
                return Event.Data.DataType.DIRECTORY_RENAMED;
            }
            case "DIRECTORY_DELETED": {
                return Event.Data.DataType.DIRECTORY_DELETED;
            }
            case "DIRECTORY_INVITED": {
                return Event.Data.DataType.DIRECTORY_INVITED;
            }
            case "DIRECTORY_UNINVITED": {
                return Event.Data.DataType.DIRECTORY_UNINVITED;
            }
            case "DIRECTORY_LINK_CREATED": {
                return Event.Data.DataType.DIRECTORY_LINK_CREATED;
            }
            case "DIRECTORY_LINK_DELETED": {
                return Event.Data.DataType.DIRECTORY_LINK_DELETED;
            }
            case "DIRECTORY_ERROR": {
                return Event.Data.DataType.DIRECTORY_ERROR;
            }
            case "FILE_ADDED": {
                return Event.Data.DataType.FILE_ADDED;
            }
            case "FILE_MOVED": {
                return Event.Data.DataType.FILE_MOVED;
            }
            case "FILE_RENAMED": {
                return Event.Data.DataType.FILE_RENAMED;
            }
            case "FILE_UPDATED": {
                return Event.Data.DataType.FILE_UPDATED;
            }
            case "FILE_DELETED": {
                return Event.Data.DataType.FILE_DELETED;
            }
            case "FILE_INVITED": {
                return Event.Data.DataType.FILE_INVITED;
            }
            case "FILE_UNINVITED": {
                return Event.Data.DataType.FILE_UNINVITED;
            }
            case "FILE_LINK_CREATED": {
                return Event.Data.DataType.FILE_LINK_CREATED;
            }
            case "FILE_LINK_DELETED": {
                return Event.Data.DataType.FILE_LINK_DELETED;
            }
            case "FILE_ERROR": {
                return Event.Data.DataType.FILE_ERROR;
            }
            case "CAMERA_DIRECTORY_ADDED": {
                return Event.Data.DataType.CAMERA_DIRECTORY_ADDED;
            }
            case "CAMERA_DIRECTORY_MOVED": {
                return Event.Data.DataType.CAMERA_DIRECTORY_MOVED;
            }
            case "CAMERA_DIRECTORY_RENAMED": {
                return Event.Data.DataType.CAMERA_DIRECTORY_RENAMED;
            }
            case "CAMERA_FILE_ADDED": {
                return Event.Data.DataType.CAMERA_FILE_ADDED;
            }
            case "SYNC_ERROR": {
                return Event.Data.DataType.SYNC_ERROR;
            }
        }
    }

    /**
     * This DAO needs no external type converters, because enum conversion is done by the two
     * private switches above.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List<ServerEvent> list, final Continuation<? super List<Long>> continuation) {
        // The second argument tells Room the callable runs in a transaction, and the result is
        // delivered through the continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                // One transaction covers the whole list, so either all rows are inserted or, if
                // any insert throws, endTransaction rolls back without a prior
                // setTransactionSuccessful and none remain.
                DriveEventDaoImpl.this.database.beginTransaction();
                try {
                    // Returns the row ids in the same order as the input list.
                    final List<Long> ids = DriveEventDaoImpl.this.insertionAdapter.insertAndReturnIdsList(list);
                    DriveEventDaoImpl.this.database.setTransactionSuccessful();
                    return ids;
                }
                finally {
                    DriveEventDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getIdsPrecededBefore(final long before, final Continuation<? super List<Long>> continuation) {
        // Binding happens on the calling thread before the callable runs; the query object is
        // released only in the callable's finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM DriveEvent WHERE preceded < ?", 1);
        query.bindLong(1, before);
        // false marks a plain read, and the cancellation signal lets cancelling the coroutine
        // interrupt the query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                final Cursor cursor = DBUtil.query(DriveEventDaoImpl.this.database, query, false, null);
                try {
                    // The cursor's row count sizes the list up front, so it does not grow during
                    // the loop.
                    final ArrayList arrayList = new ArrayList<Long>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getLong(0));
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Builds one placeholder per element at run time. Example: rootIds [a, b] and types
     * [FILE_ADDED] give "SELECT * FROM DriveEvent WHERE rootId IN (?,?) AND type IN (?)" with
     * three arguments: a at 1, b at 2, "FILE_ADDED" at 3.
     */
    @Override
    public Object loadByRootsAndTypes(final List<String> rootIds, final List<? extends Event.Data.DataType> types, final Continuation<? super List<ServerEvent>> continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM DriveEvent WHERE rootId IN (");
        final int size = rootIds.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") AND type IN (");
        final int size2 = types.size();
        StringUtil.appendPlaceholders(builder, size2);
        builder.append(")");
        final String string = builder.toString();
        // The argument count must equal the total number of placeholders written into the SQL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(string, size + size2);
        int argIndex = 1;
        for (final String rootId : rootIds) {
            query.bindString(argIndex, rootId);
            ++argIndex;
        }
        // Type arguments start right after the last root id, at size + 1.
        int typeArgIndex = size + 1;
        for (final Event.Data.DataType element : types) {
            // Types are bound as enum names, matching how rows were written by the insertion
            // adapter.
            query.bindString(typeArgIndex, this.typeToString(element));
            ++typeArgIndex;
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ServerEvent>>() {

            @Override
            public List<ServerEvent> call() {
                final Cursor cursor = DBUtil.query(DriveEventDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name because the query uses SELECT *. A missing
                    // column throws rather than reading the wrong index.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int rootIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rootId");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int observedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observed");
                    final int precededIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preceded");
                    final int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    final ArrayList arrayList = new ArrayList<ServerEvent>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ServerEvent event = new ServerEvent();
                        // The id column is read back into timestamp, the reverse of the insert
                        // binding.
                        event.setTimestamp(cursor.getLong(idIndex));
                        String rootIdValue;
                        if (cursor.isNull(rootIdIndex)) {
                            rootIdValue = null;
                        }
                        else {
                            rootIdValue = cursor.getString(rootIdIndex);
                        }
                        event.setEventId(rootIdValue);
                        Event.Data.DataType typeValue;
                        if (cursor.isNull(typeIndex)) {
                            typeValue = null;
                        }
                        else {
                            // An unknown stored type string throws here and aborts the whole list,
                            // not just this row.
                            typeValue = DriveEventDaoImpl.this.stringToType(cursor.getString(typeIndex));
                        }
                        event.setData(typeValue);
                        Long observedValue;
                        if (cursor.isNull(observedIndex)) {
                            observedValue = null;
                        }
                        else {
                            // observed and preceded are read as boxed Longs so that SQL NULL
                            // survives as null rather than 0.
                            observedValue = cursor.getLong(observedIndex);
                        }
                        event.setStartTime(observedValue);
                        Long precededValue;
                        if (cursor.isNull(precededIndex)) {
                            precededValue = null;
                        }
                        else {
                            precededValue = cursor.getLong(precededIndex);
                        }
                        event.setEndTime(precededValue);
                        String dataValue;
                        if (cursor.isNull(dataIndex)) {
                            dataValue = null;
                        }
                        else {
                            dataValue = cursor.getString(dataIndex);
                        }
                        event.setPayload(dataValue);
                        arrayList.add(event);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final ServerEvent serverEvent, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                DriveEventDaoImpl.this.database.beginTransaction();
                try {
                    // Returns the row id of the new row; an OR ABORT conflict throws instead, and
                    // the transaction is rolled back.
                    final Long value = DriveEventDaoImpl.this.insertionAdapter.insertAndReturnId(serverEvent);
                    DriveEventDaoImpl.this.database.setTransactionSuccessful();
                    return value;
                }
                finally {
                    DriveEventDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadByTypes(final List<? extends Event.Data.DataType> types, final long preceded, final Continuation<? super List<ServerEvent>> continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        // Example: types [A, B] and preceded 100 give "... type IN (?,?) AND preceded > ?" with
        // three arguments, A at 1, B at 2 and 100 at 3. The comparison is strict, so a row with
        // preceded exactly 100, or NULL, is excluded.
        builder.append("SELECT * FROM DriveEvent where type IN (");
        final int size = types.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") AND preceded > ");
        builder.append("?");
        final String string = builder.toString();
        final int argCount = size + 1;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(string, argCount);
        int argIndex = 1;
        for (final Event.Data.DataType element : types) {
            query.bindString(argIndex, this.typeToString(element));
            ++argIndex;
        }
        // The preceded value always takes the last position, argCount, after all the type
        // placeholders.
        query.bindLong(argCount, preceded);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ServerEvent>>() {
            @Override
            public List<ServerEvent> call() {
                final Cursor cursor = DBUtil.query(DriveEventDaoImpl.this.database, query, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int rootIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rootId");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int observedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observed");
                    final int precededIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preceded");
                    final int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    final ArrayList arrayList = new ArrayList<ServerEvent>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ServerEvent event = new ServerEvent();
                        event.setTimestamp(cursor.getLong(idIndex));
                        String rootIdValue;
                        if (cursor.isNull(rootIdIndex)) {
                            rootIdValue = null;
                        }
                        else {
                            rootIdValue = cursor.getString(rootIdIndex);
                        }
                        event.setEventId(rootIdValue);
                        Event.Data.DataType typeValue;
                        if (cursor.isNull(typeIndex)) {
                            typeValue = null;
                        }
                        else {
                            typeValue = DriveEventDaoImpl.this.stringToType(cursor.getString(typeIndex));
                        }
                        event.setData(typeValue);
                        Long observedValue;
                        if (cursor.isNull(observedIndex)) {
                            observedValue = null;
                        }
                        else {
                            observedValue = cursor.getLong(observedIndex);
                        }
                        event.setStartTime(observedValue);
                        Long precededValue;
                        if (cursor.isNull(precededIndex)) {
                            precededValue = null;
                        }
                        else {
                            precededValue = cursor.getLong(precededIndex);
                        }
                        event.setEndTime(precededValue);
                        String dataValue;
                        if (cursor.isNull(dataIndex)) {
                            dataValue = null;
                        }
                        else {
                            dataValue = cursor.getString(dataIndex);
                        }
                        event.setPayload(dataValue);
                        arrayList.add(event);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadPrecursor(final String rootId, final long preceded, final Event.Data.DataType type, final Continuation<? super ServerEvent> continuation) {
        // Sorts matching rows by observed, newest first, and keeps one. In SQLite, NULLs sort last
        // in descending order, so a row with NULL observed is chosen only if no matching row has a
        // value.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DriveEvent WHERE rootId = ? AND preceded > ? AND type = ? ORDER BY observed DESC LIMIT 1", 3);
        query.bindString(1, rootId);
        query.bindLong(2, preceded);
        // The type must be non-null, since typeToString switches on it; the defaults helper
        // supplies PRECURSOR when it is omitted.
        query.bindString(3, this.typeToString(type));
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<ServerEvent>() {
            @Override
            public ServerEvent call() {
                final Cursor cursor = DBUtil.query(DriveEventDaoImpl.this.database, query, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int rootIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rootId");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int observedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observed");
                    final int precededIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preceded");
                    final int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    ServerEvent serverEvent;
                    // An empty result makes the method resolve to null rather than throw.
                    if (cursor.moveToFirst()) {
                        serverEvent = new ServerEvent();
                        serverEvent.setTimestamp(cursor.getLong(idIndex));
                        String rootIdValue;
                        if (cursor.isNull(rootIdIndex)) {
                            rootIdValue = null;
                        }
                        else {
                            rootIdValue = cursor.getString(rootIdIndex);
                        }
                        serverEvent.setEventId(rootIdValue);
                        Event.Data.DataType typeValue;
                        if (cursor.isNull(typeIndex)) {
                            typeValue = null;
                        }
                        else {
                            typeValue = DriveEventDaoImpl.this.stringToType(cursor.getString(typeIndex));
                        }
                        serverEvent.setData(typeValue);
                        Long observedValue;
                        if (cursor.isNull(observedIndex)) {
                            observedValue = null;
                        }
                        else {
                            observedValue = cursor.getLong(observedIndex);
                        }
                        serverEvent.setStartTime(observedValue);
                        Long precededValue;
                        if (cursor.isNull(precededIndex)) {
                            precededValue = null;
                        }
                        else {
                            precededValue = cursor.getLong(precededIndex);
                        }
                        serverEvent.setEndTime(precededValue);
                        String dataValue;
                        if (cursor.isNull(dataIndex)) {
                            dataValue = null;
                        }
                        else {
                            dataValue = cursor.getString(dataIndex);
                        }
                        serverEvent.setPayload(dataValue);
                    }
                    else {
                        serverEvent = null;
                    }
                    return serverEvent;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // Runs as a write, but the statement comes from the shared pool, so it is reused instead
        // of compiled on every call.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired outside the transaction so that the outer finally releases it even if
                // beginTransaction or the delete throws.
                final SupportSQLiteStatement acquire = DriveEventDaoImpl.this.deleteAdapter.acquire();
                Unit instance;
                try {
                    DriveEventDaoImpl.this.database.beginTransaction();
                    try {
                        // The affected row count is not used.
                        acquire.executeUpdateDelete();
                        DriveEventDaoImpl.this.database.setTransactionSuccessful();
                        instance = Unit.INSTANCE;
                    }
                    finally {
                        DriveEventDaoImpl.this.database.endTransaction();
                    }
                }
                finally {
                    DriveEventDaoImpl.this.deleteAdapter.release(acquire);
                }
                return instance;
            }
        }, continuation);
    }

    @Override
    public Object load(final List<String> rootIds, final long preceded, final List<? extends Event.Data.DataType> types, final Continuation<? super List<ServerEvent>> continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        // Example: rootIds [r1], types [PRECURSOR] and preceded 50 give "... rootId IN (?) AND
        // type NOT IN (?)AND  preceded > ? ORDER BY observed DESC", with r1 at 1, "PRECURSOR" at 2
        // and 50 at 3. SQL needs no space between the closing parenthesis and AND.
        builder.append("SELECT * FROM DriveEvent WHERE rootId IN (");
        final int size = rootIds.size();
        StringUtil.appendPlaceholders(builder, size);
        // NOT IN turns types into an exclusion list. Rows with a NULL type never pass a NOT IN
        // test in SQL, so they are not returned.
        builder.append(") AND type NOT IN (");
        final int size2 = types.size();
        StringUtil.appendPlaceholders(builder, size2);
        builder.append(")");
        builder.append("AND  preceded > ");
        builder.append("?");
        builder.append(" ORDER BY observed DESC");
        final String string = builder.toString();
        // Total arguments: one per root id, one per excluded type, and one for preceded.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(string, size + 1 + size2);
        int argIndex = 1;
        for (final String rootId : rootIds) {
            query.bindString(argIndex, rootId);
            ++argIndex;
        }
        int typeArgIndex = size + 1;
        for (final Event.Data.DataType element : types) {
            query.bindString(typeArgIndex, this.typeToString(element));
            ++typeArgIndex;
        }
        // After the loop, typeArgIndex equals size + size2 + 1, the position of the single
        // preceded placeholder.
        query.bindLong(typeArgIndex, preceded);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ServerEvent>>() {
            @Override
            public List<ServerEvent> call() {
                final Cursor cursor = DBUtil.query(DriveEventDaoImpl.this.database, query, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int rootIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rootId");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int observedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observed");
                    final int precededIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preceded");
                    final int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    // Rows keep the observed DESC order from the query, so the first element is
                    // the newest event.
                    final ArrayList arrayList = new ArrayList<ServerEvent>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ServerEvent event = new ServerEvent();
                        event.setTimestamp(cursor.getLong(idIndex));
                        String rootIdValue;
                        if (cursor.isNull(rootIdIndex)) {
                            rootIdValue = null;
                        }
                        else {
                            rootIdValue = cursor.getString(rootIdIndex);
                        }
                        event.setEventId(rootIdValue);
                        Event.Data.DataType typeValue;
                        if (cursor.isNull(typeIndex)) {
                            typeValue = null;
                        }
                        else {
                            typeValue = DriveEventDaoImpl.this.stringToType(cursor.getString(typeIndex));
                        }
                        event.setData(typeValue);
                        Long observedValue;
                        if (cursor.isNull(observedIndex)) {
                            observedValue = null;
                        }
                        else {
                            observedValue = cursor.getLong(observedIndex);
                        }
                        event.setStartTime(observedValue);
                        Long precededValue;
                        if (cursor.isNull(precededIndex)) {
                            precededValue = null;
                        }
                        else {
                            precededValue = cursor.getLong(precededIndex);
                        }
                        event.setEndTime(precededValue);
                        String dataValue;
                        if (cursor.isNull(dataIndex)) {
                            dataValue = null;
                        }
                        else {
                            dataValue = cursor.getString(dataIndex);
                        }
                        event.setPayload(dataValue);
                        arrayList.add(event);
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final ServerEvent[] array, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                DriveEventDaoImpl.this.database.beginTransaction();
                try {
                    // Runs the UPDATE once per array element, all inside the one transaction, so
                    // one failure rolls back every element.
                    DriveEventDaoImpl.this.updateAdapter.handleMultiple(array);
                    DriveEventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    DriveEventDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIds(final List<Long> ids, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The SQL is built inside the callable because its placeholder count depends on
                // the list size; the statement is compiled anew on each call. Example: ids [3, 7]
                // give "DELETE FROM DriveEvent WHERE id in (?,?)".
                final StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM DriveEvent WHERE id in (");
                StringUtil.appendPlaceholders(builder, ids.size());
                builder.append(")");
                final String string = builder.toString();
                final SupportSQLiteStatement statement = DriveEventDaoImpl.this.database.compileStatement(string);
                int argIndex = 1;
                for (final Long id : ids) {
                    // Each Long is unboxed here, so a null element throws NullPointerException
                    // before the transaction begins.
                    statement.bindLong(argIndex, id);
                    ++argIndex;
                }
                // The transaction covers only the execution; the values are already bound to the
                // compiled statement.
                DriveEventDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    DriveEventDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    DriveEventDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

}
