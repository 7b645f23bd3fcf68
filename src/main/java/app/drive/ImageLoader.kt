package app.drive

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Listeners for Glide requests. */
object ImageLoader {
    /** Runs [onFailed] when the load fails; Glide still handles the failure and the result itself. */
    fun <T> onLoadFailed(request: RequestBuilder<T>, onFailed: (GlideException?) -> Unit): RequestBuilder<T> =
        request.listener(object : RequestListener<T> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
                onFailed(e)
                return false
            }

            override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
        })
}
