@file:JvmName("LogExtensions")

package app.drive

/** Logs [message] as info and returns this. */
fun <T> T.logInfo(message: String): T = also { LogUtilsKt.logInfo(it, message) }

/** Logs [message] as error and returns this. */
fun <T> T.logError(message: String): T = also { LogUtilsKt.logError(it, message) }
