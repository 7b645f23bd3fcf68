/*
 * Four tab constants; getDefaultItems uses their ordinals 0 to 3 as item ids.
 */
package app.deeplink;

public enum NavigationTab {
    One,
    Two,
    Three,
    Four;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
