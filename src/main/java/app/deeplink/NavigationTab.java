package app.deeplink;

public enum NavigationTab {
    One,
    Two,
    Three,
    Four;

    /**
     * Ordinals of these constants become the default item ids.
     */
    private static final j8.a_2 entries = j8.b_2.a(values());
}
