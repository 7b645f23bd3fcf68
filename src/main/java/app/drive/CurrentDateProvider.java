package app.drive;

import java.util.Date;

/**
 * Default date source for timestamped cache files. Each call gives the time of that call.
 */
final class CurrentDateProvider extends r8.t_2 implements q8.a_2 {
    public static final CurrentDateProvider INSTANCE = new CurrentDateProvider();

    CurrentDateProvider() {
        super(0);
    }

    @Override
    public final Date e() {
        return new Date();
    }
}
