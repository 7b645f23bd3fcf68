package drive.requests;

import r8.Intrinsics;
import u9.Buffer;
import u9.ForwardingSink;
import u9.Sink;

/**
 * A sink that passes writes through and then reports how many bytes each one carried.
 */
public final class ProgressSink extends ForwardingSink {
    private final ProgressListener listener;

    public ProgressSink(Sink sink, ProgressListener progressListener) {
        Intrinsics.f(sink, "sink");
        Intrinsics.f(progressListener, "listener");
        super(sink);
        this.listener = progressListener;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        Intrinsics.f(source, "source");
        // The listener is called only after the write returns. If the write throws, those bytes
        // are not reported.
        super.write(source, byteCount);
        this.listener.onBytesWritten(byteCount);
    }
}
