package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.files.db.LibraryCategory
import app.files.db.MediaFilters
import app.files.search.MediaQuery
import drive.filelist.FileListViewModel
import drive.settings.DriveSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.FileInfo

/** A file list of search results, with the query they answer. */
open class SearchViewModel : FileListViewModel() {
    private val query = MutableLiveData<String>()

    /** True while a search runs. */
    val searching = MutableLiveData(false)

    private var search: Job? = null

    fun searchQuery(): MutableLiveData<String> = query

    /** Lists the files and folders anywhere in the root [scope] whose names hold [text]; a blank text lists nothing. */
    fun search(text: String, scope: String) {
        query.value = text
        val loader = object : Loader {
            override fun load(): List<FileInfo> = if (text.isBlank()) emptyList() else MediaFilters.loadSourceList(
                // the DAO's search takes the text in rootPath and the row limit in folderId; the root's
                // folder is "" so that every folder below it matches the DAO's "directory/%"
                MediaQuery(LibraryCategory.Media, rootPath = text, folderId = LIMIT, syncTypes = DriveSettings.getSyncTypes(),
                    searchText = text, folderName = scope, fileName = "", rootName = "/")
            )
        }
        loadState = LoadState(loader, FileListUpdate(this))
        search?.cancel()
        searching.value = true
        search = viewModelScope.launch {
            differ.replaceAll(withContext(Dispatchers.IO) { loader.load() })
            searching.value = false
        }
    }

    private companion object {
        const val LIMIT = 100
    }
}
