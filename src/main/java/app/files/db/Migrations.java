/*
 * Holds the schema steps from version 14 to 15 and from 15 to 16 as shared TimedMigration
 * instances. Getters expose them, so each step runs with elapsed-time logging. The first step adds
 * a DriveEvent table. The second rewrites some sync types, then rebuilds FileInfo through a copy
 * table that has a favorite column defaulting to 0 and no syncRule column.
 */
package app.files.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;

public abstract class Migrations {
    private static final TimedMigration MIGRATION_14_15 = new TimedMigration(14, 15) {
        @Override
        public void doMigrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // IF NOT EXISTS lets this step pass on a database that already has the table; id
            // values come from AUTOINCREMENT.
            database.execSQL("CREATE TABLE IF NOT EXISTS DriveEvent (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rootId` TEXT, `type` TEXT, `observed` INTEGER, `preceded` INTEGER, `data` TEXT)");
        }
    };

    private static final TimedMigration MIGRATION_15_16 = new TimedMigration(15, 16) {
        @Override
        public void doMigrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // Has to run before the copy because syncRule is not carried into the new table; rows
            // already at sync type 8 keep it.
            database.execSQL("UPDATE FileInfo SET syncType = 9 WHERE  syncType != 8 AND syncRule = -3");
            database.execSQL("CREATE TABLE IF NOT EXISTS new_FileInfo (`rootId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER, `directory` TEXT NOT NULL, `fileName` TEXT, `syncType` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `lastUsedDate` INTEGER NOT NULL, `assetUri` TEXT, `contentType` TEXT, `thumbnailUrl` TEXT, `previewUrl` TEXT, `deleted` INTEGER NOT NULL, `favorite` INTEGER NOT NULL DEFAULT 0, `fileSize` INTEGER NOT NULL, `localHashcode` TEXT, `hashcode` TEXT, `offlineAvailability` INTEGER NOT NULL, `receivedBytes` INTEGER NOT NULL)");
            // DROP INDEX has no IF EXISTS here, so a missing index throws and stops the migration;
            // dropping them first also frees the names reused below.
            database.execSQL("DROP INDEX index_FileInfo_directory");
            database.execSQL("DROP INDEX index_FileInfo_fileName");
            database.execSQL("DROP INDEX index_FileInfo_parentId");
            database.execSQL("DROP INDEX index_FileInfo_rootId");
            // favorite is absent from both column lists, so every copied row takes its DEFAULT 0.
            // The two lists are in the same order, so each value lands in its namesake column.
            database.execSQL("INSERT INTO new_FileInfo (rootId, id, parentId, directory, fileName, syncType, creationDate, lastModified, lastUsedDate, assetUri, contentType, thumbnailUrl, previewUrl, deleted, fileSize, localHashcode, hashcode, receivedBytes, offlineAvailability) SELECT rootId, id, parentId, directory, fileName, syncType, creationDate, lastModified, lastUsedDate, assetUri, contentType, thumbnailUrl, previewUrl, deleted, fileSize, localHashcode, hashcode, receivedBytes, offlineAvailability FROM FileInfo");
            database.execSQL("DROP TABLE FileInfo");
            // The rename happens only after the old table is dropped, since the name FileInfo must
            // be free.
            database.execSQL("ALTER TABLE new_FileInfo RENAME TO FileInfo");
            // Recreates the four indexes under their old names on the renamed table.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_FileInfo_directory ON FileInfo (directory)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_FileInfo_fileName ON FileInfo (fileName)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_FileInfo_parentId ON FileInfo (parentId)");
            database.execSQL("CREATE INDEX IF NOT EXISTS index_FileInfo_rootId ON FileInfo (rootId)");
        }
    };

    public static final TimedMigration getMigration14To15() {
        return MIGRATION_14_15;
    }

    public static final TimedMigration getMigration15To16() {
        return MIGRATION_15_16;
    }
}
