/*
 * Builds and posts app notifications and registers their channels, resolving channel ids from
 * string resources through the application context. createNotificationBuilder returns a builder on
 * the upload channel by default that opens the launcher activity when tapped, and notify posts it
 * through the system NotificationManager. The channel functions must run before posting on a
 * channel, since on API 26 and above a notification for an unregistered channel id is not shown.
 */
package app.drive

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.calralia.drive.R
import app.context.AppContext

fun getNotificationManager() =
    AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

fun getUploadChannelId() = AppContext.getContext().getString(R.string.notification_channel_silent_uploads)

fun getSyncChannelId() = AppContext.getContext().getString(R.string.notification_channel_sync_id)

fun getDefaultChannelId() = AppContext.getContext().getString(R.string.notification_channel_default_id)

fun Intent.createActivityPendingIntent(): PendingIntent {
    // Every call uses request code 0, so equal intents share one system PendingIntent record;
    // FLAG_IMMUTABLE stops the receiver from filling in the intent.
    return PendingIntent.getActivity(
        AppContext.getContext(),
        0,
        this,
        PendingIntent.FLAG_IMMUTABLE
    )
}

fun createNotificationBuilder(
    channelId: String = getUploadChannelId(),
    @DrawableRes
    iconId: Int = R.drawable.ic_status_bar
): NotificationCompat.Builder {
    // setWhen stamps the time the builder was created, not the time it is posted; auto-cancel
    // removes the notification once it is tapped.
    return NotificationCompat
        .Builder(
            AppContext.getContext(),
            channelId
        )
        .setSmallIcon(iconId)
        .setWhen(System.currentTimeMillis())
        .setAutoCancel(true)
        .setContentIntent(
            AppContext.getContext().createLauncherIntent().createActivityPendingIntent()
        )
}

fun NotificationCompat.Builder.setTitleFromResourceAlt(@StringRes titleResId: Int) =
    setContentTitle(AppContext.getContext().getString(titleResId))

fun NotificationCompat.Builder.setTitleFromResource(@StringRes titleResId: Int) =
    setContentTitle(
        AppContext.getContext().getString(
            titleResId
        )
    )

fun NotificationCompat.Builder.notify(idUniqueToNotification: Int) {
    // Posting again with the same id replaces the notification already shown under that id.
    getNotificationManager().notify(idUniqueToNotification, build())
}

fun Context.createUploadChannel() {
    val notificationManager = getNotificationManager()
    val name = getString(R.string.notification_channel_background_uploads)
    val descriptionText = ""
    val importance = NotificationManager.IMPORTANCE_DEFAULT
    // The channel is registered under the default channel id, with the background-uploads name and
    // an empty description.
    val mChannel = NotificationChannel(getDefaultChannelId(), name, importance)
    mChannel.description = descriptionText
    // Register the channel with the system. You can't change the importance
    // or other notification behaviors after this.
    notificationManager.createNotificationChannel(mChannel)
}

fun Context.createSilentChannel() {
    val notificationManager = getNotificationManager()
    val name = getString(R.string.automatic_uploads)
    val importance = NotificationManager.IMPORTANCE_LOW
    // Low importance plus no vibration and no sound makes this channel silent; private visibility
    // hides its content on a secure lock screen.
    val mChannel = NotificationChannel(getUploadChannelId(), name, importance)
    mChannel.enableVibration(false)
    mChannel.setSound(null, null)
    mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    // Register the channel with the system. You can't change the importance
    // or other notification behaviors after this.
    notificationManager.createNotificationChannel(mChannel)
}

fun Context.createSyncChannel() {
    val notificationManager = getNotificationManager()
    val name = getString(R.string.notification_channel_sync_name)
    val descriptionText = ""
    val importance = NotificationManager.IMPORTANCE_DEFAULT
    // Same setup as the default-id channel, but under the sync channel id and name.
    val mChannel = NotificationChannel(getSyncChannelId(), name, importance)
    mChannel.description = descriptionText
    // Register the channel with the system. You can't change the importance
    // or other notification behaviors after this.
    notificationManager.createNotificationChannel(mChannel)
}
