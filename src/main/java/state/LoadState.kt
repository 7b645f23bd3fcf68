package state

/** The state of a load whose result is a [T]. */
sealed class LoadState<out T> {
    class Idle : LoadState<Nothing>()

    class Loading : LoadState<Nothing>()

    class Success<out T>(val items: T) : LoadState<T>()

    class Error(val throwable: Throwable) : LoadState<Nothing>()
}
