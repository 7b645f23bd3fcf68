package app.preferences

/** The full-screen errors [ErrorFragment] shows. */
enum class ErrorType {
    NO_DRIVE,
    NO_APPSUITE
}
