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

    /**
     * Built from values(), so the order follows declaration order.
     */
    private static final j8.a_2 entries = j8.b_2.a(values());
}
