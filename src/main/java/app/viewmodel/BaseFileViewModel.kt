package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import animatedlist.DialogConfig
import animatedlist.SnackbarData
import app.navigation.NavigationHandler

/** Base of the Compose screens' view models: their navigation, the dialog shown and the action a retry repeats. */
open class BaseFileViewModel : ViewModel() {

    val navigator = NavigationHandler()

    var dialog: DialogConfig? by mutableStateOf(null)

    var retryAction: () -> Unit = {}

    /** Runs the current [retryAction]; the confirm action of error dialogs. */
    val errorMessage: () -> Unit = { retryAction() }

    /**
     * Whether a load of the screen's content is on its way: set when the screen sends one, cleared with its reply.
     * Not the loading destination, which shows from the start and under an error dialog whose retry loads again.
     */
    var isLoading: Boolean = false

    /** The handler of the screen's navigation, [navigator]. */
    fun navigation(): NavigationHandler = navigator

    /** The confirm action of a message dialog: it closes the dialog. */
    fun onDialogConfirm(): () -> Unit = { showDialog(null) }

    /** Shows [dialog], or closes the dialog shown when null. */
    fun showDialog(dialog: DialogConfig?) {
        this.dialog = dialog
    }

    /** The snackbar to show; null when none is pending. */
    var snackbar: SnackbarData? by mutableStateOf(null)

    /** Shows [snackbar], or clears the pending one when null. */
    fun showSnackbar(snackbar: SnackbarData?) {
        this.snackbar = snackbar
    }

    /** Calls [onChange] with the value [value] reads, on first composition and whenever that value changes. */
    @Composable
    fun <T> OnChange(value: () -> T, onChange: (T) -> Unit) {
        val current = value()
        LaunchedEffect(current) { onChange(current) }
    }
}
