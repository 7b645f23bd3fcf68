/*
 * Runs the app under Robolectric on a device with a secure screen lock and a usable biometric,
 * sets a lock time, and sends the launcher activity to the background and back. A short absence
 * starts nothing. An absence longer than the lock time starts LockActivity, which stays open when
 * Back is pressed and finishes once the biometric prompt reports success. Time passes only through
 * idleFor on the paused main looper, which moves the clock forward, so the absences take no real
 * time.
 */
package lock

import android.app.KeyguardManager
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.KeyEvent
import com.calralia.drive.ui.activities.LockActivity
import com.calralia.drive.ui.activities.StartActivity
import drive.settings.DriveSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import testing.AppHost
import java.time.Duration

/** The app lock as a user meets it: the app goes to the background and comes back. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    @Before
    fun start() {
        // The manifest's Application is created and started as on a device, so the lock logic runs
        // as it would in the app.
        AppHost.startApplication()
        // a device with a screen lock and a fingerprint
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /**
     * Pops the next start from the application's queue, so each call consumes one intent.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun comingBackAfterTheLockTimeShowsTheLockScreenUntilTheCheckPasses() {
        // The lock time is stored as a string. The test expects the 10-second absence to stay
        // under it and the 2-minute absence to exceed it.
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mLockTime", "60")
        val app = Robolectric.buildActivity(StartActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // Discards the starts made during launch, so the checks below see only starts caused by
        // coming back.
        while (nextStarted() != null) Unit

        // away for 10 s: no lock
        app.pause().stop()
        idle(Duration.ofSeconds(10))
        app.restart().resume()
        // A short idle lets the work posted by resume run before the queue is read.
        idle(Duration.ofMillis(100))
        assertNull(nextStarted())

        // away for 2 minutes: the lock screen covers the app
        app.pause().stop()
        idle(Duration.ofMinutes(2))
        app.restart().resume()
        idle(Duration.ofMillis(100))
        // The !! fails the test outright if nothing was started.
        val started = nextStarted()!!
        assertEquals(LockActivity::class.java.name, started.component!!.className)

        val lock = Robolectric.buildActivity(LockActivity::class.java, started).setup().get()
        // Gives the lock screen time to bring up its biometric prompt, so a prompt session exists
        // for the success call later.
        idle(Duration.ofMillis(500))
        // A Back press arrives as a down event and then an up event; the lock must neither finish
        // nor unlock.
        lock.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        lock.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle(Duration.ofMillis(100))
        assertFalse(lock.isFinishing)
        assertTrue(AppLock.locked)

        // Completes the current biometric session as successful, after which the lock activity is
        // expected to finish.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle(Duration.ofMillis(500))
        assertTrue(lock.isFinishing)
    }
}
