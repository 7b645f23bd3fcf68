package com.calralia.drive.database;

import app.files.db.DriveEventDao;
import app.files.db.DriveEventDao2;
import app.files.db.DriveStateDao;
import dao.FileInfoDao;

import persistence.BaseDatabase;

/**
 * Abstract database with one accessor per DAO; the concrete subclass builds each DAO lazily.
 */
public abstract class DriveDatabase extends BaseDatabase {

    public abstract FileInfoDao getFileInfoDao();

    public abstract DriveEventDao2 getDriveMetaDao();

    public abstract DriveStateDao getDriveEventDao();

    public abstract DriveEventDao getSelectiveExclusionDao();
}
