/*
 * Orders file metadata the same way folders are ordered. Each name must be non-null, or
 * checkNotNull throws. Each is normalized through DisplayPaths.normalize, and compareValues orders
 * the two results, with null first.
 */
package drive.net.responses;

import app.drive.DisplayPaths;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import app.drive.metadata.FileMetaData;

import java.util.Comparator;

public final class FileNameComparator implements Comparator<FileMetaData> {
    @Override // java.util.Comparator
    public int compare(FileMetaData fileMetaData, FileMetaData fileMetaData2) {
        String name = fileMetaData.getName();
        Intrinsics.checkNotNull(name);
        String normalize = DisplayPaths.normalize(name);
        String name2 = fileMetaData2.getName();
        Intrinsics.checkNotNull(name2);
        return ComparisonsKt.compareValues(normalize, DisplayPaths.normalize(name2));
    }
}
