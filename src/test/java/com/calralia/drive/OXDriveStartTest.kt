/*
 * Starts the application in three setups and checks what its startup does. In the main process it
 * creates notification channels, reads root ids stored beforehand, enqueues the TimelineWorker
 * unique work and adds one process lifecycle observer. In the exception report process none of the
 * checked channels or work appear. A crash handed to the installed handler is logged and passed on
 * to the handler that was set before startup.
 */
package com.calralia.drive

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkManager
import androidx.preference.PreferenceManager
import drive.settings.RootManager
import drive.settings.SearchScopeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLog
import testing.AppHost

@RunWith(RobolectricTestRunner::class)
class OXDriveStartTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Every case starts as the main process unless it sets another process name.
     */
    @Before
    fun mainProcess() = ShadowApplication.setProcessName(context.packageName)

    private fun channels() = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels

    private fun timelineWork() = WorkManager.getInstance(context).getWorkInfosForUniqueWork("TimelineWorker").get()

    @Test
    fun onCreateInTheMainProcessRunsTheWholeChain() {
        // Written with commit before startup, so RootManager can read Private's id as "7".
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("com.calralia.drive.io.rootIds", """{"7":"Private"}""").commit()
        // The observer count before startup, so the check expects exactly one observer more.
        val observers = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount

        AppHost.startApplication()

        assertEquals(3, channels().size)
        assertEquals("7", RootManager.getRootIdForType(SearchScopeType.Private))
        assertEquals(1, timelineWork().size)
        assertEquals(observers + 1, (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount)
    }

    @Test
    fun theExceptionReportProcessStartsOnlyAnalytics() {
        ShadowApplication.setProcessName("com.calralia.drive:exception_report")

        AppHost.startApplication()

        assertTrue(channels().isEmpty())
        assertTrue(timelineWork().isEmpty())
    }

    @Test
    fun anUncaughtExceptionIsLoggedAndHandedToThePreviousHandler() {
        var handed: Throwable? = null
        // Installed before startup, so it is the handler the app's own handler should pass crashes
        // on to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handed = e }
        AppHost.startApplication()
        val crash = IllegalStateException("boom")

        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        assertSame(crash, handed)
        // Either the logged throwable or its message counts.
        assertTrue(ShadowLog.getLogs().any { it.throwable === crash || it.msg.contains("boom") })
    }
}
