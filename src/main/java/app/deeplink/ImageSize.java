/*
 * Four size constants, with an entries list built from values().
 */
package app.deeplink;

public enum ImageSize {
    THUMBNAIL,
    THUMBNAIL_LARGE,
    PREVIEW,
    FULL;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
