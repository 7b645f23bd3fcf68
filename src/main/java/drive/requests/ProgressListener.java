/*
 * Callback told how many bytes each sink write just passed on.
 */
package drive.requests;

public interface ProgressListener {
    void onBytesWritten(long byteCount);
}
