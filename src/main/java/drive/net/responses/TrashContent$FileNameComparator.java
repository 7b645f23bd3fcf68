/*
 * Also compares with compareValues, so a null normalized name sorts first; getSortedItems uses it
 * for the file part of its result.
 */
package drive.net.responses;

import app.fileversions.TrashItem;
import app.drive.DisplayPaths;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders trash items by their normalized item name.
public final class TrashContent$FileNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(DisplayPaths.normalize(((TrashItem) first).getItemName()), DisplayPaths.normalize(((TrashItem) second).getItemName()));
    }
}
