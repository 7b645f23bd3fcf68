package com.calralia.drive.ui.activities.dialogs

import android.content.Context
import com.calralia.drive.ui.activities.dialogs.VersionErrorDialogActivity.Companion.startFor
import com.calralia.drive.ui.activities.dialogs.VersionErrorDialogActivity.VersionError.Companion.fromException
import events.SyncEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Opens the version error dialog when the server refuses a sync for this app's version (DRV-0028/0029). */
class VersionErrorListener(private val context: Context) {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        val versionError = event.fromException() ?: return
        context.startFor(versionError)
    }
}
