package account

import app.context.AppContext

/** The app's system-account settings; the app's accounts are typed by its package name. */
class AccountConfig private constructor(val accountType: String) {
    companion object {
        val instance: AccountConfig by lazy { AccountConfig(AppContext.get().packageName) }
    }
}
