/*
 * Hosts the automatic-upload preferences fragment. On creation it cancels one posted notification
 * by a fixed id and then shows the fragment. It also exposes the launching intent's source extra.
 */
package com.calralia.drive.ui.activities

import base.BaseActivity
import app.context.AppContext
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.preferences.PreferencesFragment

class AutomaticUploadPreferencesActivity : BaseActivity(PreferencesFragment()) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationManager.cancel(2131362452)
        showFragment()
    }

    /**
     * The manager is fetched again on each access rather than stored.
     */
    private val notificationManager: NotificationManager
        get() = AppContext.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val source: String?
        get() = intent.getStringExtra("EXTRA_SOURCE")

    companion object {

    }
}
