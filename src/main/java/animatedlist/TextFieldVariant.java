/*
 * Two text field styles, Outlined and Filled, with a cached list of entries.
 */
package animatedlist;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TextFieldVariant {
    Outlined,
    Filled;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private TextFieldVariant() {
    }
}
