package app.drive

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext

/** True on devices without a touch screen: they are driven by keys and need a focused item to start from. */
fun shouldRequestFocus(context: Context): Boolean =
    !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)

/** Moves the focus to [focusRequester] once, when it enters the composition on a device that [shouldRequestFocus]. */
@Composable
fun requestInitialFocus(focusRequester: FocusRequester) {
    val context = LocalContext.current
    LaunchedEffect(focusRequester) {
        if (shouldRequestFocus(context)) focusRequester.requestFocus()
    }
}
