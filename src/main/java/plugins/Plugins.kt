package plugins

import android.content.Context

/** The modules started with the app; the app registers none. */
object Plugins {
    fun interface Plugin {
        fun start(context: Context)
    }

    private val plugins: List<Plugin> = emptyList()

    fun getPlugins(): List<Plugin> = plugins
}
