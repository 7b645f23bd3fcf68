/*
 * File and storage helpers that build file names in the app's cache and files directories, pick
 * unused names, delete files, check free disk space and quota, and format sizes. Names come from a
 * timestamp pattern, a caller-given name, or a random 64-bit value in hex drawn from one shared
 * Random. Space and quota checks throw a LongPairException carrying the two compared numbers.
 * Several methods, and the $default twins that default a directory, read directories from the
 * application context held by AppContext.
 */
package app.drive;

import android.content.Context;
import android.net.Uri;
import android.os.StatFs;

import androidx.core.net.UriKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.context.AppContext;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import okhttp3.internal.Util;

public abstract class FilePaths {
    /**
     * Seeded from the clock once, when the class loads, and shared by every createUniqueFile call.
     */
    private static final Random random = new Random(System.currentTimeMillis());

    public static final void deleteFiles(List<? extends File> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterator it = list.iterator();
        // Each file goes through deleteFile; a failure on one is ignored and does not stop the
        // rest.
        while (it.hasNext()) {
            deleteFile((File) it.next());
        }
    }

    /**
     * Returns false for null or missing files and when deletion throws; otherwise the result of
     * deleteRecursively, which is false if anything under a directory could not be removed.
     */
    public static final boolean deleteFile(File file) {
        if (file != null && file.exists()) {
            try {
                return FilesKt.deleteRecursively(file);
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Free bytes on the volume holding file, as available blocks times block size, e.g. 1000
     * blocks of 4096 bytes give 4,096,000; a null file or any error yields fallback.
     */
    private static final long availableSpace(File file, long fallback) {
        if (file == null) {
            return fallback;
        }
        try {
            // A regular file is measured through its parent directory.
            if (file.isFile()) {
                file = file.getParentFile();
            }
            StatFs statFs = new StatFs(file.getAbsolutePath());
            return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        } catch (Exception ignored) {
            return fallback;
        }
    }

    public static final String cacheFilePath(String name) {
        File cacheDir = AppContext.getAppContext().getCacheDir();
        // Without a name, the current System.nanoTime value becomes the file name; only a path
        // string is built, nothing is created.
        Object fileName = name == null ? Long.valueOf(System.nanoTime()) : name;
        return cacheDir + "/" + fileName;
    }

    public static final File createTimestampedCacheFile(String header, String extension, String pattern, Function0 getDate) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Intrinsics.checkNotNullParameter(getDate, "getDate");
        // The candidate name is header_timestamp.extension; DriveFileUtils.uniqueFileName gets it
        // with NotInCacheFilter, which reports whether a name is still free in the cache
        // directory. Only a File object is returned.
        return new File(AppContext.getAppContext().getCacheDir(), DriveFileUtils.uniqueFileName(header + "_" + new SimpleDateFormat(pattern, Locale.getDefault()).format((Date) getDate.invoke()) + "." + extension, NotInCacheFilter.INSTANCE));
    }

    /** A new file in the cache named header_timestamp.extension, for example scan_20240131_120000.jpg. */
    public static final File createTempFile(String header, String extension) {
        return createTimestampedCacheFile$default(header, extension, null, null, 12, null);
    }

    public static File createTimestampedCacheFile$default(String header, String extension, String pattern, Function0 getDate, int mask, Object marker) {
        // Bit 4 defaults the pattern to yyyyMMdd_HHmmss and bit 8 the date source to
        // CurrentDateProvider; createTempFile passes 12, both bits.
        if ((mask & 4) != 0) {
            pattern = "yyyyMMdd_HHmmss";
        }
        if ((mask & 8) != 0) {
            getDate = CurrentDateProvider.INSTANCE;
        }
        return createTimestampedCacheFile(header, extension, pattern, getDate);
    }

    public static final File createNamedFile(String name, ItemKind extension, File directory) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(directory, "directory");
        // Joins name, a dot and the kind's getValue() text inside directory, e.g. report with pdf
        // gives report.pdf.
        return buildFile(name, extension.getValue(), directory);
    }

    private static final File buildFile(String name, String extension, File directory) {
        return new File(directory, name + "." + extension);
    }

    public static File createNamedFile$default(String name, ItemKind extension, File directory, int mask, Object marker) {
        // Bit 4 swaps in the app's internal files directory.
        if ((mask & 4) != 0) {
            directory = AppContext.getAppContext().getFilesDir();
            Intrinsics.checkNotNullExpressionValue(directory, "getFilesDir(...)");
        }
        return createNamedFile(name, extension, directory);
    }

    /**
     * Rounds used/total as a percentage, e.g. 50 of 200 gives 25 and 1 of 3 gives 33; a total of
     * zero or less gives 0 instead of dividing by zero, and used above total gives over 100.
     */
    public static final int usagePercent(long total, long used) {
        return total > 0 ? MathKt.roundToInt((((float) (used * 100)) / ((float) total))) : 0;
    }

    public static final String formatSizeProgress(Context context, long total, long done) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reads as done/total in short units for the context's locale, e.g. something like 1.2
        // MB/3.4 MB.
        return android.text.format.Formatter.formatShortFileSize(context, done) + "/" + android.text.format.Formatter.formatShortFileSize(context, total);
    }

    public static final File createUniqueFile(ItemKind extension, File directory) {
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(directory, "directory");
        // The name is a random hex value with the kind's temporary extension; a name that already
        // exists triggers another attempt with a fresh random value, and nothing is created on
        // disk.
        File file = createNamedFileInDirectory(Util.toHexString(random.nextLong()), extension, directory);
        if (!file.exists()) {
            return file;
        }
        // name already taken, try another random one
        return createUniqueFile(extension, directory);
    }

    public static File createUniqueFile$default(ItemKind extension, File directory, int mask, Object marker) {
        // Bit 2 defaults directory to the app's files directory.
        if ((mask & 2) != 0) {
            directory = AppContext.getAppContext().getFilesDir();
            Intrinsics.checkNotNullExpressionValue(directory, "getFilesDir(...)");
        }
        return createUniqueFile(extension, directory);
    }

    public static final File createNamedFileInDirectory(String name, ItemKind extension, File directory) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(directory, "directory");
        // Same as createNamedFile except the extension comes from getTemporaryValue().
        return buildFile(name, extension.getTemporaryValue(), directory);
    }

    public static File createNamedFileInDirectory$default(String name, ItemKind extension, File directory, int mask, Object marker) {
        if ((mask & 4) != 0) {
            directory = AppContext.getAppContext().getFilesDir();
            Intrinsics.checkNotNullExpressionValue(directory, "getFilesDir(...)");
        }
        return createNamedFileInDirectory(name, extension, directory);
    }

    public static final boolean isTemporaryFile(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        // True only when the text after the last dot is exactly temporary; a name with no dot has
        // an empty extension and does not match.
        return Intrinsics.areEqual(FilesKt.getExtension(file), "temporary");
    }

    public static final List toShareUris(List<? extends Uri> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Uri uri : list) {
            // Uri.toFile throws IllegalArgumentException for any Uri whose scheme is not file, so
            // the list must hold only file Uris.
            arrayList.add(UriKt.toFile(uri));
        }
        return arrayList;
    }

    public static final void ensureFreeSpace(long required) {
        try {
            // The fallback Long.MAX_VALUE means that when free space cannot be read the check
            // passes.
            long availableSpace = availableSpace(AppContext.getAppContext().getFilesDir(), Long.MAX_VALUE);
            if (availableSpace < required) {
                throw new LongPairException(availableSpace, required);
            }
        } catch (Throwable throwable) {
            // Whatever was thrown, LongPairException included, leaves through rethrowUnchecked, so
            // callers need no throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    public static final String stripExtension(String name) {
        Intrinsics.checkNotNullParameter(name, "<this>");
        // Cuts at the last dot, e.g. archive.tar.gz gives archive.tar and .profile gives an empty
        // string; a name without a dot comes back unchanged.
        int dotIndex = StringsKt.lastIndexOf(name, '.', StringsKt.getLastIndex(name), false);
        if (dotIndex != -1) {
            name = name.substring(0, dotIndex);
            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
        }
        return name;
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown is rethrown as is while the compiler
        // treats it as unchecked; the return type only lets callers write throw.
        throw (T) thrown;
    }

    /** The title text of a download: the name under its folder's display name, or the name alone in the root. */
    public static String describe(Context context, String path, String name) {
        String directory = PathUtils.parentDirectory(path);
        return PathUtils.isRootPath(directory) ? name : PathUtils.getDisplayName(directory) + "/" + name;
    }

    /** Throws when [size] bytes more would exceed the account's quota; with no quota known, anything fits. */
    public static void checkQuota(int size) throws LongPairException {
        long remaining = QuotaUtilsKt.getRemainingQuota();
        // Throws only when a limited quota is known and size exceeds what is left, e.g. 500 bytes
        // left and size 600 throws, size 500 passes.
        if (QuotaUtilsKt.hasQuota() && !QuotaUtilsKt.isUnlimitedQuota() && size > remaining) {
            throw new LongPairException(size, remaining);
        }
    }
}
