/*
 * Function object that passes each message unchanged to ContextUtils.logDebug.
 */
package app.preferences

import app.drive.ContextUtils

object DebugLogAction : (String) -> Unit {
    override fun invoke(message: String) {
        ContextUtils.logDebug(message)
    }
}
