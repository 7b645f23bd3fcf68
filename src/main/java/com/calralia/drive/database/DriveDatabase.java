/*
 * Declares the Room database for drive data as four abstract DAO getters, which DriveDatabase_Impl
 * implements with lazily created instances.
 */
package com.calralia.drive.database;

import app.files.db.DriveEventDao;
import app.files.db.DriveEventDao2;
import app.files.db.DriveStateDao;
import app.files.db.FileInfoDao;

import androidx.room.RoomDatabase;

public abstract class DriveDatabase extends RoomDatabase {

    public abstract FileInfoDao getFileInfoDao();

    public abstract DriveEventDao2 getSelectiveExclusionDao();

    public abstract DriveStateDao getDriveMetaDao();

    public abstract DriveEventDao getDriveEventDao();
}
