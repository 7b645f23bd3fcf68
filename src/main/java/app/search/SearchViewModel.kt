package app.search

import androidx.lifecycle.MutableLiveData
import drive.filelist.FileListViewModel

/** A file list of search results, with the query they answer. */
open class SearchViewModel : FileListViewModel() {
    private val query = MutableLiveData<String>()

    fun searchQuery(): MutableLiveData<String> = query
}
