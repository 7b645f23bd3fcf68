package app.files.db

/** Defaults of the FileInfo searches. */
object FileInfoDefaults {

    /** File names the searches leave out. */
    @JvmStatic
    fun filters(): List<String> = listOf(".drive-meta", ".drivepart")
}
