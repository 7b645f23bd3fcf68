package app.res

import android.content.Context
import app.drive.openUrl
import drive.settings.DriveSettings

/** Opens the server's help page; does nothing while the server has given none. */
object HelpLauncher {
    fun open(context: Context) {
        val link = DriveSettings.getString("com.calralia.drive.model.Settings.mHelpLink")
        if (link.isNotEmpty()) context.openUrl(link)
    }
}
