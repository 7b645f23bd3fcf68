package com.calralia.drive.ui.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.files.db.ServiceLocator
import app.network.NetworkState
import com.calralia.drive.R
import com.calralia.drive.sync.SyncScheduler
import drive.settings.DriveSettings
import editor.undo.HistoryDirection
import editor.undo.TextHistory
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import model.FileInfo

/**
 * Edits the text of the local drive file given by the FILE_INFO_ID extra; saving writes the file
 * and queues its upload.
 */
class TextEditorActivity : AppCompatActivity() {

    private lateinit var fileInfo: FileInfo
    private lateinit var editText: EditText
    private lateinit var history: TextHistory
    private var savedText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getIntExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", -1)
        val loaded = ServiceLocator.runBlockingDb { ServiceLocator.database().fileInfoDao.loadById(id) }
        val text = loaded?.let { load(it) }
        if (loaded == null || text == null) {
            Toast.makeText(this, R.string.error_unable_open_file, Toast.LENGTH_LONG).show()
            finish()
            return
        }
        fileInfo = loaded
        title = fileInfo.name
        savedText = text
        history = TextHistory(text, 10)
        editText = EditText(this).apply {
            setText(text)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    history.recordText(s.toString())
                    invalidateOptionsMenu()
                }
            })
        }
        setContentView(editText)
    }

    /** Reads the file as strict UTF-8; null when it cannot be read or is not valid UTF-8. */
    private fun load(fileInfo: FileInfo): String? = try {
        StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(fileInfo.file.readBytes())).toString()
    } catch (e: Exception) {
        null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, UNDO, Menu.NONE, R.string.editor_undo)
            .setEnabled(history.canPerform(HistoryDirection.Undo))
        menu.add(Menu.NONE, REDO, Menu.NONE, R.string.editor_redo)
            .setEnabled(history.canPerform(HistoryDirection.Redo))
        menu.add(Menu.NONE, SAVE, Menu.NONE, R.string.editor_save)
            .setEnabled(editText.text.toString() != savedText)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        UNDO -> perform(HistoryDirection.Undo)
        REDO -> perform(HistoryDirection.Redo)
        SAVE -> save()
        else -> super.onOptionsItemSelected(item)
    }

    private fun perform(direction: HistoryDirection): Boolean {
        history.perform(direction)?.also {
            editText.setText(it.text)
            editText.setSelection(it.index.coerceIn(0, it.text.length))
        }
        invalidateOptionsMenu()
        return true
    }

    /** Writes the text to the local file and marks it for upload, as the editor view model's sync does. */
    private fun save(): Boolean {
        when {
            !NetworkState.isOnline() -> Toast.makeText(this, R.string.error_offline, Toast.LENGTH_LONG).show()
            DriveSettings.getBoolean("com.calralia.drive.model.Settings.mSyncOnlyInWifi") && !NetworkState.isWifi() ->
                Toast.makeText(this, R.string.wifi_off, Toast.LENGTH_LONG).show()
            else -> {
                val text = editText.text.toString()
                val file = fileInfo.file
                file.writeText(text)
                val millis = System.currentTimeMillis()
                fileInfo.creationDate = millis
                fileInfo.lastModified = millis
                fileInfo.syncType = 7
                fileInfo.localSize = file.length()
                ServiceLocator.runBlockingDb { fileInfo.save() }
                SyncScheduler.requestSync(fileInfo.rootId, fileInfo.path)
                savedText = text
                invalidateOptionsMenu()
            }
        }
        return true
    }

    private companion object {
        const val UNDO = 1
        const val REDO = 2
        const val SAVE = 3
    }
}
