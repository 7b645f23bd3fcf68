package app.files.db;

import r8.s_2;

/**
 * A migration that measures how long migrate takes and logs it together with its start and end
 * versions.
 */
public abstract class TimedMigration extends E2.b_2 {
    public TimedMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void migrate(I2.g_2 database);

    @Override
    public void a(I2.g_2 database) {
        s_2.f(database, "database");
        long start = A8.i_2.a.a();
        migrate(database);
        // If migrate throws, no time is logged and the exception propagates.
        long elapsed = A8.i_2.a_2.b(start);

        F9.a_2.a.i("migration from " + a + " to " + b + " took " + A8.a_2.E(elapsed));
    }
}
