/*
 * Immutable record of one media entry: id, content URI, source, display name, size, MIME type, and
 * the times it was added and modified. Every field except the id has a getter.
 */
package app.media.store;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {
  public static final Companion Companion = new Companion(null);
  public static final int MAX_ITEMS = 8;
  private final long dateAdded;
  private final long dateModified;
  private final long id;
  private final String mimeType;
  private final String name;
  private final long size;
  private final String source;
  private final Uri uri;

  /**
   * uri, source, name and mimeType must be non-null and fail the Kotlin null checks otherwise; the
   * long fields accept any value.
   */
  public MediaItem(long id, Uri uri, String source, String name, long size, String mimeType, long dateAdded, long dateModified) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(mimeType, "mimeType");
    this.id = id;
    this.uri = uri;
    this.source = source;
    this.name = name;
    this.size = size;
    this.mimeType = mimeType;
    this.dateAdded = dateAdded;
    this.dateModified = dateModified;
  }

  /**
   * Empty holder; its public constructor only delegates to the private one.
   */
  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  public final long getDateAdded() {
    return this.dateAdded;
  }

  public final long getDateModified() {
    return this.dateModified;
  }

  public final String getMimeType() {
    return this.mimeType;
  }

  public final String getName() {
    return this.name;
  }

  public final long getSize() {
    return this.size;
  }

  public final String getSource() {
    return this.source;
  }

  public final Uri getUri() {
    return this.uri;
  }
}
