/*
 * Loads a Glide URL over OkHttp and hands Glide the response body as an InputStream. loadData
 * copies the URL and its headers into a Request, stores Glide's callback, and enqueues the call
 * with this object as the OkHttp Callback. OkHttp then calls onResponse or onFailure, which report
 * to that stored callback. cancel stops an in-flight call, and cleanup closes the stream and body
 * and drops the callback.
 */
package app.network.okhttp;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * A data fetcher that uses okhttp to obtain {@link InputStream}s for urls via
 * Glide's {@link DataFetcher} interface.
 */
@SuppressWarnings("WeakerAccess")
public class OkHttpFetcher implements DataFetcher<InputStream>, Callback {
  private static final String TAG = "OkHttpFetcher";
  private final Call.Factory callFactory;
  private final GlideUrl glideUrl;

  private InputStream inputStream;
  private ResponseBody response;
  private DataCallback callback;

  /**
   * Volatile because cancel can run on a different thread from the one that set the call in
   * loadData.
   */
  private volatile Call call;


  public OkHttpFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
    this.callFactory = callFactory;
    this.glideUrl = glideUrl;
  }

  @Override public Class getDataClass() {
    return InputStream.class;
  }

  /**
   * Closing the stream may throw IOException, which is ignored so that the body is still closed
   * and the callback still cleared.
   */
  @Override public void cleanup() {
    try {
      if (inputStream != null) {
        inputStream.close();
      }
    } catch (IOException ignore) {
    }
    if (response != null) {
      response.close();
    }
    callback = null;
  }

  @Override public void onResponse(Call call, Response response) {
    // The body is kept before the status check so cleanup closes it on the failure path too.
    OkHttpFetcher.this.response = response.body();
    if (response.isSuccessful()) {
      long contentLength = Preconditions.checkNotNull(this.response).contentLength();
      inputStream = ContentLengthInputStream.obtain(this.response.byteStream(), contentLength);
      callback.onDataReady(inputStream);
    } else {
      // A non-2xx response becomes an HttpException carrying the status message and code, for
      // example a 404 with its message.
      callback.onLoadFailed(new HttpException(response.message(), response.code()));
    }
  }

  @Override public void cancel() {
    // Reading the volatile field once means the null check and the cancel act on the same Call.
    Call local = call;
    if (local != null) {
      local.cancel();
    }
  }

  @Override public DataSource getDataSource() {
    return DataSource.REMOTE;
  }

  @Override public void loadData(Priority priority, final DataCallback callback) {
    Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
    for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
      String key = headerEntry.getKey();
      requestBuilder.addHeader(key, headerEntry.getValue());
    }
    Request request = requestBuilder.build();
    // The callback must be stored before enqueue, since onResponse or onFailure can run as soon as
    // the call is queued.
    OkHttpFetcher.this.callback = callback;
    call = callFactory.newCall(request);
    call.enqueue(OkHttpFetcher.this);
  }

  @Override public void onFailure(Call call, IOException e) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "OkHttp failed to obtain result", e);
    }

    callback.onLoadFailed(e);
  }
}
