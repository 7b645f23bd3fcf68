package app.preferences

import app.format.CollectionFormatter

object PathStringMapper : Function1<String, String> {
    override fun invoke(value: String): String = CollectionFormatter.format(value)
}
