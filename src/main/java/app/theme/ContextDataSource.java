/*
 * Contract that pairs an item list with a Context-based load of a value.
 */
package app.theme;

import android.content.Context;

import java.util.List;

public interface ContextDataSource {
    List getItems();

    Object load(Context context);
}
