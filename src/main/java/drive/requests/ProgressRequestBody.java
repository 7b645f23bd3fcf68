package drive.requests;

import g9.MediaType;
import g9.RequestBody;
import r8.Intrinsics;
import u9.BufferedSink;
import u9.Okio;

/**
 * Wraps a request body so every chunk the delegate writes is reported to the listener, while
 * length and type still come from the delegate.
 */
public final class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        Intrinsics.f(requestBody, "requestBody");
        Intrinsics.f(progressListener, "listener");
        this.delegate = requestBody;
        this.listener = progressListener;
    }

    @Override
    public long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public boolean f() {
        return this.delegate.f();
    }

    @Override
    public void writeTo(BufferedSink sink) {
        Intrinsics.f(sink, "sink");
        // The delegate writes into a buffer over the counting sink, so the listener sees the bytes
        // as the buffer pushes them to the sink.
        BufferedSink bufferedSink = Okio.buffer(new ProgressSink(sink, this.listener));
        this.delegate.writeTo(bufferedSink);
        // Without this flush, bytes still held in the buffer would never reach the sink or the
        // listener.
        bufferedSink.flush();
    }
}
