package exceptions

/** A login with the stored Guard password failed; the user is asked for the password without an error shown. */
class SilentLoginException : Exception()
