package config

import android.util.Log

/** Logging setup: [level] is the lowest android.util.Log priority that AppLogger writes. */
class LogConfig(val level: Int) {

    companion object {
        @JvmField
        val DEFAULT = LogConfig(Log.DEBUG)
    }
}
