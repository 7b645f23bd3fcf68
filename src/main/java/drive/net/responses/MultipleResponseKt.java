/*
 * Checks a MultipleResponse batch by walking its data list and stopping at the first element whose
 * hasErrorId is true.
 */
package drive.net.responses;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class MultipleResponseKt {
    // True if any of the contained responses carries an error id.
    public static final boolean hasErrors(MultipleResponse<?> multipleResponse) {
        ArrayList<?> multipleData = multipleResponse.getMultipleData();
        if (multipleData.isEmpty()) return false;

        Iterator<?> iterator = multipleData.iterator();
        // Each element is cast to OxResponse, so this applies only to batches of OxResponse types.
        // An empty list returns false.
        do {
            if (!iterator.hasNext()) return false;
        } while (!((OxResponse) iterator.next()).hasErrorId());

        return true;
    }

}
