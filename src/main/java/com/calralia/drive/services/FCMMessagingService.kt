/*
 * Handles push messages and token refreshes. While a session is logged in, each message is parsed
 * into sync URIs and a priority root is chosen. The URIs are then enqueued through SyncScheduler's
 * exclusive runner on the main dispatcher. New tokens are passed to SyncStatus.
 */
package com.calralia.drive.services

import app.drive.uri.SyncUri
import app.review.PushTokenManager as SyncStatus
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calralia.drive.sync.SyncScheduler
import drive.settings.RootManager
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import session.SessionHolder

class FCMMessagingService : FirebaseMessagingService() {

    /**
     * Returns the primary root id only if some URI belongs to that root, otherwise null, as for an
     * empty list.
     */
    private fun findPriorityRoot(list: List<SyncUri>): String? {
        return list.firstOrNull { it.rootId == RootManager.primaryRootId }?.rootId
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages received while logged out are dropped before any logging or sync.
        if (!SessionHolder.isLoggedIn) return
        AppLogger.info("Push received")
        val uris = SyncUri.fromRemoteMessage(remoteMessage)
        AppLogger.info("uris: $uris")
        val priorityRootId = findPriorityRoot(uris)
        AppLogger.info("priority root id: $priorityRootId")
        SyncScheduler.runExclusiveSuspend(Dispatchers.Main) {
            SyncScheduler.enqueueUris(uris, priorityRootId)
        }
    }

    override fun onNewToken(token: String) {
        SyncStatus.onNewToken(token)
    }
}
