package logging

import android.util.Log
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** An uncaught exception handed to AppLogger.logException ends up in the log with its stack trace. */
@RunWith(RobolectricTestRunner::class)
class AppLoggerTest {

    @Test
    fun loggedExceptionReachesTheLogAtErrorLevel() {
        val thrown = IllegalStateException("boom")

        AppLogger.logException(thrown)

        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.throwable === thrown })
    }
}
