package app.drive

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import kotlin.concurrent.thread
import timber.log.Timber

/** Copies the frame on [surface] into [bitmap] and hands it to [onCaptured] once the copy succeeds. */
fun captureFrame(surface: SurfaceView, bitmap: Bitmap, onCaptured: (Bitmap) -> Unit) {
    PixelCopy.request(surface, bitmap, { result ->
        if (result == PixelCopy.SUCCESS) onCaptured(bitmap)
    }, Handler(Looper.getMainLooper()))
}

/** Reads the first frame of the video at [path] off the main thread, scaled to [surface], and hands it to [onLoaded]. */
fun loadVideoFrame(surface: SurfaceView, path: String, onLoaded: (Bitmap) -> Unit) {
    thread {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            val frame = retriever.getFrameAtTime(0) ?: return@thread
            val scaled = if (surface.width > 0 && surface.height > 0)
                Bitmap.createScaledBitmap(frame, surface.width, surface.height, true) else frame
            onLoaded(scaled)
        } catch (e: RuntimeException) {
            Timber.w(e, "No frame from %s", path)
        } finally {
            retriever.release()
        }
    }
}
