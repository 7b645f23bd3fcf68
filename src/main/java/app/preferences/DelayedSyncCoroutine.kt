/*
 * Runs one sync pass: a 500 ms pause, a progress animation, a 200 ms pause, then the refresh
 * action, and finally clearing the syncing flag.
 */
package app.preferences

import androidx.compose.runtime.State
import app.drive.runWithDelays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.runSuspend(
    animator: ProgressAnimatable,
    action: RefreshAction,
    delayStart: Long,
    delayEnd: Long,
    preferences : PreferencesFragment,
    delayState: State<Long>
) {
    delay(500)
    // toInt truncates the Long read from delayState to the Int that animateTo takes here.
    val delay = PreferencesFragment.readDelay(delayState).toInt()

    // Animate loading progress
    animator.animateTo(delay)

    delay(200)

    // If this coroutine is cancelled or a step throws, setSyncing(false) below is never reached.
    action.runWithDelays(
        delayStart,
        delayEnd
    )

    // Indicate that we've done syncing
    preferences.viewModel.setSyncing(false)
}
