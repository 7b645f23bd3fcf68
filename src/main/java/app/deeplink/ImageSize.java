package app.deeplink;

public enum ImageSize {
    THUMBNAIL,
    THUMBNAIL_LARGE,
    PREVIEW,
    FULL;

    private static final j8.a_2 entries = j8.b_2.a(values());
}
