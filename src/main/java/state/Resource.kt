package state

/** The state of a piece of work whose result is a [T]. */
sealed class Resource<T> {
    class Idle<T> : Resource<T>()

    class Loading<T> : Resource<T>()

    class Success<T>(val value: T) : Resource<T>()

    class Error<T>(val throwable: Throwable) : Resource<T>()
}
