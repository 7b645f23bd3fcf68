package util

import android.view.View
import app.drive.TextAnimator

/** Fades the view in over [duration] ms, then runs [onEnd]. */
fun View.fadeIn(duration: Long = 200L, onEnd: () -> Unit = {}) = TextAnimator.fadeIn(this, duration, onEnd)

/** Fades the view out to [alpha] over [duration] ms, then runs [onEnd]. */
fun View.fadeOut(duration: Long = 200L, alpha: Float = 0f, onEnd: () -> Unit = {}) =
    TextAnimator.fadeOut(this, duration, alpha, onEnd)
