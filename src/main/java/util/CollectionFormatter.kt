package util

/** The text that log lines and toString show for names, paths and collections of them. */
object CollectionFormatter {
    @JvmStatic
    fun format(value: String): String = value

    @JvmStatic
    fun format(values: Collection<*>): String = values.joinToString(prefix = "[", postfix = "]")

    @JvmStatic
    fun formatFile(name: String): String = format(name)

    @JvmStatic
    fun formatDirectory(path: String): String = format(path)
}
