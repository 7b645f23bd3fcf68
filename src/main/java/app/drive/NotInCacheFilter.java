package app.drive;

import java.io.File;

import app.context.AppContext;
import q8.l_2;

/**
 * Accepts a name only when no file with that name exists in the app's cache directory.
 */
final class NotInCacheFilter extends r8.t_2 implements l_2 {
    public static final NotInCacheFilter INSTANCE = new NotInCacheFilter();

    NotInCacheFilter() {
        super(1);
    }

    public final Boolean isFileNotInCache(String fileName) {
        r8.s_2.f(fileName, "it");
        return Boolean.valueOf(!new File(AppContext.getAppContext().getCacheDir(), fileName).exists());
    }

    @Override
    public Object d(Object o) {
        // Untyped entry point; the argument must be a String.
        return isFileNotInCache((String) o);
    }
}
