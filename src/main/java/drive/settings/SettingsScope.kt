package drive.settings

import util.CollectionFormatter

/** The text the settings log in place of a stored set of paths. */
object SettingsScope {
    @JvmStatic
    fun get(): (Any?) -> String? = { value -> (value as? Collection<*>)?.let { CollectionFormatter.format(it) } }
}
