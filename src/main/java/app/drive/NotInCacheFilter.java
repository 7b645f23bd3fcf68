/*
 * Predicate over file names that is true when no file of that name exists in the app's cache
 * directory; createTimestampedCacheFile hands it to DriveFileUtils.uniqueFileName to test
 * candidate names.
 */
package app.drive;

import java.io.File;

import app.context.AppContext;
import kotlin.jvm.functions.Function1;

final class NotInCacheFilter extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final NotInCacheFilter INSTANCE = new NotInCacheFilter();

    NotInCacheFilter() {
        super(1);
    }

    public final Boolean isFileNotInCache(String fileName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "it");
        return Boolean.valueOf(!new File(AppContext.getAppContext().getCacheDir(), fileName).exists());
    }

    @Override
    public Object invoke(Object o) {
        return isFileNotInCache((String) o);
    }
}
