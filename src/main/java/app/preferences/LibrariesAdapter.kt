/*
 * Shows Library entries in Android's two-line list rows, with the project name as title and the
 * licence name as subtitle. ListAdapter diffs each submitted list with LibraryDiff off the main
 * thread and matches rows by project name.
 */
package app.preferences

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.fileversions.Library

/** Rows of the open-source list: the project name over the name of its first licence. */
class LibrariesAdapter : ListAdapter<Library, LibrariesAdapter.LibraryHolder>(LibraryDiff) {

    class LibraryHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the inflated layout lacks text1 or text2; simple_list_item_2
         * provides both.
         */
        val title: TextView = ViewCompat.requireViewById(view, android.R.id.text1)
        val subtitle: TextView = ViewCompat.requireViewById(view, android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryHolder =
        LibraryHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: LibraryHolder, position: Int) {
        val library = getItem(position)
        holder.title.text = library.project
        holder.subtitle.text = library.license.license
    }

    private object LibraryDiff : DiffUtil.ItemCallback<Library>() {
        override fun areItemsTheSame(oldItem: Library, newItem: Library) = oldItem.project == newItem.project

        /**
         * Only project and url are compared, so a change of licence alone does not rebind a row
         * that is already shown.
         */
        override fun areContentsTheSame(oldItem: Library, newItem: Library) =
            oldItem.project == newItem.project && oldItem.url == newItem.url
    }
}
