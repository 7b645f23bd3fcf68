/*
 * Tears down the signed-in state. cancelPendingWork stops logins, scheduled syncs and upload
 * notifications. reset cancels network calls and, unless keepData is set, wipes the database,
 * settings, credentials, files, caches and the system account before resetting the session.
 */
package app.drive

import android.accounts.Account
import android.accounts.AccountManager
import api.ApiCallsUtil
import app.api.DriveNetwork
import app.cache.CacheManager
import cache.DataCache
import com.calralia.drive.R
import com.calralia.drive.automaticupload.AutomaticUpload
import com.calralia.drive.documents.DriveDocumentsProvider
import com.calralia.drive.sync.SyncScheduler
import app.context.AppContext
import app.files.db.ServiceLocator.database
import app.files.db.ServiceLocator.runBlockingDb as execute
import logging.AppLogger
import app.sync.results.SyncResults
import session.AccountAuthorityHolder
import session.SessionHolder
import drive.settings.DriveSettings
import drive.settings.RootManager

fun cancelPendingWork() {
    AppLogger.log("Canceling pending login requests")
    // Only logs and cancels here; stored data and the network client are not touched.
    SessionHolder.cancelLogins()
    AppLogger.log("Canceling scheduled delayed syncs")
    SyncScheduler.cancelEnqueuedSync()
    AppLogger.log("Canceling notifications")
    getNotificationManager().apply {
        cancel(R.id.notification_upload)
        cancel(R.id.notification_error)
        cancel(R.id.notification_upload_info)
    }
}

private fun clearDatabase() {
    execute {
        database().clearAllTables()
    }
}

private fun removeAccount() {
    // When there is no account name there is nothing to remove; the Account type comes from the
    // authority holder.
    SessionHolder.accountName?.let { userName ->
        val account = Account(userName, AccountAuthorityHolder.getInstance().getAuthority())
        AccountManager.get(AppContext.getContext()).removeAccountExplicitly(account)
    }
}

private fun deleteFilesDir() {
    // Only the children of filesDir are deleted. If listFiles returns null, everything is skipped,
    // and failed deletions are ignored.
    AppContext.getContext().filesDir.listFiles()?.forEach { file ->
        file.deleteRecursively()
    }
}

fun reset(keepData: Boolean, cancelRequests: Boolean = true) {
    if (cancelRequests) {
        AppLogger.log("Canceling all requests")
        // This is skipped when cancelRequests is false, which leaves in-flight calls and the
        // network client untouched.
        ApiCallsUtil.cancelAll()
        AppLogger.log("Deleting cookies")
        DriveNetwork.shutdown()
    }
    if (!keepData) {
        AppLogger.log("Clearing database and indexes")
        clearDatabase()
        AppLogger.log("Deleting root ids")
        RootManager.clearRoots()
        AppLogger.log("Clearing settings")
        DriveSettings.resetSettings()
        AppLogger.log("Removing secure preferences")
        DriveSettings.clearCredentials()
        AppLogger.log("Deleting data")
        deleteFilesDir()
        CacheManager.clearAll()
        DataCache.clearAll()
        AppLogger.log("Disabling automatic upload")
        AutomaticUpload.setEnabled(false)
        AppLogger.log("Cleared sync results")
        SyncResults.getInstance()
        AppLogger.log("Notify documents provider")
        DriveDocumentsProvider.notifyChanged()
        AppLogger.log("Remove account")
        // removeAccount reads SessionHolder.accountName, so it runs here, before resetSession.
        removeAccount()
    }

    AppLogger.log("Resetting session")
    // Runs whether or not data was kept, and receives keepData itself.
    SessionHolder.resetSession(keepData)
}
