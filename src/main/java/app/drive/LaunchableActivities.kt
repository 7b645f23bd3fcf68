/*
 * Asks the package manager which activities an intent resolves to and treats any match as
 * launchable; canCaptureImage runs this check on the media store's image-capture action.
 */
@file:JvmName("ShareIntentsKt")
@file:JvmMultifileClass

package app.drive

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import app.context.AppContext

fun hasLaunchableActivity(intent: Intent): Boolean {
    // API 33 and later need the ResolveInfoFlags overload; older versions use the deprecated int
    // flags.
    val resolves = if (SdkChecks.isSdk33Latest())
        AppContext.getContext().packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
    else
        @Suppress("DEPRECATION") AppContext.getContext().packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)
    // An empty list means that no installed activity matches the intent under the flags used
    // above.
    return resolves.isNotEmpty()
}

fun canCaptureImage(): Boolean {
    return hasLaunchableActivity(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
}
