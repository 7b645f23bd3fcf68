/*
 * Lifecycle states of an animated list entry; each selects the entry's starting and target
 * visibility and its transitions.
 */
package animatedlist;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ItemState {
    INITIAL,
    INSERTED,
    REMOVED,
    IDLE,
    ALL_REMOVED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    ItemState() {
    }
}
