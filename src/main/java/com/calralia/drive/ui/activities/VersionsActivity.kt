/*
 * Shows a file's versions in Compose and keeps the list current. onCreate loads the versions for
 * the FILE_INFO_ID extra once, and sync events delivered on the main thread load them again. The
 * view model holds the list, path, selected version and dialog, so a recreated activity keeps
 * showing them. Screen builds a NavHost whose routes are a spinner ("loading", the start) and the
 * list, and registers the view model's navigator with its controller. A tap stores the version as
 * selected, then asks the view model for the dialog to show.
 */
package com.calralia.drive.ui.activities

import android.os.Bundle
import android.text.format.DateUtils
import android.text.format.Formatter
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import animatedlist.DialogsKt
import app.drive.metadata.FileVersion
import app.fileversions.FileVersionsViewModel
import app.fileversions.items
import base.BaseActivity
import base.Themed
import com.calralia.drive.R
import events.SyncEvent
import events.SyncEventType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lists the versions of the file that the FILE_INFO_ID extra names, from its folder's metadata, the current one
 * marked. A tap on a version opens [com.calralia.drive.ui.activities.dialogs.VersionDialog] for it: open,
 * make current, delete it or the older ones. The list is read again when a sync of the file's root is over.
 */
class VersionsActivity : BaseActivity() {

    override val subscribes = true

    /**
     * VersionDialog fetches this same instance through ViewModelProvider on the activity, so both
     * share the selection and the version list.
     */
    val viewModel: FileVersionsViewModel by viewModels()

    /**
     * Read from the intent on every access; when the extra is missing it is -1, and that value
     * goes to reloadFromVersion unchanged.
     */
    private val fileInfoId: Int
        get() = intent.getIntExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.versions_title)
        // Loads only on a fresh start; after recreation the view model from viewModels still holds
        // the loaded state.
        if (savedInstanceState == null) viewModel.reloadFromVersion(fileInfoId)
        setContent { Themed { Screen() } }
    }

    /** A delete or move of the file reloads it through its info store entry; any other finished sync reads the list again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncEvent(event: SyncEvent) {
        // The first matching branch wins: an event with a file info that shouldRefresh accepts
        // calls reload even if it is also FINISHED, and only other events fall through to the
        // FINISHED check.
        when {
            event.fileInfo != null && viewModel.shouldRefresh(event) -> viewModel.reload()
            event.type == SyncEventType.FINISHED -> viewModel.reloadFromVersion(fileInfoId)
        }
    }

    private fun showVersion(version: FileVersion) {
        // The selection is stored before createDialog runs; when createDialog returns null,
        // nothing is shown.
        viewModel.selectedVersion.value = version
        viewModel.createDialog()?.show(supportFragmentManager, "version")
    }

    @Composable
    private fun Screen() {
        val navController = rememberNavController()
        // Runs on each composition of Screen with the controller that rememberNavController keeps.
        viewModel.navigator.Register(navController, this)
        Column(Modifier.fillMaxSize()) {
            Text(viewModel.path, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
            // Opens on the spinner; the list appears only once the controller navigates to "list".
            NavHost(navController, startDestination = "loading") {
                composable("loading") {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                }
                composable("list") { VersionList() }
            }
        }
        // A dialog the view model holds is drawn over the screen on each composition.
        viewModel.dialog?.let { DialogsKt.OxDialog(it, null, currentComposer, 8, 2) }
    }

    @Composable
    private fun VersionList() {
        val data = viewModel.versions
        LazyColumn(Modifier.fillMaxSize()) {
            items(data.items) { version ->
                val current = version.version == data.activeVersion
                Column(Modifier.fillMaxWidth().clickable { showVersion(version) }.padding(16.dp, 12.dp)) {
                    // A null version number is shown as 0 in the label.
                    val label = stringResource(R.string.versions_item, version.version ?: 0)
                    Text(if (current) label + " · " + stringResource(R.string.versions_current) else label,
                        fontWeight = if (current) FontWeight.Bold else FontWeight.Normal)
                    // modified is read as epoch milliseconds by formatDateTime, and fileSize as
                    // bytes by formatShortFileSize, which picks a short unit.
                    Text(DateUtils.formatDateTime(this@VersionsActivity, version.modified,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME) + " · " +
                        Formatter.formatShortFileSize(this@VersionsActivity, version.fileSize),
                        style = MaterialTheme.typography.bodySmall)
                }
                // Every row, the last one included, is followed by a divider.
                HorizontalDivider()
            }
        }
    }
}
