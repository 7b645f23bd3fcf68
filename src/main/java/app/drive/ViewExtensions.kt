package app.drive

import android.content.Context
import android.view.View

// Kotlin forms of the Java helpers that WebPageFragment calls as extensions.

fun String.isHttpUrl(): Boolean = UriUtils.isHttpUrl(this)

val Context.isNightMode: Boolean
    get() = ContextUtils.isNightMode(this)

fun View.fadeIn(duration: Long) = TextAnimator.`fadeIn$default`(this, duration, null, 4, null)

fun View.fadeOut(duration: Long) = TextAnimator.`fadeOut$default`(this, duration, 0f, null, 12, null)

/** Runs [action] on the main thread after [delayMillis]. */
fun Context.postDelayed(delayMillis: Long, action: () -> Unit) = postDelayedMain(delayMillis, action)
