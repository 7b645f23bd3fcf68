package session

/**
 * The user name and password of a login.
 */
class LoginRequest(val username: String, val password: String) {
    companion object {
        fun empty() = LoginRequest("", "")
    }
}
