/*
 * Reacts to the whole app process becoming visible or hidden. The application class adds it to the
 * process lifecycle at startup, and each callback updates the shared background flag before
 * notifying the app lock.
 */
package com.calralia.drive

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.context.AppContext
import lock.AppLock
import logging.AppLogger

class ForegroundObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        AppContext.setInBackground(false)
        AppLock.onForeground(AppContext.get())
        AppLogger.info("In foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        AppContext.setInBackground(true)
        AppLock.onBackground()
        AppLogger.info("In background")
    }
}
