/*
 * Request body decorator that forwards content length, media type and one-shot status to a wrapped
 * body. While writing, it routes the bytes through a ProgressSink so the listener hears about each
 * chunk.
 */
package drive.requests;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

public final class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        Intrinsics.checkNotNullParameter(progressListener, "listener");
        this.delegate = requestBody;
        this.listener = progressListener;
    }

    @Override
    public long contentLength() throws IOException {
        return this.delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public boolean isOneShot() {
        return this.delegate.isOneShot();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // The wrapped body writes into a buffer over the counting sink. The flush pushes any bytes
        // still held in that buffer, so the listener has seen the full length before writeTo
        // returns.
        BufferedSink bufferedSink = Okio.buffer(new ProgressSink(sink, this.listener));
        this.delegate.writeTo(bufferedSink);
        bufferedSink.flush();
    }
}
