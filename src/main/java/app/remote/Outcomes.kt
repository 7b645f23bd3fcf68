package app.remote

/** Makes the value a task hands to its callback: what it got, or what it could not get. */
enum class Outcomes {
    DEFAULT;

    fun <T> succeed(value: T): Outcome<T> = Outcome(value, true)

    fun <T> fail(value: T): Outcome<T> = Outcome(value, false)
}

data class Outcome<out T>(val value: T, val isSuccess: Boolean)
