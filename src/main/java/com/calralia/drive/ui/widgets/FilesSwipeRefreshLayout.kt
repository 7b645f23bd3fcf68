/*
 * A SwipeRefreshLayout subclass that lets the pull-to-refresh gesture start only when whichever of
 * two nested lists is showing sits at its top. On the first call, it finds both lists inside its
 * first ViewGroup child and keeps them in lateinit fields, so later calls skip the search.
 */
package com.calralia.drive.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calralia.drive.R
import java.util.NoSuchElementException

class FilesSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    private lateinit var loadingList: ViewGroup
    private lateinit var fileList: ViewGroup

    /**
     * True only after both lookups have succeeded, so findViews searches again on every call until
     * both lists have been found.
     */
    private val hasFoundViews: Boolean
        get() = ::loadingList.isInitialized && ::fileList.isInitialized

    /**
     * Only the first ViewGroup child is searched, and both ids must be under it or the !! throws;
     * if loadingList is set but fileList is missing, the lookup repeats on the next call.
     */
    private fun findViews() {
        if (hasFoundViews) return
        for (child in children) {
            if (child is ViewGroup) {
                loadingList = child.findViewById<ViewGroup>(R.id.loading_list)!!
                fileList = child.findViewById<ViewGroup>(R.id.file_list)!!
                return
            }
        }
        throw NoSuchElementException("Sequence contains no element matching the predicate.")
    }

    override fun canChildScrollUp(): Boolean {
        findViews()
        // The loading list is checked first, so it decides when both lists are visible.
        return if (loadingList.visibility == View.VISIBLE) {
            // the loading list is visible, so it decides whether the content can scroll up
            loadingList.canScrollVertically(-1)
        } else if (fileList.visibility == View.VISIBLE) {
            // the file list is visible, so it decides whether the content can scroll up
            fileList.canScrollVertically(-1)
        } else {
            // With neither list visible, nothing is treated as scrollable, so the refresh gesture
            // may start.
            false
        }
    }

}
