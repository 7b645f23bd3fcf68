package exceptions

/** The server rejected the Guard password. */
class WrongPasswordException : Exception()
