package app.drive

/**
 * A folder that shows its own icon: the folder path ([mimeType], which iconForPath compares with a
 * directory) and its [contentType]. No list of these folders exists in this tree, so none is declared.
 */
enum class MimeRule(
    val mimeType: String,
    val contentType: ContentType?,
) {
    ;
}
