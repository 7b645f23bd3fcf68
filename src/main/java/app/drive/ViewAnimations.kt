package app.drive

import android.view.View
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.FileNotFoundException

/** Fades [view] in from transparent, cancelling any animation it runs. */
fun animate(view: View) {
    view.animate().cancel()
    view.alpha = 0f
    view.animate().alpha(1f).setDuration(300).start()
}

/** Runs [onLoaded] once the image is ready; Glide still delivers it to the target. */
fun <T> RequestBuilder<T>.withLoadListener(onLoaded: () -> Unit): RequestBuilder<T> =
    listener(object : RequestListener<T> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean = false

        override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onLoaded()
            return false
        }
    })

/** Runs [onReady] when the image is ready and [onFailed] when it fails, with whether the file was found; Glide still delivers both. */
fun <T> RequestBuilder<T>.withCallbacks(onReady: () -> Unit, onFailed: (found: Boolean) -> Unit = {}): RequestBuilder<T> =
    listener(object : RequestListener<T> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
            onFailed(e?.rootCauses.orEmpty().none { it is FileNotFoundException || (it as? HttpException)?.statusCode == 404 })
            return false
        }

        override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onReady()
            return false
        }
    })
