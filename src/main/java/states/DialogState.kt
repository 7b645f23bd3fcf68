package states

/** The state of a dialog's request; [Success] carries the request's result. */
sealed class DialogState {
    class Idle : DialogState()

    class Loading : DialogState()

    class Success<T>(val value: T) : DialogState()

    class Error(val error: Throwable) : DialogState()
}
