package app.drive

/**
 * The server's standard folders: the folder at [directory], the settings key of its stored name
 * ([settingKey]), and its sync interval ([preferenceKey], [defaultInterval], [label]).
 * No list of these folders exists in this tree, so none is declared.
 */
enum class StorageRoot(
    val directory: String,
    val settingKey: String,
    val preferenceKey: String,
    val defaultInterval: String,
    val label: String,
) {
    ;
}
