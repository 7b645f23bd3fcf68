/*
 * Turns navigation requests posted to a state flow into actions on a Compose NavController.
 * Callers post a NavigationEvent through setEvent or its wrappers. Register, called from
 * composition, collects the flow and passes each event to handleNavigation, which pops the stack,
 * finishes the activity, returns a result or navigates. A destination listener records the current
 * destination in entryState, which navigateIfLoading reads. On ON_STOP the flow is set back to an
 * empty event, which handleNavigation ignores.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import animatedlist.DialogConfig
import app.drive.postDelayedMain
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLogger

class NavigationHandler {

    /**
     * Holds only the latest event. StateFlow conflates values, so several quick setEvent calls may
     * reach the collector as just the last one.
     */
    private val state = MutableStateFlow(NavigationEvent())
    /**
     * Last destination reported by the listener, or null until the first change.
     */
    private val entryState = mutableStateOf<NavDestination?>(null)

    /**
     * Reading graph throws while no graph has been set, so this is used only as a readiness probe.
     */
    private fun isNavigatorReady(navController: NavController): Boolean = try {
        navController.graph
        true
    } catch (e: Exception) {
        false
    }

    private fun isCurrentRoute(navController: NavController, route: String): Boolean =
        matchesRoute(navController.currentDestination, route)

    private fun handleNavigation(
        navController: NavController,
        event: NavigationEvent,
        activity: Activity
    ) {
        // An empty or null route is the reset state and is neither logged nor acted on.
        if (!event.route.isNullOrEmpty()) {
            AppLogger.log("Navigation request $event")
        }

        val route = event.route

        if (!route.isNullOrEmpty()) {
            // graph not set yet, retry shortly
            if (!isNavigatorReady(navController))
                // Retries every 500 ms with no limit until the graph is set, keeping the same
                // event and activity.
                postDelayedMain(500) {
                    handleNavigation(navController, event, activity)
                }
            else
                when (route) {
                    "back" -> navController.popBackStack()
                    "finish" -> activity.finish()
                    else -> {
                        if (route.startsWith("finishFileInfoId")) {
                            // args["id"] must be present and an Int, or this cast throws and the
                            // result is never set.
                            val intent = Intent().putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", event.args["id"] as Int)
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        } else {
                            // Uses matchesRoute to skip a route already shown, so repeating a
                            // request does not stack a duplicate entry.
                            if (isCurrentRoute(navController, route))
                                return

                            // Removes the current entry first, so the error screen replaces it
                            // instead of sitting above it.
                            if (event.criticalError)
                                navController.popBackStack()

                            navController.navigate(route) {
                                // A loading event clears the back stack (the loading destination
                                // and the states it covered), so back does not return to them.
                                if (event.isLoading) popUpTo(navController.graph.id)
                                // else pop up to the destination only when one is given
                                else if (event.destination.isNotEmpty()) popUpTo(event.destination)
                            }
                        }
                    }
                }
        }
    }

    private fun resetState() {
        state.value = NavigationEvent()
    }

    @Composable
    fun Register(
        navController: NavHostController,
        activity: Activity,
        onNavigated: ((NavDestination) -> Unit)? = null
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on this handler, so it starts once per handler in the composition. collect never
        // returns, so the listener must be added before it.
        LaunchedEffect(this) {
            navController.addOnDestinationChangedListener{controller,destination,arg->
                AppLogger.info("Navigation from '${entryState.value?.route}' to '${destination.route}'")
                entryState.value = destination
                onNavigated?.invoke(destination)
            }
            this@NavigationHandler.state.collect{event->
                handleNavigation(
                    navController = navController,
                    event = event,
                    activity = activity
                )
            }
        }

        DisposableEffect(lifecycleOwner) {
            // Clearing on stop means the last request is no longer the flow's current value.
            val observer = LifecycleEventObserver { owner, event ->
                if (event == Lifecycle.Event.ON_STOP) resetState()
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    fun setEvent(event: NavigationEvent) {
        state.value = event
    }

    fun navigateTo(route: String): Unit = setEvent(navigationEventOf(route))

    fun navigateBack(): Unit = navigateTo("back")

    fun showCriticalError(): Unit = setEvent(
        NavigationEvent(
            route = "criticalError",
            criticalError = true
        )
    )

    fun navigateFinish(): Unit = navigateTo("finish")

    fun navigateIfLoading(route: String, dialogConfig: DialogConfig?) {
        // Does nothing unless the recorded destination is "loading" and a dialog config is given.
        if (entryState.value?.route == "loading" && dialogConfig != null) setEvent(
            NavigationEvent(route = route, destination = "loading", isLoading = true)
        )
    }

    /** Shows [target]; the end of a load takes the place of the loading destination and of what it covered. */
    fun navigateTo(target: NavigationTarget) {
        // For example, a loading target with route "home" navigates to "home" and clears the back
        // stack, because isLoading is set.
        if (target.isLoading) setEvent(NavigationEvent(route = target.route, destination = "loading", isLoading = true))
        else setEvent(navigationEventOf(target.route))
    }
}
