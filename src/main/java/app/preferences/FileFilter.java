/*
 * Two filter choices. Each pairs a string resource for its label with the string value "0" or "1",
 * which FilterOption reads through getValue.
 */
package app.preferences;

import app.drive.FilterOption;

import com.calralia.drive.R;

public enum FileFilter implements FilterOption {
    NEW(R.string.filter_preference_show_new, "0"),
    ALL(R.string.filter_preference_show_all, "1");

    /**
     * Entries list built once from values(), in declaration order.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int titleRes;
    private final String value;

    FileFilter(int titleRes, String value) {
        this.titleRes = titleRes;
        this.value = value;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
