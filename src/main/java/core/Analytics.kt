package core

import android.content.Context

/** Start-up hook for usage analytics; the app ships no analytics service, so there is nothing to start. */
object Analytics {
    fun start(context: Context) = Unit
}
