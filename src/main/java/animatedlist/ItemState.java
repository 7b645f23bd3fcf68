package animatedlist;

/**
 * Lifecycle of a list entry; INITIAL and ALL_REMOVED pick the separate first-show and last-removal
 * transitions.
 */
public enum ItemState {
    INITIAL,
    INSERTED,
    REMOVED,
    IDLE,
    ALL_REMOVED;

    private static final j8.a_2 entries = j8.b_2.a(values());

    ItemState() {
    }
}
