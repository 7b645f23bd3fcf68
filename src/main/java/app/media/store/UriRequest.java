/*
 * Upload request for one content URI that always uses an unlimited retry policy and keeps its own
 * reference to the URI.
 */
package app.media.store;

import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tasks.TaskId;

public final class UriRequest extends UploadRequest {
  private final Uri uri;

  public UriRequest(Uri uri, TaskId taskId, Function1 onResult) {
    // The base constructor receives the arguments before the null checks below run.
    super(uri, taskId, new UnlimitedRetryPolicy(), onResult);
    Intrinsics.checkNotNullParameter(uri, "uri");
    Intrinsics.checkNotNullParameter(taskId, "");
    Intrinsics.checkNotNullParameter(onResult, "onResult");
    this.uri = uri;
  }
}
