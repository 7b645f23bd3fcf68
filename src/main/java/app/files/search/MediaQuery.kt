package app.files.search

import app.files.db.LibraryCategory

/**
 * A search of the library screens: the text and row limit the DAO searches take, the root and
 * folder searched in, and the sync types counted as present.
 */
class MediaQuery(
    val source: LibraryCategory,
    val rootPath: String,
    val folderId: Int,
    val syncTypes: List<Int>,
    val searchText: String,
    val folderName: String? = null,
    val fileName: String? = null,
    /** Path of the folder searched in, whose own row the results leave out. */
    val rootName: String? = null,
)
