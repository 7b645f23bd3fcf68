/*
 * Application entry point that decides how much startup each process gets. The shared context is
 * attached and logging configured first. The exception-report process then gets only analytics.
 * Every other process runs the ordered startup list: crash handler, migration, settings and
 * sessions, notification channels, lifecycle, event-bus and network listeners, and background
 * timeline work.
 */
package com.calralia.drive

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.calralia.drive.ui.activities.dialogs.VersionErrorListener
import app.remote.FileDownloadTask.CacheCleaner
import com.calralia.drive.automaticupload.AutomaticUpload
import com.calralia.drive.exception.ExceptionReporter
import config.LogConfig
import core.Analytics
import app.context.AppContext
import app.drive.ContextUtils
import app.drive.createSilentChannel
import app.drive.createSyncChannel
import app.drive.createUploadChannel
import drive.SessionSetup
import logging.AppLogger
import migration.LegacyMigration
import plugins.Plugins
import app.review.DefaultUpgrades
import app.review.InAppReview
import drive.settings.DriveSettings
import drive.settings.RootManager
import timeline.TimelineStore
import timeline.TimelineWorker

class OXDrive : Application() {

    override fun onCreate() {
        super.onCreate()

        // Attached before anything else, because the version lookup in the next log line and later
        // steps read the shared context.
        AppContext.attach(this)

        initLogging()
        AppLogger.info("OX Drive started: ${AppContext.getVersion()} ${getProcessName()} ")

        // The exception-report process only needs the minimal startup
        if (ExceptionReporter.isExceptionReportProcess()) {
            // This skips the crash handler, migration, channels and listeners, and only starts
            // analytics.
            fallbackAction()
            return
        }
        startupAction()
    }

    /**
     * The steps run in listed order. The crash handler comes first so that an exception thrown by
     * any later step still reaches the logger. Both lambdas are properties set during
     * construction, so they exist before onCreate calls them.
     */
    private val startupAction: () -> Unit = {
        installCrashHandler()
        LegacyMigration.migrate(this)
        initSyncEngine()
        DefaultUpgrades.INSTANCE.upgrade()
        SessionSetup.setup(this)
        ContextUtils.applyDarkModeSetting(null)
        setupNotificationChannels()
        registerLifecycleObserver()
        startAutomaticUploadIfEnabled()
        initCrashReporting()
        initSessionHelper()
        initModuleList()
        registerNetworkCallback()
        initTrackingSdk()
        Analytics.start(this)
    }

    private val fallbackAction: () -> Unit = {
        Analytics.start(this)
    }

    private fun initSessionHelper() {
        if (InAppReview.INSTANCE.shouldRequestReview()) {
            InAppReview.INSTANCE.prepareReview(this)
        }
    }

    private fun startAutomaticUploadIfEnabled() {
        // Uploading is reset only when the stored flag is true and the preconditions also pass;
        // otherwise nothing happens.
        val automaticUploadEnabled = DriveSettings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadEnabled")
        if (automaticUploadEnabled) {
            if (AutomaticUpload.checkPreconditions()) {
                AutomaticUpload.reset()
            }
        }
    }

    private fun initTrackingSdk() {
        // The only work done here is clearing the file-download cache.
        CacheCleaner.clearCache()
    }


    private fun initSyncEngine() {
        RootManager.loadRoots()
    }

    private fun initModuleList() {
        Plugins.getPlugins().forEach { it.start(this) }
    }

    private fun registerLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
        // The listener is registered on the default bus and stays registered for the life of the
        // process.
        org.greenrobot.eventbus.EventBus.getDefault().register(VersionErrorListener(this))
    }

    private fun registerNetworkCallback() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A default-network callback follows whichever network the system currently uses.
        connectivityManager.registerDefaultNetworkCallback(NetworkMonitor())
    }

    private fun setupNotificationChannels() {
        createSilentChannel()
        createSyncChannel()
        createUploadChannel()
    }

    private fun initLogging() {
        AppLogger.setLevel(LogConfig.DEFAULT)
    }

    private fun initCrashReporting() {
        // Refreshes the timeline store and schedules its worker.
        TimelineStore.refresh()
        TimelineWorker.schedule()
    }

    private fun installCrashHandler() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is captured before replacement so it can still be called later.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            reportUncaughtException(defaultHandler, thread, throwable)
        }
    }

    private fun reportUncaughtException(
        defaultHandler: Thread.UncaughtExceptionHandler?,
        thread: Thread?,
        throwable: Throwable
    ) {
        AppLogger.logException(throwable)
        // Delegating after logging keeps the earlier crash behaviour; if no handler existed, the
        // exception is only logged.
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
