/*
 * Orders folder metadata by name. Both names must be non-null, or checkNotNull throws. Each name
 * is passed through DisplayPaths.normalize, and compareValues then orders the two normalized
 * strings, with a null result sorting first.
 */
package drive.net.responses;

import app.drive.DisplayPaths;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import app.drive.metadata.FolderMetaData;

import java.util.Comparator;

public final class DirectoryNameComparator implements Comparator<FolderMetaData> {
    @Override // java.util.Comparator
    public int compare(FolderMetaData folderMetaData, FolderMetaData folderMetaData2) {
        String name = folderMetaData.getName();
        Intrinsics.checkNotNull(name);
        String normalize = DisplayPaths.normalize(name);
        String name2 = folderMetaData2.getName();
        Intrinsics.checkNotNull(name2);
        return ComparisonsKt.compareValues(normalize, DisplayPaths.normalize(name2));
    }
}
