/*
 * Extension functions hide or show the soft keyboard for an Activity, Fragment or View. The
 * Activity and Fragment versions delegate to the View version and do nothing when there is no
 * view. With a callback, postHide runs after the input method reports the hide. It runs at once
 * when hideSoftInputFromWindow returns false.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Activity.hideKeyboard(
    postHide: Runnable? = null
) {
    getRootView()?.hideKeyboard(postHide)
}

fun View.hideKeyboard(
    postHide: Runnable? = null
) {
    if (postHide != null) {
        val handler = Handler(Looper.getMainLooper())
        val hideOperation = hideSoftInput(object : ResultReceiver(handler) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                // postHide is posted to the main-looper handler after config_shortAnimTime
                // milliseconds, so it always runs on the main thread.
                val delay = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                handler.postDelayed(postHide, delay)
            }
        })
        if (!hideOperation) {
            // We could not hide the keyboard / keyboard is already hidden.
            postHide.run()
        }
    } else {
        hideSoftInput(null)
    }
}

fun Fragment.hideKeyboard(
    postHide: Runnable? = null
) {
    view?.hideKeyboard(postHide)
}

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Returns the InputMethodManager result; the View version uses false to run its callback directly.
 */
private fun View.hideSoftInput(
    resultReceiver: ResultReceiver?
): Boolean = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    .hideSoftInputFromWindow(windowToken, 0, resultReceiver)

private fun Activity.getRootView(): View? =
    window.decorView.rootView
