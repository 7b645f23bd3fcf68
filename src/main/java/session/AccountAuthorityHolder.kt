package session

import app.context.AppContext

/** The account type under which the app's account is stored in the AccountManager: the package name. */
class AccountAuthorityHolder private constructor(private val authority: String) {
    fun getAuthority(): String = authority

    companion object {
        @JvmStatic
        fun getInstance() = AccountAuthorityHolder(AppContext.getContext().packageName)
    }
}
