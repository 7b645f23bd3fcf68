package animatedlist;

/**
 * Two styles; the entries list below is built from values() in declaration order.
 */
public enum FieldStyle {
    Outlined,
    Filled;

    private static final j8.a_2 entries = j8.b_2.a(values());

    private FieldStyle() {
    }
}
