/*
 * Gives Room what it needs to open the drive database at schema version 16: an open helper, an
 * invalidation tracker over the FileInfo, DriveMeta, DriveEvent and SelectiveExclusion tables, a
 * type-converter map, and DAO instances. The inner _Callback creates the tables and the
 * identity-hash row on first open and drops them on destructive migration. On every open it also
 * checks each table's columns and indexes against the expected layout. Each DAO getter caches its
 * instance in a volatile field, so all callers share one object per database.
 */
package com.calralia.drive.database;

import app.files.db.DriveEventDao;
import app.files.db.DriveEventDao2;
import app.files.db.DriveEventDaoImpl;
import app.files.db.DriveMetaDaoImpl;
import app.files.db.DriveStateDao;
import app.files.db.FileInfoDao;
import app.files.db.FileInfoDaoImpl;
import app.files.db.SelectiveExclusionDao;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DriveDatabase_Impl extends DriveDatabase {
  /**
   * Each DAO field stays null until its getter first runs and is then reused. It is volatile so
   * the unlocked fast path in the getter sees an instance that another thread published.
   */
  private volatile FileInfoDao _fileInfoDao;

  /**
   * Filled by getSelectiveExclusionDao with a SelectiveExclusionDao.
   */
  private volatile DriveEventDao2 _driveMetaDao;

  /**
   * Filled by getDriveMetaDao with a DriveMetaDaoImpl.
   */
  private volatile DriveStateDao _driveEventDao;

  /**
   * Filled by getDriveEventDao with a DriveEventDaoImpl.
   */
  private volatile DriveEventDao _selectiveExclusionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The callback carries schema version 16. The first hash must equal the one createAllTables
    // writes into room_master_table, and RoomOpenHelper compares the stored value with these
    // hashes on open to decide whether the on-disk schema matches.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DriveDatabase_Impl._Callback(16), "4d4cca07b6ae2811185467868bedd0ad", "3ef5c60f4e18f46e176e51db5a909a59");
    // The file name comes from the configuration and the callback is the RoomOpenHelper, so the
    // create, upgrade and open events of the SQLite helper are routed through _Callback.
    final SupportSQLiteOpenHelper.Configuration _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory held by the configuration builds the concrete helper, so the SQLite backend is
    // whatever the configuration supplied.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqLiteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table is shadowed and no views exist, so the tracker watches only
    // the four named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "FileInfo","DriveMeta","DriveEvent","SelectiveExclusion");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, since deleting every row and vacuuming can block for a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so if one statement throws, none of the deletes
      // is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FileInfo`");
      _db.execSQL("DELETE FROM `DriveMeta`");
      _db.execSQL("DELETE FROM `DriveEvent`");
      _db.execSQL("DELETE FROM `SelectiveExclusion`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete. A full WAL checkpoint moves logged changes
      // into the main file, and VACUUM then shrinks it. SQLite rejects VACUUM inside a
      // transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map getRequiredTypeConverters() {
    // Maps each DAO interface to the converter list its implementation reports, so Room can check
    // that every required converter was supplied.
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(FileInfoDao.class, FileInfoDaoImpl.getRequiredConverters());
    // For these two DAOs the values come from the named static calls rather than a
    // getRequiredConverters method.
    _typeConvertersMap.put(DriveEventDao2.class, SelectiveExclusionDao.emptyExclusions());
    _typeConvertersMap.put(DriveStateDao.class, DriveMetaDaoImpl.emptyList());
    _typeConvertersMap.put(DriveEventDao.class, DriveEventDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set stays empty.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    // An empty list means Room applies no automatic migration steps to this database.
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public FileInfoDao getFileInfoDao() {
    // Double-checked lazy creation: once the DAO exists, the unlocked read returns it. The second
    // null check under the lock stops two threads that both saw null from creating two instances.
    if (_fileInfoDao != null) {
      return _fileInfoDao;
    } else {
      // Every getter locks on this, so creating one DAO briefly blocks the creation of the others.
      synchronized(this) {
        if(_fileInfoDao == null) {
          _fileInfoDao = new FileInfoDaoImpl(this);
        }
        return _fileInfoDao;
      }
    }
  }

  @Override
  public DriveEventDao2 getSelectiveExclusionDao() {
    // Same double-checked pattern; it creates a SelectiveExclusionDao and returns it as a
    // DriveEventDao2.
    if (_driveMetaDao != null) {
      return _driveMetaDao;
    } else {
      synchronized(this) {
        if(_driveMetaDao == null) {
          _driveMetaDao = new SelectiveExclusionDao(this);
        }
        return _driveMetaDao;
      }
    }
  }

  @Override
  public DriveStateDao getDriveMetaDao() {
    // Same pattern; it creates a DriveMetaDaoImpl and returns it as a DriveStateDao.
    if (_driveEventDao != null) {
      return _driveEventDao;
    } else {
      synchronized(this) {
        if(_driveEventDao == null) {
          _driveEventDao = new DriveMetaDaoImpl(this);
        }
        return _driveEventDao;
      }
    }
  }

  @Override
  public DriveEventDao getDriveEventDao() {
    // Same pattern; it creates a DriveEventDaoImpl.
    if (_selectiveExclusionDao != null) {
      return _selectiveExclusionDao;
    } else {
      synchronized(this) {
        if(_selectiveExclusionDao == null) {
          _selectiveExclusionDao = new DriveEventDaoImpl(this);
        }
        return _selectiveExclusionDao;
      }
    }
  }

  /**
   * RoomOpenHelper calls this delegate to build, drop, open and validate the schema; it reads and
   * writes the enclosing database's fields directly.
   */
  class _Callback extends RoomOpenHelper.Delegate {
    _Callback(final int version) {
      // The version given here, 16 from createOpenHelper, is what the open helper compares with
      // the on-disk version to choose between create, migrate and plain open.
      super(version);
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase db) {
      // Column types, nullability and the favorite default of 0 must stay identical to the
      // expectations in onValidateSchema, or a freshly created database would fail its own
      // validation.
      db.execSQL("CREATE TABLE IF NOT EXISTS `FileInfo` (`rootId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER, `directory` TEXT NOT NULL, `fileName` TEXT, `syncType` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `lastUsedDate` INTEGER NOT NULL, `assetUri` TEXT, `contentType` TEXT, `thumbnailUrl` TEXT, `previewUrl` TEXT, `deleted` INTEGER NOT NULL, `favorite` INTEGER NOT NULL DEFAULT 0, `fileSize` INTEGER NOT NULL, `localHashcode` TEXT, `hashcode` TEXT, `offlineAvailability` INTEGER NOT NULL, `receivedBytes` INTEGER NOT NULL)");
      // Creates four single-column indexes on FileInfo; their names and columns are also checked
      // during validation.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_FileInfo_rootId` ON `FileInfo` (`rootId`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_FileInfo_parentId` ON `FileInfo` (`parentId`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_FileInfo_directory` ON `FileInfo` (`directory`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_FileInfo_fileName` ON `FileInfo` (`fileName`)");
      // The other three tables have only an autoincrement id as key and no indexes.
      db.execSQL("CREATE TABLE IF NOT EXISTS `DriveMeta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `infoId` INTEGER, `content` TEXT)");
      db.execSQL("CREATE TABLE IF NOT EXISTS `DriveEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rootId` TEXT, `type` TEXT, `observed` INTEGER, `preceded` INTEGER, `data` TEXT)");
      db.execSQL("CREATE TABLE IF NOT EXISTS `SelectiveExclusion` (`rootId` TEXT, `folderId` TEXT, `directory` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      // Room reads this bookkeeping table on open to find the stored identity hash.
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Row 42 holds the identity hash; it has to equal the hash passed to RoomOpenHelper or the
      // stored schema is treated as mismatched.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d4cca07b6ae2811185467868bedd0ad')");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
      // Drops the four data tables but leaves room_master_table in place; createAllTables replaces
      // its row with INSERT OR REPLACE.
      db.execSQL("DROP TABLE IF EXISTS `FileInfo`");
      db.execSQL("DROP TABLE IF EXISTS `DriveMeta`");
      db.execSQL("DROP TABLE IF EXISTS `DriveEvent`");
      db.execSQL("DROP TABLE IF EXISTS `SelectiveExclusion`");
      // Registered callbacks are told that the data was discarded. The list is null-checked
      // because no callbacks may have been registered.
      final List<? extends RoomDatabase.Callback> _callbacks = DriveDatabase_Impl.this.mCallbacks;
      if (_callbacks != null) {
        for (final RoomDatabase.Callback _callback : _callbacks) {
          _callback.onDestructiveMigration(db);
        }
      }
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase db) {
      // Forwards the creation of a brand-new database to each registered callback.
      final List<? extends RoomDatabase.Callback> _callbacks = DriveDatabase_Impl.this.mCallbacks;
      if (_callbacks != null) {
        for (final RoomDatabase.Callback _callback : _callbacks) {
          _callback.onCreate(db);
        }
      }
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase db) {
      // Stores the database reference and initialises the invalidation tracker before any user
      // callback runs, so onOpen callbacks see a database whose tracker is already set up.
      DriveDatabase_Impl.this.mDatabase = db;
      DriveDatabase_Impl.this.internalInitInvalidationTracker(db);
      final List<? extends RoomDatabase.Callback> _callbacks = DriveDatabase_Impl.this.mCallbacks;
      if (_callbacks != null) {
        for (final RoomDatabase.Callback _callback : _callbacks) {
          _callback.onOpen(db);
        }
      }
    }

    @Override
    public void onPreMigrate(final SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(final SupportSQLiteDatabase db) {
      // After migrations, Room's helper removes its FTS sync triggers; this schema creates no FTS
      // tables.
      DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
      // Each expected table is compared with what TableInfo.read finds on disk; the first table
      // that differs ends validation with a message showing both.
      final HashMap<String, TableInfo.Column> _columnsFileInfo = new HashMap<String, TableInfo.Column>(20);
      // The Column arguments are name, SQL type, not-null flag, primary-key position (0 for none),
      // default value and a final marker. id is the only key column, at position 1.
      _columnsFileInfo.put("rootId", new TableInfo.Column("rootId", "TEXT", true, 0, null, 1));
      _columnsFileInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      _columnsFileInfo.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
      _columnsFileInfo.put("directory", new TableInfo.Column("directory", "TEXT", true, 0, null, 1));
      _columnsFileInfo.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
      _columnsFileInfo.put("syncType", new TableInfo.Column("syncType", "INTEGER", true, 0, null, 1));
      _columnsFileInfo.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0, null, 1));
      _columnsFileInfo.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
      _columnsFileInfo.put("lastUsedDate", new TableInfo.Column("lastUsedDate", "INTEGER", true, 0, null, 1));
      _columnsFileInfo.put("assetUri", new TableInfo.Column("assetUri", "TEXT", false, 0, null, 1));
      _columnsFileInfo.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, 1));
      _columnsFileInfo.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
      _columnsFileInfo.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, 1));
      _columnsFileInfo.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
      // This is the only column with a default. Defaults take part in the comparison, so "0" here
      // has to match DEFAULT 0 in the CREATE TABLE text.
      _columnsFileInfo.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, "0", 1));
      _columnsFileInfo.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
      _columnsFileInfo.put("localHashcode", new TableInfo.Column("localHashcode", "TEXT", false, 0, null, 1));
      _columnsFileInfo.put("hashcode", new TableInfo.Column("hashcode", "TEXT", false, 0, null, 1));
      _columnsFileInfo.put("offlineAvailability", new TableInfo.Column("offlineAvailability", "INTEGER", true, 0, null, 1));
      _columnsFileInfo.put("receivedBytes", new TableInfo.Column("receivedBytes", "INTEGER", true, 0, null, 1));
      // No foreign keys are expected for any table, so a foreign key found on disk would make the
      // comparison fail.
      final HashSet _foreignKeysFileInfo = new HashSet(0);
      // Each index is non-unique over one column in ascending order, matching the four CREATE
      // INDEX statements.
      final HashSet<TableInfo.Index> _indicesFileInfo = new HashSet<TableInfo.Index>(4);
      _indicesFileInfo.add(new TableInfo.Index("index_FileInfo_rootId", false, Arrays.asList("rootId"), Arrays.asList("ASC")));
      _indicesFileInfo.add(new TableInfo.Index("index_FileInfo_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
      _indicesFileInfo.add(new TableInfo.Index("index_FileInfo_directory", false, Arrays.asList("directory"), Arrays.asList("ASC")));
      _indicesFileInfo.add(new TableInfo.Index("index_FileInfo_fileName", false, Arrays.asList("fileName"), Arrays.asList("ASC")));
      final TableInfo _infoFileInfo = new TableInfo("FileInfo", _columnsFileInfo, _foreignKeysFileInfo, _indicesFileInfo);
      // Reads the table's real columns, foreign keys and indexes from the opened database.
      final TableInfo _existingFileInfo = TableInfo.read(db, "FileInfo");
      // Equality covers columns, foreign keys and indexes. A mismatch returns a failed result
      // naming the entity class, and Room turns that into an exception instead of opening the
      // database.
      if (!_infoFileInfo.equals(_existingFileInfo)) {
        return new RoomOpenHelper.ValidationResult(false, "FileInfo(com.calralia.drive.model.entities.FileInfo).\n"
                + " Expected:\n" + _infoFileInfo + "\n"
                + " Found:\n" + _existingFileInfo);
      }
      // DriveMeta expects no indexes, so an index present on disk but not listed here would fail
      // validation.
      final HashMap<String, TableInfo.Column> _columnsDriveMeta = new HashMap<String, TableInfo.Column>(3);
      _columnsDriveMeta.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      _columnsDriveMeta.put("infoId", new TableInfo.Column("infoId", "INTEGER", false, 0, null, 1));
      _columnsDriveMeta.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
      final HashSet _foreignKeysDriveMeta = new HashSet(0);
      final HashSet<TableInfo.Index> _indicesDriveMeta = new HashSet<TableInfo.Index>(0);
      final TableInfo _infoDriveMeta = new TableInfo("DriveMeta", _columnsDriveMeta, _foreignKeysDriveMeta, _indicesDriveMeta);
      final TableInfo _existingDriveMeta = TableInfo.read(db, "DriveMeta");
      if (!_infoDriveMeta.equals(_existingDriveMeta)) {
        return new RoomOpenHelper.ValidationResult(false, "DriveMeta(com.calralia.drive.model.entities.DriveMeta).\n"
                + " Expected:\n" + _infoDriveMeta + "\n"
                + " Found:\n" + _existingDriveMeta);
      }
      // In DriveEvent, every column except id is nullable.
      final HashMap<String, TableInfo.Column> _columnsDriveEvent = new HashMap<String, TableInfo.Column>(6);
      _columnsDriveEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      _columnsDriveEvent.put("rootId", new TableInfo.Column("rootId", "TEXT", false, 0, null, 1));
      _columnsDriveEvent.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
      _columnsDriveEvent.put("observed", new TableInfo.Column("observed", "INTEGER", false, 0, null, 1));
      _columnsDriveEvent.put("preceded", new TableInfo.Column("preceded", "INTEGER", false, 0, null, 1));
      _columnsDriveEvent.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
      final HashSet _foreignKeysDriveEvent = new HashSet(0);
      final HashSet<TableInfo.Index> _indicesDriveEvent = new HashSet<TableInfo.Index>(0);
      final TableInfo _infoDriveEvent = new TableInfo("DriveEvent", _columnsDriveEvent, _foreignKeysDriveEvent, _indicesDriveEvent);
      final TableInfo _existingDriveEvent = TableInfo.read(db, "DriveEvent");
      if (!_infoDriveEvent.equals(_existingDriveEvent)) {
        return new RoomOpenHelper.ValidationResult(false, "DriveEvent(com.calralia.drive.model.entities.DriveEvent).\n"
                + " Expected:\n" + _infoDriveEvent + "\n"
                + " Found:\n" + _existingDriveEvent);
      }
      // SelectiveExclusion lists id last, as its CREATE TABLE does, although column maps are
      // compared by name.
      final HashMap<String, TableInfo.Column> _columnsSelectiveExclusion = new HashMap<String, TableInfo.Column>(4);
      _columnsSelectiveExclusion.put("rootId", new TableInfo.Column("rootId", "TEXT", false, 0, null, 1));
      _columnsSelectiveExclusion.put("folderId", new TableInfo.Column("folderId", "TEXT", false, 0, null, 1));
      _columnsSelectiveExclusion.put("directory", new TableInfo.Column("directory", "TEXT", false, 0, null, 1));
      _columnsSelectiveExclusion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
      final HashSet _foreignKeysSelectiveExclusion = new HashSet(0);
      final HashSet<TableInfo.Index> _indicesSelectiveExclusion = new HashSet<TableInfo.Index>(0);
      final TableInfo _infoSelectiveExclusion = new TableInfo("SelectiveExclusion", _columnsSelectiveExclusion, _foreignKeysSelectiveExclusion, _indicesSelectiveExclusion);
      final TableInfo _existingSelectiveExclusion = TableInfo.read(db, "SelectiveExclusion");
      if (!_infoSelectiveExclusion.equals(_existingSelectiveExclusion)) {
        return new RoomOpenHelper.ValidationResult(false, "SelectiveExclusion(com.calralia.drive.model.entities.SelectiveExclusion).\n"
                + " Expected:\n" + _infoSelectiveExclusion + "\n"
                + " Found:\n" + _existingSelectiveExclusion);
      }
      // Reached only when all four tables matched; on success the message is null.
      return new RoomOpenHelper.ValidationResult(true, null);
    }
  }
}
