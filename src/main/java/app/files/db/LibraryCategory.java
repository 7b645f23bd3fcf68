/*
 * Eight category constants, with an entries list built from values() in declaration order.
 */
package app.files.db;

public enum LibraryCategory {
    Images,
    Media,
    Offline,
    OfflineMedia,
    Recent,
    RecentMedia,
    Favorite,
    FavoriteMedia;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
