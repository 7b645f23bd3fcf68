/*
 * Room migration base that times the subclass's doMigrate and logs the start version, end version
 * and elapsed milliseconds at info level.
 */
package app.files.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.util.concurrent.TimeUnit;

public abstract class TimedMigration extends Migration {
    public TimedMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void doMigrate(SupportSQLiteDatabase database);

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // If doMigrate throws, nothing is logged and the exception propagates; elapsed nanoseconds
        // are truncated to whole milliseconds.
        long start = System.nanoTime();
        doMigrate(database);
        long elapsed = System.nanoTime() - start;

        Timber.i("migration from " + startVersion + " to " + endVersion + " took " + TimeUnit.NANOSECONDS.toMillis(elapsed) + "ms");
    }
}
