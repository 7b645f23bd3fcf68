/*
 * Reads and writes the FileInfo table through Room. Each public method binds its arguments into
 * SQL and runs it with CoroutinesRoom.execute, which suspends the caller and resumes it through
 * the continuation. Reads build FileInfo objects with readFileInfo or return narrower shapes such
 * as ids, counts and projections. Writes of whole entities use the three adapters from the
 * constructor, and every write runs inside a transaction that rolls back on failure. A folder is
 * stored as a row with a null fileName whose directory is its own path, and a file row holds its
 * folder's path in directory; the path queries rely on this.
 */
package app.files.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.FileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the FileInfo table. Every public operation returns through the continuation.
 */
public final class FileInfoDaoImpl implements FileInfoDao {
    /**
     * The Room database that every query and statement runs on; the transactions begun by the
     * write methods are also taken on it.
     */
    private final RoomDatabase database;
    /**
     * Writes whole FileInfo rows with INSERT OR ABORT; only insert uses it, and insert wraps each
     * batch in one transaction.
     */
    private final EntityInsertionAdapter<FileInfo> insertionAdapter;
    /**
     * Rewrites every column of the row whose id matches each given entity; only update uses it.
     */
    private final EntityDeletionOrUpdateAdapter<FileInfo> updateAdapter;
    /**
     * Deletes rows by the id of each given entity and ignores the entity's other fields; only
     * delete uses it.
     */
    private final EntityDeletionOrUpdateAdapter<FileInfo> deletionAdapter;

    /**
     * Builds the three adapters that the entity-level writes share. Each adapter pairs a SQL
     * template from createQuery with a bind method. The placeholder numbers in bind follow the
     * column order of that template, so a column added to one must be added to the other at the
     * same position, or values land in the wrong columns.
     */
    public FileInfoDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FileInfo>(database) {
            @Override
            protected String createQuery() {
                // Parameter 2 is wrapped in nullif(?, 0), so an entity whose id is 0 is written
                // with a NULL id and any other id is stored as given; where id is the table's
                // integer primary key, SQLite then picks the id itself. OR ABORT makes a
                // constraint violation fail the statement with an exception instead of replacing
                // or skipping the row.
                return "INSERT OR ABORT INTO `FileInfo` (`rootId`,`id`,`parentId`,`directory`,`fileName`,`syncType`,`creationDate`,`lastModified`,`lastUsedDate`,`assetUri`,`contentType`,`thumbnailUrl`,`previewUrl`,`deleted`,`favorite`,`fileSize`,`localHashcode`,`hashcode`,`offlineAvailability`,`receivedBytes`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final FileInfo fileInfo) {
                // Placeholders are numbered from 1 in the order of the column list: rootId is 1,
                // id is 2, and so on up to receivedBytes at 20.
                statement.bindString(1, fileInfo.getRootId());
                statement.bindLong(2, fileInfo.getId());
                // Nullable columns are bound as SQL NULL when their getter returns null, because
                // the Android statement's bindString rejects a null value; every nullable text and
                // integer column goes through this check.
                if (fileInfo.getParentId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, fileInfo.getParentId());
                }
                // rootId (above) and directory are bound without a null check, so an entity must
                // have both set before it is written.
                statement.bindString(4, fileInfo.getDirectory());
                if (fileInfo.getFileName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, fileInfo.getFileName());
                }
                // syncType, the three dates, fileSize, offlineAvailability and receivedBytes are
                // bound as integers without a null check.
                statement.bindLong(6, fileInfo.getSyncType());
                statement.bindLong(7, fileInfo.getCreationDate());
                statement.bindLong(8, fileInfo.getLastModified());
                statement.bindLong(9, fileInfo.getLastUsedDate());
                if (fileInfo.getAssetUri() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, fileInfo.getAssetUri());
                }
                if (fileInfo.getContentType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, fileInfo.getContentType());
                }
                if (fileInfo.getThumbnailUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, fileInfo.getThumbnailUrl());
                }
                if (fileInfo.getPreviewUrl() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, fileInfo.getPreviewUrl());
                }
                // Booleans are stored as 1 and 0. readFileInfo turns any non-zero value back into
                // true, and the queries below compare against these numbers with deleted = 0 and
                // favorite = 1.
                statement.bindLong(14, fileInfo.isDeleted() ? 1 : 0);
                statement.bindLong(15, fileInfo.isFavorite() ? 1 : 0);
                statement.bindLong(16, fileInfo.getFileSize());
                if (fileInfo.getLocalHashcode() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, fileInfo.getLocalHashcode());
                }
                if (fileInfo.getHashcode() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, fileInfo.getHashcode());
                }
                statement.bindLong(19, fileInfo.getOfflineAvailability());
                statement.bindLong(20, fileInfo.getReceivedBytes());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FileInfo>(database) {
            @Override
            protected String createQuery() {
                // Every column is written from the entity, including id itself, and the row is
                // chosen by the id bound last. When no row has that id, nothing changes and no
                // error is raised.
                return "UPDATE OR ABORT `FileInfo` SET `rootId` = ?,`id` = ?,`parentId` = ?,`directory` = ?,`fileName` = ?,`syncType` = ?,`creationDate` = ?,`lastModified` = ?,`lastUsedDate` = ?,`assetUri` = ?,`contentType` = ?,`thumbnailUrl` = ?,`previewUrl` = ?,`deleted` = ?,`favorite` = ?,`fileSize` = ?,`localHashcode` = ?,`hashcode` = ?,`offlineAvailability` = ?,`receivedBytes` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final FileInfo fileInfo) {
                // Parameters 1 to 20 are bound exactly as in the insert adapter; only the WHERE
                // parameter is added at the end.
                statement.bindString(1, fileInfo.getRootId());
                statement.bindLong(2, fileInfo.getId());
                if (fileInfo.getParentId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, fileInfo.getParentId());
                }
                statement.bindString(4, fileInfo.getDirectory());
                if (fileInfo.getFileName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, fileInfo.getFileName());
                }
                statement.bindLong(6, fileInfo.getSyncType());
                statement.bindLong(7, fileInfo.getCreationDate());
                statement.bindLong(8, fileInfo.getLastModified());
                statement.bindLong(9, fileInfo.getLastUsedDate());
                if (fileInfo.getAssetUri() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, fileInfo.getAssetUri());
                }
                if (fileInfo.getContentType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, fileInfo.getContentType());
                }
                if (fileInfo.getThumbnailUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, fileInfo.getThumbnailUrl());
                }
                if (fileInfo.getPreviewUrl() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, fileInfo.getPreviewUrl());
                }
                statement.bindLong(14, fileInfo.isDeleted() ? 1 : 0);
                statement.bindLong(15, fileInfo.isFavorite() ? 1 : 0);
                statement.bindLong(16, fileInfo.getFileSize());
                if (fileInfo.getLocalHashcode() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, fileInfo.getLocalHashcode());
                }
                if (fileInfo.getHashcode() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, fileInfo.getHashcode());
                }
                statement.bindLong(19, fileInfo.getOfflineAvailability());
                statement.bindLong(20, fileInfo.getReceivedBytes());
                // Parameter 21 fills the WHERE clause with the same id as parameter 2, so the
                // update keeps the row's id and touches only that row.
                statement.bindLong(21, fileInfo.getId());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FileInfo>(database) {
            @Override
            protected String createQuery() {
                // Only the entity's id is read, so a row is deleted even when its other stored
                // fields differ from the entity's.
                return "DELETE FROM `FileInfo` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final FileInfo fileInfo) {
                statement.bindLong(1, fileInfo.getId());
            }
        };
    }

    /**
     * Returns no type converters: every FileInfo column is read and written here as a string, an
     * integer or a boolean, without conversion.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds a FileInfo from the cursor's current row. Columns are found by name, so the method
     * works with any SELECT * whatever the column order, and getColumnIndexOrThrow raises an
     * exception when a query leaves a column out. For that reason the narrower projections use
     * their own readers. Nullable columns are checked with isNull first, so a NULL becomes null
     * instead of a number or text.
     */
    private static FileInfo readFileInfo(final Cursor cursor) {
        final FileInfo fileInfo = new FileInfo();
        // rootId and directory are read without an isNull check, matching the adapters, which also
        // bind them without one.
        fileInfo.setRootId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "rootId")));
        fileInfo.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
        final int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
        // parentId is boxed so that a top-level row keeps a null parent; the parentId IS ? queries
        // below compare against this null.
        fileInfo.setParentId(cursor.isNull(parentIdIndex) ? null : Integer.valueOf(cursor.getInt(parentIdIndex)));
        fileInfo.setDirectory(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "directory")));
        final int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
        fileInfo.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
        fileInfo.setSyncType(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "syncType")));
        fileInfo.setCreationDate(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "creationDate")));
        fileInfo.setLastModified(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastModified")));
        fileInfo.setLastUsedDate(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastUsedDate")));
        final int assetUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assetUri");
        fileInfo.setAssetUri(cursor.isNull(assetUriIndex) ? null : cursor.getString(assetUriIndex));
        final int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
        fileInfo.setContentType(cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex));
        final int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
        fileInfo.setThumbnailUrl(cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex));
        final int previewUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previewUrl");
        fileInfo.setPreviewUrl(cursor.isNull(previewUrlIndex) ? null : cursor.getString(previewUrlIndex));
        fileInfo.setDeleted(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "deleted")) != 0);
        fileInfo.setFavorite(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "favorite")) != 0);
        fileInfo.setFileSize(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "fileSize")));
        final int localHashcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localHashcode");
        fileInfo.setLocalHashcode(cursor.isNull(localHashcodeIndex) ? null : cursor.getString(localHashcodeIndex));
        final int hashcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashcode");
        fileInfo.setHashcode(cursor.isNull(hashcodeIndex) ? null : cursor.getString(hashcodeIndex));
        fileInfo.setOfflineAvailability(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "offlineAvailability")));
        fileInfo.setReceivedBytes(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "receivedBytes")));
        return fileInfo;
    }

    /**
     * Reads a row of the id, parentId, directory, favorite projection by position: 0 is id, 1 is
     * parentId (null kept), 2 is directory and 3 is favorite as a boolean. loadFavorite and
     * loadFavorites select exactly these columns in this order. Changing either select list
     * without changing these positions mixes up the fields.
     */
    private static FileInfoFavorite readFavorite(final Cursor cursor) {
        return new FileInfoFavorite(cursor.getInt(0), cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1)), cursor.getString(2), cursor.getInt(3) != 0);
    }

    /**
     * Loads the row with the given id, or null when none exists. The query comes from Room's pool
     * sized for one argument and runs on Room's query executor through CoroutinesRoom.execute
     * while the caller is suspended. Rows marked deleted are returned too, because no deleted
     * filter is applied.
     */
    @Override
    public Object loadById(final int id, final Continuation continuation) {
        // The argument count given to acquire must equal the placeholders in the SQL, because the
        // query binds exactly that many arguments when it runs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE id = ?", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, id);
        _argIndex++;
        // The signal is handed to CoroutinesRoom.execute, which cancels it when the calling
        // coroutine is cancelled; the false before it means the read isn't wrapped in a
        // transaction.
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<FileInfo>() {
            @Override
            public FileInfo call() {
                // The false argument opens the cursor on the database directly instead of on a
                // copy held in memory.
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    // moveToFirst is false on an empty result, which turns a missing id into null
                    // instead of a read from an empty cursor.
                    return cursor.moveToFirst() ? readFileInfo(cursor) : null;
                } finally {
                    // The cursor is closed and the pooled query is released in finally, so both
                    // happen even when reading a row throws. A released query goes back to the
                    // pool and must not be used again; every read method below follows this
                    // pattern.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByPath(final String rootId, final String path, final Continuation continuation) {
        // Finds a row by its full path inside one root. The CASE rebuilds that path from the
        // stored columns: a folder row (fileName NULL) is just its directory, a file in the top
        // folder is "/" plus its name, and any other file is directory, "/" and name. Example:
        // directory "/Photos" with fileName "a.jpg" gives "/Photos/a.jpg", directory "/" with
        // "a.jpg" gives "/a.jpg", and a folder row with directory "/Photos" gives "/Photos". LIMIT
        // 1 returns only the first match.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE rootId = ? AND CASE WHEN fileName IS NULL THEN directory WHEN directory = '/' THEN '/' || fileName ELSE directory || '/' || fileName END = ? LIMIT 1", 2);
        // Both arguments go through bindString without a null check, so neither may be null.
        query.bindString(1, rootId);
        query.bindString(2, path);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<FileInfo>() {
            @Override
            public FileInfo call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? readFileInfo(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Uses the same path match as the overload above but over every root. When several roots hold
     * the same path, the row returned is whichever one SQLite reaches first, because no order is
     * given.
     */
    @Override
    public Object findByPath(final String path, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE CASE WHEN fileName IS NULL THEN directory WHEN directory = '/' THEN '/' || fileName ELSE directory || '/' || fileName END = ? LIMIT 1", 1);
        query.bindString(1, path);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<FileInfo>() {
            @Override
            public FileInfo call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? readFileInfo(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Searches one folder and everything below it for names containing searchText, limited to the
     * given sync types and excluding the given file names. The SQL is built at run time because
     * each IN list needs one placeholder per element; appendPlaceholders writes "?,?,..." for the
     * list's size. IFNULL(fileName, directory) lets folder rows match on their path. The subtree
     * test keeps rows whose directory is the folder itself or starts with it followed by "/": with
     * "/A", rows in "/A" and "/A/B" match but "/AB" does not.
     */
    @Override
    public Object searchExistingInFolderPreliminary(final String searchText, final String rootId, final String directory, final int limit, final List syncTypes, final List filters, final Continuation continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM FileInfo WHERE deleted = 0 AND IFNULL(fileName, directory) LIKE '%' || ? || '%' AND rootId = ? AND (directory = ? OR directory LIKE ? || '/%') AND syncType IN (");
        StringUtil.appendPlaceholders(builder, syncTypes.size());
        // Only file names are excluded: a folder row has a null fileName and passes through the IS
        // NULL branch. An empty filters list writes NOT IN (), which SQLite treats as true for
        // every row, so nothing is excluded. An empty syncTypes list writes IN (), which matches
        // no row.
        builder.append(") AND (fileName IS NULL OR fileName NOT IN (");
        StringUtil.appendPlaceholders(builder, filters.size());
        builder.append(")) LIMIT ?");
        // The argument count must equal the placeholders written: searchText, rootId, directory
        // twice and limit make 5, plus one per sync type and one per filter. With two sync types
        // and one filter that is 8, bound in this order: 1 searchText, 2 rootId, 3 and 4
        // directory, 5 and 6 the sync types, 7 the filter, 8 the limit.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), syncTypes.size() + filters.size() + 5);
        int _argIndex = 1;
        // searchText is matched with LIKE '%' || ? || '%'. This is a substring match that SQLite
        // compares case-insensitively for ASCII letters, and a % or _ in the text acts as a
        // wildcard. A null searchText makes the pattern NULL, so no row matches.
        if (searchText == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, searchText);
        }
        _argIndex++;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        if (directory == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, directory);
        }
        _argIndex++;
        // directory is bound twice: once for the exact match and once as the prefix of the LIKE
        // pattern.
        if (directory == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, directory);
        }
        _argIndex++;
        // The list elements arrive untyped. Strings are bound as text and null as NULL; anything
        // else is cast to Number and bound as an integer, so an element of any other type throws a
        // ClassCastException.
        for (final Object _item : syncTypes) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        for (final Object _item : filters) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        // The limit fills the last placeholder; SQLite reads a negative LIMIT as no limit.
        query.bindLong(_argIndex, limit);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    // The list is sized from the cursor's row count, and rows are appended in the
                    // order SQLite returns them, which no ORDER BY fixes here.
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the rows of one root with exactly the given sync type, deleted ones included. A null
     * rootId matches nothing, because rootId = NULL is never true.
     */
    @Override
    public Object loadByRootIdAndSyncType(final String rootId, final int syncType, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE rootId = ? AND syncType = ?", 2);
        int _argIndex = 1;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        query.bindLong(_argIndex, syncType);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Removes the row with the given id and does nothing when there is none. With inTransaction
     * true, CoroutinesRoom runs the callable on Room's transaction executor. The statement is
     * compiled on each call and executed inside its own begin and end block.
     */
    @Override
    public Object deleteById(final int id, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement statement = FileInfoDaoImpl.this.database.compileStatement("DELETE FROM FileInfo WHERE id = ?");
                int _argIndex = 1;
                statement.bindLong(_argIndex, id);
                _argIndex++;
                // setTransactionSuccessful is reached only when executeUpdateDelete returns. An
                // exception skips it, and endTransaction in finally then rolls the change back.
                FileInfoDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FileInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns all rows of one root, deleted ones included, in no set order; a null rootId matches
     * nothing.
     */
    @Override
    public Object loadByRootId(final String rootId, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE rootId = ?", 1);
        int _argIndex = 1;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every row of the table at once, read into one list, so memory and time grow with the
     * table.
     */
    @Override
    public Object loadAll(final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo", 0);
        int _argIndex = 1;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Inserts the entities in one transaction and returns the row ids they got, in array order. OR
     * ABORT throws on a constraint violation, so one failing entity leaves
     * setTransactionSuccessful unreached, and endTransaction rolls back the whole batch, including
     * rows inserted before it. An empty array inserts nothing and returns an empty list.
     */
    @Override
    public Object insert(final FileInfo[] fileInfos, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                FileInfoDaoImpl.this.database.beginTransaction();
                try {
                    // insertAndReturnIdsList binds and runs the adapter's insert statement once
                    // per entity and collects each new row id.
                    final List<Long> result = FileInfoDaoImpl.this.insertionAdapter.insertAndReturnIdsList(fileInfos);
                    FileInfoDaoImpl.this.database.setTransactionSuccessful();
                    return result;
                } finally {
                    FileInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Loads one row by root, directory and name. fileName IS ? treats NULL as equal to NULL, so a
     * null name finds the folder row of that directory, which = ? would never match; with a name
     * it finds that file in the folder. A null rootId or directory matches nothing.
     */
    @Override
    public Object loadByPath(final String rootId, final String directory, final String fileName, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE rootId = ? AND directory = ? AND fileName IS ?", 3);
        int _argIndex = 1;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        if (directory == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, directory);
        }
        _argIndex++;
        if (fileName == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, fileName);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<FileInfo>() {
            @Override
            public FileInfo call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? readFileInfo(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Removes every row of one root in a single statement and transaction; a null rootId deletes
     * nothing.
     */
    @Override
    public Object deleteByRootId(final String rootId, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement statement = FileInfoDaoImpl.this.database.compileStatement("DELETE FROM FileInfo WHERE rootId = ?");
                int _argIndex = 1;
                if (rootId == null) {
                    statement.bindNull(_argIndex);
                } else {
                    statement.bindString(_argIndex, rootId);
                }
                _argIndex++;
                FileInfoDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FileInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the folder row of a directory, meaning the row in the root with that directory and
     * no fileName, or null when the folder isn't stored.
     */
    @Override
    public Object loadByDirectory(final String rootId, final String directory, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE rootId = ? AND directory = ? AND fileName IS NULL", 2);
        int _argIndex = 1;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        if (directory == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, directory);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<FileInfo>() {
            @Override
            public FileInfo call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? readFileInfo(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Searches names within a single folder, without its subfolders. directory must equal the
     * argument exactly, so files directly in the folder match, and so does the folder's own row
     * when its path contains the text. Deleted rows are skipped, and there is no limit or order.
     */
    @Override
    public Object searchInFolder(final String searchText, final String rootId, final String directory, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE deleted = 0 AND IFNULL(fileName, directory) LIKE '%' || ? || '%' AND rootId = ? AND directory = ?", 3);
        int _argIndex = 1;
        if (searchText == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, searchText);
        }
        _argIndex++;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        if (directory == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, directory);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the files directly in a directory, deleted ones included; fileName IS NOT NULL
     * leaves out the folder's own row.
     */
    @Override
    public Object loadChildrenByDirectory(final String rootId, final String directory, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE rootId = ? AND directory = ? AND fileName IS NOT NULL", 2);
        int _argIndex = 1;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        if (directory == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, directory);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the rows whose parentId is the given id, deleted ones included; loadChildren below
     * returns the same rows without the deleted ones.
     */
    @Override
    public Object loadByParentId(final int parentId, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE parentId = ?", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, parentId);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Empties the table in one statement, so the rows of every root are gone.
     */
    @Override
    public Object deleteAll(final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement statement = FileInfoDaoImpl.this.database.compileStatement("DELETE FROM FileInfo");
                int _argIndex = 1;
                FileInfoDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FileInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * COUNT(*) always returns one row, so the 0 after moveToFirst is only a fallback. A parent
     * without children counts 0.
     */
    @Override
    public Object countByParentId(final int parentId, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM FileInfo WHERE parentId = ?", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, parentId);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the rows whose hashcode equals the argument; several files can share one. A null
     * argument matches nothing, because hashcode = NULL is never true in SQL; rows without a
     * hashcode are found with loadMissingHashcode instead.
     */
    @Override
    public Object loadByHashcode(final String hashcode, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE hashcode = ?", 1);
        int _argIndex = 1;
        if (hashcode == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, hashcode);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the id, parentId, directory and favorite flag of one row, read by readFavorite, or
     * null when the id isn't stored.
     */
    @Override
    public Object loadFavorite(final int id, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, parentId, directory, favorite FROM FileInfo WHERE id = ?", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, id);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<FileInfoFavorite>() {
            @Override
            public FileInfoFavorite call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? readFavorite(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns each root id once, because DISTINCT removes repeats; a stored NULL rootId comes back
     * as a null element.
     */
    @Override
    public Object loadRootIds(final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT rootId FROM FileInfo", 0);
        int _argIndex = 1;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<String> result = new ArrayList<String>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Searches names across a whole root, skipping deleted rows, with no limit and no order.
     * Folder rows match on their directory path through IFNULL.
     */
    @Override
    public Object searchByName(final String searchText, final String rootId, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE deleted = 0 AND IFNULL(fileName, directory) LIKE '%' || ? || '%' AND rootId = ?", 2);
        int _argIndex = 1;
        if (searchText == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, searchText);
        }
        _argIndex++;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the row stored for a uri, or null. When several rows share the uri, the first one
     * SQLite returns is used, and a null uri matches nothing.
     */
    @Override
    public Object loadByAssetUri(final String assetUri, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE assetUri = ?", 1);
        int _argIndex = 1;
        if (assetUri == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, assetUri);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<FileInfo>() {
            @Override
            public FileInfo call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? readFileInfo(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the rows for a list of ids, in no set order. One placeholder is written per id. An
     * empty list yields IN (), which matches nothing, and ids without a row are simply absent from
     * the result.
     */
    @Override
    public Object loadByIds(final List ids, final Continuation continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM FileInfo WHERE id IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), ids.size() + 0);
        int _argIndex = 1;
        for (final Object _item : ids) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Searches names over every root, limited to the given sync types and excluding the given file
     * names, like searchExistingInFolderPreliminary but without the folder test. The arguments are
     * bound as searchText, then the sync types, then the filters, then the limit, so two sync
     * types and three filters make 7.
     */
    @Override
    public Object searchFavoritesPreliminary(final String searchText, final int limit, final List syncTypes, final List filters, final Continuation continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM FileInfo WHERE deleted = 0 AND IFNULL(fileName, directory) LIKE '%' || ? || '%' AND syncType IN (");
        StringUtil.appendPlaceholders(builder, syncTypes.size());
        builder.append(") AND (fileName IS NULL OR fileName NOT IN (");
        StringUtil.appendPlaceholders(builder, filters.size());
        builder.append(")) LIMIT ?");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), syncTypes.size() + filters.size() + 2);
        int _argIndex = 1;
        if (searchText == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, searchText);
        }
        _argIndex++;
        for (final Object _item : syncTypes) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        for (final Object _item : filters) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        query.bindLong(_argIndex, limit);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns media files opened or changed after since, newest first. A row qualifies when either
     * lastUsedDate or lastModified is later than since, and the two-argument MAX orders it by the
     * later of the two. Example: with since 600, a row with lastUsedDate 500 and lastModified 800
     * qualifies and sorts at 800. contentType must start with image/ or video/, and a NULL
     * contentType fails both LIKE tests.
     */
    @Override
    public Object loadRecentlyOpenedOrModifiedMedia(final int limit, final long since, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE deleted = 0 AND fileName IS NOT NULL AND (contentType LIKE 'image/%' OR contentType LIKE 'video/%') AND (lastUsedDate > ? OR lastModified > ?) ORDER BY MAX(lastUsedDate, lastModified) DESC LIMIT ?", 3);
        int _argIndex = 1;
        // since is bound twice, once for each date column.
        query.bindLong(_argIndex, since);
        _argIndex++;
        query.bindLong(_argIndex, since);
        _argIndex++;
        query.bindLong(_argIndex, limit);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the rows of one root whose sync type is either of the two given values; passing the
     * same value twice gives the rows of that one sync type.
     */
    @Override
    public Object loadImported(final String rootId, final int syncType, final int otherSyncType, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE rootId = ? AND syncType IN (?, ?)", 3);
        int _argIndex = 1;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        query.bindLong(_argIndex, syncType);
        _argIndex++;
        query.bindLong(_argIndex, otherSyncType);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Searches names over every root among rows with a non-zero offlineAvailability, limited to
     * the sync types and without the filtered file names. Arguments are bound as searchText, the
     * sync types, the filters, then the limit.
     */
    @Override
    public Object searchOfflinePreliminary(final String searchText, final int limit, final List syncTypes, final List filters, final Continuation continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM FileInfo WHERE deleted = 0 AND IFNULL(fileName, directory) LIKE '%' || ? || '%' AND offlineAvailability != 0 AND syncType IN (");
        StringUtil.appendPlaceholders(builder, syncTypes.size());
        builder.append(") AND (fileName IS NULL OR fileName NOT IN (");
        StringUtil.appendPlaceholders(builder, filters.size());
        builder.append(")) LIMIT ?");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), syncTypes.size() + filters.size() + 2);
        int _argIndex = 1;
        if (searchText == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, searchText);
        }
        _argIndex++;
        for (final Object _item : syncTypes) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        for (final Object _item : filters) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        query.bindLong(_argIndex, limit);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Removes a folder's whole subtree in one root: every row whose directory is the folder or
     * lies below it. With "/A", this removes the folder row of "/A", the files in it and every row
     * under "/A/B", while "/AB" stays. directory is bound twice, as in the searches, and a null
     * rootId or directory deletes nothing.
     */
    @Override
    public Object deleteByDirectory(final String rootId, final String directory, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement statement = FileInfoDaoImpl.this.database.compileStatement("DELETE FROM FileInfo WHERE rootId = ? AND (directory = ? OR directory LIKE ? || '/%')");
                int _argIndex = 1;
                if (rootId == null) {
                    statement.bindNull(_argIndex);
                } else {
                    statement.bindString(_argIndex, rootId);
                }
                _argIndex++;
                if (directory == null) {
                    statement.bindNull(_argIndex);
                } else {
                    statement.bindString(_argIndex, directory);
                }
                _argIndex++;
                if (directory == null) {
                    statement.bindNull(_argIndex);
                } else {
                    statement.bindString(_argIndex, directory);
                }
                _argIndex++;
                FileInfoDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FileInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns recently used or changed files whose name contains searchText, minus the filtered
     * names, newest first by the later of the two dates. Arguments are bound as searchText, since
     * twice, the filters, then the limit, so two filters make 6 arguments.
     */
    @Override
    public Object searchRecentlyOpenedOrModified(final String searchText, final int limit, final List filters, final long since, final Continuation continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM FileInfo WHERE deleted = 0 AND IFNULL(fileName, directory) LIKE '%' || ? || '%' AND fileName IS NOT NULL AND (lastUsedDate > ? OR lastModified > ?) AND (fileName IS NULL OR fileName NOT IN (");
        StringUtil.appendPlaceholders(builder, filters.size());
        builder.append(")) ORDER BY MAX(lastUsedDate, lastModified) DESC LIMIT ?");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), filters.size() + 4);
        int _argIndex = 1;
        if (searchText == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, searchText);
        }
        _argIndex++;
        query.bindLong(_argIndex, since);
        _argIndex++;
        query.bindLong(_argIndex, since);
        _argIndex++;
        for (final Object _item : filters) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        query.bindLong(_argIndex, limit);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns favorite images and videos whose name contains searchText, minus the filtered names,
     * in no set order; favorite = 1 matches the value the adapters store for true.
     */
    @Override
    public Object searchFavoriteMedia(final String searchText, final int limit, final List filters, final Continuation continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM FileInfo WHERE deleted = 0 AND IFNULL(fileName, directory) LIKE '%' || ? || '%' AND favorite = 1 AND (contentType LIKE 'image/%' OR contentType LIKE 'video/%') AND (fileName IS NULL OR fileName NOT IN (");
        StringUtil.appendPlaceholders(builder, filters.size());
        builder.append(")) LIMIT ?");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), filters.size() + 2);
        int _argIndex = 1;
        if (searchText == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, searchText);
        }
        _argIndex++;
        for (final Object _item : filters) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        query.bindLong(_argIndex, limit);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a row by parent and name. parentId IS ? lets a null parent find top-level rows,
     * while fileName = ? with null matches nothing, so folder rows can't be found this way.
     */
    @Override
    public Object loadByParentIdAndFileName(final Integer parentId, final String fileName, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE parentId IS ? AND fileName = ?", 2);
        int _argIndex = 1;
        if (parentId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindLong(_argIndex, parentId);
        }
        _argIndex++;
        if (fileName == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, fileName);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<FileInfo>() {
            @Override
            public FileInfo call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? readFileInfo(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Updates each entity's row by id in one transaction. An entity whose id has no row changes
     * nothing, and a constraint violation rolls back the whole batch.
     */
    @Override
    public Object update(final FileInfo[] fileInfos, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                FileInfoDaoImpl.this.database.beginTransaction();
                try {
                    // handleMultiple binds and runs the update statement once per entity.
                    FileInfoDaoImpl.this.updateAdapter.handleMultiple(fileInfos);
                    FileInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the number of rows with the given sync type, across all roots and including deleted
     * rows.
     */
    @Override
    public Object countBySyncType(final int syncType, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM FileInfo WHERE syncType = ?", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, syncType);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Deletes each entity's row by id in one transaction; ids without a row are skipped silently.
     */
    @Override
    public Object delete(final FileInfo[] fileInfos, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                FileInfoDaoImpl.this.database.beginTransaction();
                try {
                    FileInfoDaoImpl.this.deletionAdapter.handleMultiple(fileInfos);
                    FileInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the favorite projection of every folder row (those with a null fileName) across all
     * roots; file rows are left out.
     */
    @Override
    public Object loadFavorites(final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, parentId, directory, favorite FROM FileInfo WHERE fileName IS NULL", 0);
        int _argIndex = 1;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfoFavorite>>() {
            @Override
            public List<FileInfoFavorite> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfoFavorite> result = new ArrayList<FileInfoFavorite>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFavorite(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the parent of one row, wrapped so that the two empty cases stay apart: null when the
     * id isn't stored, and a FileInfoParentId holding null when the row is top-level.
     */
    @Override
    public Object loadParentId(final int id, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT parentId FROM FileInfo WHERE id = ?", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, id);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<FileInfoParentId>() {
            @Override
            public FileInfoParentId call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? new FileInfoParentId(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0))) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Renames one row in place and leaves directory and the other columns as they are; rows below
     * a renamed folder keep their directory, which updateDirectory rewrites.
     */
    @Override
    public Object updateFileName(final int id, final String fileName, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement statement = FileInfoDaoImpl.this.database.compileStatement("UPDATE FileInfo SET fileName = ? WHERE id = ?");
                int _argIndex = 1;
                if (fileName == null) {
                    statement.bindNull(_argIndex);
                } else {
                    statement.bindString(_argIndex, fileName);
                }
                _argIndex++;
                statement.bindLong(_argIndex, id);
                _argIndex++;
                FileInfoDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FileInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the subfolders directly under a parent, each with the number of its own direct
     * children. The correlated subquery counts, for each selected row, the rows whose parentId is
     * that row's id, deleted ones included. Columns are read by position: 0 id, 1 rootId, 2
     * parentId (null kept), 3 directory, 4 count. Example: a subfolder with two files and one
     * folder directly below it reports count 3.
     */
    @Override
    public Object loadSelectionChildren(final int parentId, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, rootId, parentId, directory, (SELECT COUNT(*) FROM FileInfo AS child WHERE child.parentId = FileInfo.id) AS count FROM FileInfo WHERE parentId = ? AND fileName IS NULL", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, parentId);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfoSelectionChildren>>() {
            @Override
            public List<FileInfoSelectionChildren> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfoSelectionChildren> result = new ArrayList<FileInfoSelectionChildren>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new FileInfoSelectionChildren(cursor.getInt(0), cursor.getString(1), cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2)), cursor.getString(3), cursor.getInt(4)));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Works like searchRecentlyOpenedOrModified but only for image and video content types; the
     * arguments are bound in the same order.
     */
    @Override
    public Object searchRecentlyOpenedOrModifiedMedia(final String searchText, final int limit, final List filters, final long since, final Continuation continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM FileInfo WHERE deleted = 0 AND IFNULL(fileName, directory) LIKE '%' || ? || '%' AND fileName IS NOT NULL AND (contentType LIKE 'image/%' OR contentType LIKE 'video/%') AND (lastUsedDate > ? OR lastModified > ?) AND (fileName IS NULL OR fileName NOT IN (");
        StringUtil.appendPlaceholders(builder, filters.size());
        builder.append(")) ORDER BY MAX(lastUsedDate, lastModified) DESC LIMIT ?");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), filters.size() + 4);
        int _argIndex = 1;
        if (searchText == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, searchText);
        }
        _argIndex++;
        query.bindLong(_argIndex, since);
        _argIndex++;
        query.bindLong(_argIndex, since);
        _argIndex++;
        for (final Object _item : filters) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        query.bindLong(_argIndex, limit);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Moves a folder's subtree to a new path inside one root by replacing the leading part of each
     * matching directory. substr(directory, length(old) + 1) keeps what follows the old prefix,
     * and the new path is put in front of it. Example: with old "/A" and new "/X", "/A" becomes
     * "/X" and "/A/B" becomes "/X" + "/B" = "/X/B", while "/AB" is not selected. One statement
     * changes all rows, so the subtree is never left half moved.
     */
    @Override
    public Object updateDirectory(final String rootId, final String oldDirectory, final String newDirectory, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement statement = FileInfoDaoImpl.this.database.compileStatement("UPDATE FileInfo SET directory = ? || substr(directory, length(?) + 1) WHERE rootId = ? AND (directory = ? OR directory LIKE ? || '/%')");
                int _argIndex = 1;
                // The binding order follows the placeholders: the new path, the old path for
                // length, rootId, then the old path twice for the WHERE clause.
                if (newDirectory == null) {
                    statement.bindNull(_argIndex);
                } else {
                    statement.bindString(_argIndex, newDirectory);
                }
                _argIndex++;
                if (oldDirectory == null) {
                    statement.bindNull(_argIndex);
                } else {
                    statement.bindString(_argIndex, oldDirectory);
                }
                _argIndex++;
                if (rootId == null) {
                    statement.bindNull(_argIndex);
                } else {
                    statement.bindString(_argIndex, rootId);
                }
                _argIndex++;
                if (oldDirectory == null) {
                    statement.bindNull(_argIndex);
                } else {
                    statement.bindString(_argIndex, oldDirectory);
                }
                _argIndex++;
                if (oldDirectory == null) {
                    statement.bindNull(_argIndex);
                } else {
                    statement.bindString(_argIndex, oldDirectory);
                }
                _argIndex++;
                FileInfoDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FileInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Searches names over every root, limited to the given sync types and minus the filtered file
     * names; folder rows match on their path. Arguments are bound as searchText, the sync types,
     * the filters, then the limit.
     */
    @Override
    public Object searchExistingPreliminary(final String searchText, final int limit, final List syncTypes, final List filters, final Continuation continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM FileInfo WHERE deleted = 0 AND IFNULL(fileName, directory) LIKE '%' || ? || '%' AND syncType IN (");
        StringUtil.appendPlaceholders(builder, syncTypes.size());
        builder.append(") AND (fileName IS NULL OR fileName NOT IN (");
        StringUtil.appendPlaceholders(builder, filters.size());
        builder.append(")) LIMIT ?");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), syncTypes.size() + filters.size() + 2);
        int _argIndex = 1;
        if (searchText == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, searchText);
        }
        _argIndex++;
        for (final Object _item : syncTypes) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        for (final Object _item : filters) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        query.bindLong(_argIndex, limit);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the rows under a parent that aren't marked deleted; loadByParentId returns the same
     * rows with the deleted ones included.
     */
    @Override
    public Object loadChildren(final int parentId, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE parentId = ? AND deleted = 0", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, parentId);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the number of rows in one root, deleted ones included; the count is 0 for a null or
     * unknown root.
     */
    @Override
    public Object countByRootId(final String rootId, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM FileInfo WHERE rootId = ?", 1);
        int _argIndex = 1;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Marks one row deleted without removing it. The row stays readable through loadById and the
     * parent queries, while every query that filters on deleted = 0 stops returning it; delete or
     * deleteById removes it for good.
     */
    @Override
    public Object markDeleted(final int id, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement statement = FileInfoDaoImpl.this.database.compileStatement("UPDATE FileInfo SET deleted = 1 WHERE id = ?");
                int _argIndex = 1;
                statement.bindLong(_argIndex, id);
                _argIndex++;
                FileInfoDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FileInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns images whose name contains searchText, minus the filtered names, across all roots.
     * LIKE 'image/%' also matches an upper-case content type, because LIKE ignores ASCII case.
     */
    @Override
    public Object searchImages(final String searchText, final int limit, final List filters, final Continuation continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM FileInfo WHERE deleted = 0 AND IFNULL(fileName, directory) LIKE '%' || ? || '%' AND contentType LIKE 'image/%' AND (fileName IS NULL OR fileName NOT IN (");
        StringUtil.appendPlaceholders(builder, filters.size());
        builder.append(")) LIMIT ?");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), filters.size() + 2);
        int _argIndex = 1;
        if (searchText == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, searchText);
        }
        _argIndex++;
        for (final Object _item : filters) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        query.bindLong(_argIndex, limit);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every row sharing a parent, deleted ones included. parentId IS ? makes a null
     * argument return all top-level rows, which = ? would not.
     */
    @Override
    public Object loadSiblings(final Integer parentId, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE parentId IS ?", 1);
        int _argIndex = 1;
        if (parentId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindLong(_argIndex, parentId);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the first row with this exact file name in any root or folder, or null; a null name
     * matches nothing.
     */
    @Override
    public Object loadByFileName(final String fileName, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE fileName = ?", 1);
        int _argIndex = 1;
        if (fileName == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, fileName);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<FileInfo>() {
            @Override
            public FileInfo call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? readFileInfo(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns files opened or changed after since, newest first by the later of the two dates, up
     * to limit rows; folder rows and deleted rows are left out.
     */
    @Override
    public Object loadRecentlyOpenedOrModified(final int limit, final long since, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE deleted = 0 AND fileName IS NOT NULL AND (lastUsedDate > ? OR lastModified > ?) ORDER BY MAX(lastUsedDate, lastModified) DESC LIMIT ?", 3);
        int _argIndex = 1;
        query.bindLong(_argIndex, since);
        _argIndex++;
        query.bindLong(_argIndex, since);
        _argIndex++;
        query.bindLong(_argIndex, limit);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Reports whether any row of a folder's subtree in one root has one of the given sync types.
     * EXISTS stops at the first match and always returns one row holding 1 or 0, which becomes
     * true or false. An empty syncTypes list writes IN (), so the answer is false. Arguments are
     * bound as rootId, directory twice, then the sync types.
     */
    @Override
    public Object hasErrorInDescendant(final String rootId, final String directory, final List syncTypes, final Continuation continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT EXISTS(SELECT 1 FROM FileInfo WHERE rootId = ? AND (directory = ? OR directory LIKE ? || '/%') AND syncType IN (");
        StringUtil.appendPlaceholders(builder, syncTypes.size());
        builder.append("))");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), syncTypes.size() + 3);
        int _argIndex = 1;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        if (directory == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, directory);
        }
        _argIndex++;
        if (directory == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, directory);
        }
        _argIndex++;
        for (final Object _item : syncTypes) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns offline-available images and videos whose name contains searchText, minus the
     * filtered names, across all roots, in no set order.
     */
    @Override
    public Object searchOfflineMedia(final String searchText, final int limit, final List filters, final Continuation continuation) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM FileInfo WHERE deleted = 0 AND IFNULL(fileName, directory) LIKE '%' || ? || '%' AND offlineAvailability != 0 AND (contentType LIKE 'image/%' OR contentType LIKE 'video/%') AND (fileName IS NULL OR fileName NOT IN (");
        StringUtil.appendPlaceholders(builder, filters.size());
        builder.append(")) LIMIT ?");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), filters.size() + 2);
        int _argIndex = 1;
        if (searchText == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, searchText);
        }
        _argIndex++;
        for (final Object _item : filters) {
            if (_item == null) {
                query.bindNull(_argIndex);
            } else if (_item instanceof String) {
                query.bindString(_argIndex, (String) _item);
            } else {
                query.bindLong(_argIndex, ((Number) _item).longValue());
            }
            _argIndex++;
        }
        query.bindLong(_argIndex, limit);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns all rows whose rootId equals the given one, deleted ones included; a null rootId
     * matches nothing.
     */
    @Override
    public Object loadByMissingRootId(final String rootId, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE rootId = ?", 1);
        int _argIndex = 1;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every row with a non-zero offlineAvailability, files and folders alike, deleted ones
     * included.
     */
    @Override
    public Object loadOffline(final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE offlineAvailability != 0", 0);
        int _argIndex = 1;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the row of a root's top folder (directory "/" with no fileName), or null when that
     * root has none stored.
     */
    @Override
    public Object loadRoot(final String rootId, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE rootId = ? AND directory = '/' AND fileName IS NULL", 1);
        int _argIndex = 1;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<FileInfo>() {
            @Override
            public FileInfo call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? readFileInfo(cursor) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the rows of one root with the given sync type, deleted ones included; the sync type
     * the caller passes decides which rows these are.
     */
    @Override
    public Object loadQuotaExceeded(final String rootId, final int syncType, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE rootId = ? AND syncType = ?", 2);
        int _argIndex = 1;
        if (rootId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, rootId);
        }
        _argIndex++;
        query.bindLong(_argIndex, syncType);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Deletes a list of rows by id in one statement. The SQL is built inside the callable because
     * its placeholder count depends on the list size. An empty list writes IN (), which deletes
     * nothing, and ids without a row are skipped.
     */
    @Override
    public Object deleteByIds(final List ids, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM FileInfo WHERE id IN (");
                StringUtil.appendPlaceholders(builder, ids.size());
                builder.append(")");
                final SupportSQLiteStatement statement = FileInfoDaoImpl.this.database.compileStatement(builder.toString());
                int _argIndex = 1;
                for (final Object _item : ids) {
                    if (_item == null) {
                        statement.bindNull(_argIndex);
                    } else if (_item instanceof String) {
                        statement.bindString(_argIndex, (String) _item);
                    } else {
                        statement.bindLong(_argIndex, ((Number) _item).longValue());
                    }
                    _argIndex++;
                }
                FileInfoDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FileInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns files not marked deleted whose local and server hashes differ. IS NOT compares NULLs
     * as values: local "x" with server NULL differs and is returned, "x" with "x" is not, and two
     * NULLs count as equal and are not returned. Folder rows are left out.
     */
    @Override
    public Object loadUnsynced(final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE fileName IS NOT NULL AND deleted = 0 AND localHashcode IS NOT hashcode", 0);
        int _argIndex = 1;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the rows of one sync type across every root, deleted ones included.
     */
    @Override
    public Object loadBySyncType(final int syncType, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE syncType = ?", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, syncType);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the number of rows in the table, with every root and deleted rows included.
     */
    @Override
    public Object countAll(final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM FileInfo", 0);
        int _argIndex = 1;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns files that have no hashcode yet; deleted rows are included because no deleted filter
     * is applied.
     */
    @Override
    public Object loadMissingHashcode(final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE fileName IS NOT NULL AND hashcode IS NULL", 0);
        int _argIndex = 1;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns files without offline availability that have received more bytes than the bound
     * value, most recently used first. Example: with 0, every such file with any received bytes is
     * returned. Deleted rows are not filtered out.
     */
    @Override
    public Object loadDownloads(final int offset, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE offlineAvailability = 0 AND fileName IS NOT NULL AND receivedBytes > ? ORDER BY lastUsedDate DESC", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, offset);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every row below the given id, at any depth, through a recursive query. The seed
     * selects the direct children, and each step adds the rows whose parentId is a row already
     * found. UNION drops rows already in the set, so each row is listed once and a loop in the
     * parentId links ends the recursion. Example: if 1 has children 2 and 3, and 3 has child 4,
     * the result is 2, 3 and 4, without 1 itself.
     */
    @Override
    public Object loadDescendants(final int id, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("WITH RECURSIVE descendant(id) AS (SELECT id FROM FileInfo WHERE parentId = ? UNION SELECT FileInfo.id FROM FileInfo JOIN descendant ON FileInfo.parentId = descendant.id) SELECT * FROM FileInfo WHERE id IN descendant", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, id);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every image and video file not marked deleted, across all roots, in no set order.
     */
    @Override
    public Object loadMedia(final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE deleted = 0 AND fileName IS NOT NULL AND (contentType LIKE 'image/%' OR contentType LIKE 'video/%')", 0);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<FileInfo>>() {
            @Override
            public List<FileInfo> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<FileInfo> result = new ArrayList<FileInfo>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readFileInfo(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the ids of the rows in one root whose directory matches a LIKE pattern the caller
     * supplies, wildcards included: "/Photos/%" matches "/Photos/2020" but not "/Photos" itself.
     * Both arguments go through bindString without a null check.
     */
    @Override
    public Object loadByDirectoryAndName(final String rootId, final String directoryPattern, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM FileInfo WHERE rootId = ? AND directory LIKE ?", 2);
        int _argIndex = 1;
        query.bindString(_argIndex, rootId);
        _argIndex++;
        query.bindString(_argIndex, directoryPattern);
        _argIndex++;
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                final Cursor cursor = DBUtil.query(FileInfoDaoImpl.this.database, query, false, null);
                try {
                    final List<Integer> result = new ArrayList<Integer>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(cursor.getInt(0));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
