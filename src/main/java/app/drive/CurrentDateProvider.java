/*
 * Singleton function returning a new Date for the current moment on each call; FilePaths' default
 * timestamp source.
 */
package app.drive;

import java.util.Date;

final class CurrentDateProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final CurrentDateProvider INSTANCE = new CurrentDateProvider();

    CurrentDateProvider() {
        super(0);
    }

    @Override
    public final Date invoke() {
        return new Date();
    }
}
