/*
 * Listens to the system default network and, whenever it becomes available or is lost, logs the
 * change and posts a sticky timeline event for subscribers.
 */
package com.calralia.drive

import android.net.ConnectivityManager
import android.net.Network
import app.drive.EventBusUtils
import events.TimelineEvent
import logging.AppLogger

class NetworkMonitor : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        AppLogger.info("network is available")
        EventBusUtils.postStickyIfSubscribed(TimelineEvent())
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        AppLogger.info("network was lost")
        // Loss posts the same event as availability, so the event alone does not tell subscribers
        // which case happened.
        EventBusUtils.postStickyIfSubscribed(TimelineEvent())
    }
}
