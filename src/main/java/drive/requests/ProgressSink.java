/*
 * Forwarding sink that passes each write through unchanged and then tells the listener how many
 * bytes went.
 */
package drive.requests;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ProgressSink extends ForwardingSink {
    private final ProgressListener listener;

    public ProgressSink(Sink sink, ProgressListener progressListener) {
        super(sink);
        Intrinsics.checkNotNullParameter(sink, "sink");
        Intrinsics.checkNotNullParameter(progressListener, "listener");
        this.listener = progressListener;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        super.write(source, byteCount);
        // Reported only after the write succeeds, so a failing write throws before the listener is
        // called. Counts are per call, not running totals.
        this.listener.onBytesWritten(byteCount);
    }
}
