/*
 * Loads the device's media folders and the stored upload paths on the IO dispatcher, then shows
 * the folders as a multiple-choice list with the stored ones checked. Each tap writes the whole
 * set of checked folders back.
 */
package com.calralia.drive.ui.activities

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import app.media.store.AutoUploadPaths
import app.media.store.PathCount
import base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Lists the device's media folders; the checked ones are the folders whose media are uploaded automatically. */
class AutomaticUploadFromActivity : BaseActivity() {

    private lateinit var listView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationManagerCompat.from(this).cancel(2131362458)
        listView = ListView(this)
        listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        setContentView(listView)
        lifecycleScope.launch {
            val (folders, uploadPaths) = withContext(Dispatchers.IO) {
                // Each folder entry is cast to PathCount and only its path is kept. A null result
                // from either query becomes empty, which leaves an empty list.
                val folders = AutoUploadPaths.queryFolders().orEmpty().map { (it as PathCount).path }
                folders to AutoUploadPaths.resolveUploadPaths().orEmpty()
            }
            showFolders(folders, uploadPaths)
        }
    }

    private fun showFolders(folders: List<String>, uploadPaths: Set<*>) {
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, folders)
        // A row is checked when its path string is in the stored set.
        folders.forEachIndexed { index, path -> listView.setItemChecked(index, path in uploadPaths) }
        listView.setOnItemClickListener { _, _, _, _ ->
            val checked = folders.filterIndexed { index, _ -> listView.isItemChecked(index) }.toSet()
            lifecycleScope.launch(Dispatchers.IO) {
                AutoUploadPaths.setUploadPaths(checked)
            }
        }
    }
}
