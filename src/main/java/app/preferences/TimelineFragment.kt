/*
 * Draws the timeline in Compose, observing the view model's load state and reading its rows. A
 * thin progress bar shows while loading, the error text on failure, and an empty message when
 * there are no rows, all above a lazy list of rows. Each row is a Snackbar built from one event.
 */
package app.preferences

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import animatedlist.ItemPosition
import animatedlist.Snackbar
import app.drive.MimeIconMapper
import app.drive.timeline.TimelineViewModel
import app.ui.sheet.BaseSheet
import base.Themed
import com.calralia.drive.R
import drive.timeline.event.Event
import drive.timeline.event.ProgressItem
import state.LoadState

/** The timeline of changes; DeepLink opens it for RootScreen.TIMELINE. */
class TimelineFragment : BaseSheet() {

    private val viewModel: TimelineViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { Themed { Timeline() } } }

    @Composable
    private fun Timeline() {
        // This is null until the LiveData first emits, so no loading or error line shows then.
        val state = viewModel.state.observeAsState().value
        Column(Modifier.fillMaxSize()) {
            if (state is LoadState.Loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            if (state is LoadState.Error) Text(state.throwable.toString(), Modifier.padding(16.dp), MaterialTheme.colorScheme.error)
            // This depends only on the rows, not the state, so the empty message can show together
            // with the progress bar.
            if (viewModel.rows.isEmpty()) Text(stringResource(R.string.timeline_empty), Modifier.padding(16.dp))
            LazyColumn(Modifier.fillMaxSize()) { items(viewModel.rows) { Row(it) } }
        }
    }

    /** An event's row: its sentence, the icon of its item on the colour of who acted, when it was seen. */
    @Composable
    private fun Row(event: Event) {
        val mapper = MimeIconMapper.INSTANCE
        // The icon falls back to the generic content-type drawable. The colour is chosen from the
        // participant's user id as a Long; a missing or non-numeric id such as "abc" becomes 0L.
        // The time is relative to when the event was observed. Only a ProgressItem gets the
        // progress flag and value.
        Snackbar(
            event.resources.text,
            mapper.iconForItem(event)?.drawableResource ?: R.drawable.content_type_generic,
            null,
            ItemPosition.All,
            mapper.pickIconId(event.participant.userId?.toLongOrNull() ?: 0L) ?: R.color.icon_item00,
            DateUtils.getRelativeTimeSpanString(event.data.observed).toString(),
            event is ProgressItem,
            (event as? ProgressItem)?.progress,
        )
    }
}
