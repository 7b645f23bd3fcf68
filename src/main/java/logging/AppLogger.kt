/*
 * Funnels every logging call into one private write, which drops messages below the current level
 * and sends the rest to android.util.Log under one tag. The level starts at the default
 * LogConfig's level and changes only through setLevel, from any thread. Overloads that take only a
 * throwable log its toString as the message, at ERROR.
 */
package logging

import android.util.Log
import config.LogConfig

/** The app's log: every line goes to android.util.Log under one tag, lines below the set level are dropped. */
object AppLogger {

    private const val TAG = "Drive"

    /**
     * Volatile so that a level set on one thread is seen by writes on other threads.
     */
    @Volatile
    private var level = LogConfig.DEFAULT.level

    /**
     * Hands Java callers the object itself.
     */
    @JvmStatic
    val logger: AppLogger
        get() = this

    @JvmStatic
    fun setLevel(config: LogConfig) {
        level = config.level
    }

    @JvmStatic
    fun debug(message: String) = write(Log.DEBUG, message, null)

    @JvmStatic
    fun d(throwable: Throwable?, message: String) = write(Log.DEBUG, message, throwable)

    /** [message] is a String.format pattern when [args] are given. */
    @JvmStatic
    fun info(message: String, vararg args: Any?) =
        write(Log.INFO, if (args.isEmpty()) message else message.format(*args), null)

    @JvmStatic
    fun i(message: String) = write(Log.INFO, message, null)

    @JvmStatic
    fun log(message: String) = write(Log.INFO, message, null)

    @JvmStatic
    fun log(throwable: Throwable) = write(Log.ERROR, throwable.toString(), throwable)

    @JvmStatic
    fun warn(message: String) = write(Log.WARN, message, null)

    @JvmStatic
    fun warn(throwable: Throwable?, message: String) = write(Log.WARN, message, throwable)

    @JvmStatic
    fun error(message: String) = write(Log.ERROR, message, null)

    @JvmStatic
    fun error(throwable: Throwable?, message: String) = write(Log.ERROR, message, throwable)

    @JvmStatic
    fun error(throwable: Throwable?) = write(Log.ERROR, throwable.toString(), throwable)

    @JvmStatic
    fun e(throwable: Throwable) = write(Log.ERROR, throwable.toString(), throwable)

    @JvmStatic
    fun logError(throwable: Throwable) = write(Log.ERROR, throwable.toString(), throwable)

    @JvmStatic
    fun logException(throwable: Throwable) = write(Log.ERROR, throwable.toString(), throwable)

    private fun write(priority: Int, message: String, throwable: Throwable?) {
        // Log priorities rise from DEBUG (3) to ERROR (6), so with the level at Log.WARN, debug
        // and info calls stop here.
        if (priority < level) return
        // Any other priority, which from the calls here is only ERROR, goes to Log.e.
        when (priority) {
            Log.DEBUG -> Log.d(TAG, message, throwable)
            Log.INFO -> Log.i(TAG, message, throwable)
            Log.WARN -> Log.w(TAG, message, throwable)
            else -> Log.e(TAG, message, throwable)
        }
    }
}
