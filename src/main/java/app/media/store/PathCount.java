/*
 * Pairs a folder path with the number of media rows found in it; the count is zero when the rows
 * came from a grouped folder query.
 */
package app.media.store;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PathCount {
  public static final Companion Companion = new Companion(null);
  private final int count;
  private final String path;

  public PathCount(String path, int count) {
    // path must be non-null; count is not checked.
    Intrinsics.checkNotNullParameter(path, "path");
    this.path = path;
    this.count = count;
  }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  public final int getCount() {
    return this.count;
  }

  public final String getPath() {
    return this.path;
  }
}
