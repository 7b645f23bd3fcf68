package report

/**
 * A copy of a throwable, its class and message, stack and causes, that holds nothing but strings and
 * stack frames, so it can travel as a serializable extra to the report process.
 */
class ExceptionReport private constructor(
    message: String,
    stack: Array<StackTraceElement>,
    cause: ExceptionReport?
) : RuntimeException(message, cause) {

    constructor(throwable: Throwable) : this(throwable.toString(), throwable.stackTrace, throwable.cause?.let(::ExceptionReport))

    init {
        stackTrace = stack
    }
}
