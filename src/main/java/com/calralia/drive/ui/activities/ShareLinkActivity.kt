/*
 * Loads the file's database row once and caches it, then sends every link call through request,
 * which sets busy, waits on the Retrofit call inside lifecycleScope and turns the response into a
 * ResponseWrapper. A successful call passes its ShareLink to show, which fills the Compose state,
 * and Screen draws from that state. Save and delete reuse the same path: save sends the chosen
 * expiry and password, and delete swaps show for a callback that returns the result and ends the
 * screen. Save and Delete are disabled while busy, so a new call cannot start until the previous
 * one has answered.
 */
package com.calralia.drive.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.api.ResponseWrapper
import app.api.SESSION_PLACEHOLDER
import app.drive.createShareTextIntent
import app.files.db.ServiceLocator
import com.calralia.drive.R
import app.api.DriveNetwork
import drive.net.responses.ResponseUtils
import drive.net.responses.ShareLink
import drive.requests.LinkShareRequestBody
import drive.requests.UpdateLinkShareRequestBody
import base.BaseActivity
import base.Themed
import kotlinx.coroutines.launch
import model.FileInfo
import retrofit2.Call
import retrofit2.awaitResponse

/**
 * The share link of the file or folder that the FILE_INFO_ID extra names: gets it from the server (made when there is
 * none), shows its address to share, sets its expiry and password, and deletes it. After a delete the screen ends with
 * RESULT_OK and the FILE_INFO_ID, so My shares drops the item.
 */
class ShareLinkActivity : BaseActivity() {

    /**
     * Read from the intent on each access; it is -1 when the extra is absent.
     */
    private val fileInfoId: Int
        get() = intent.getIntExtra(FILE_INFO_ID, -1)

    /**
     * Filled by the first request, so later calls for save and delete reuse the row without
     * reading the database again.
     */
    private var fileInfo: FileInfo? = null
    /**
     * These are Compose state, so each assignment in request or show redraws Screen.
     */
    private var link by mutableStateOf<ShareLink?>(null)
    /**
     * Starts true, so the progress spinner shows before the first call has even launched.
     */
    private var busy by mutableStateOf(true)
    private var error by mutableStateOf<String?>(null)
    private var password by mutableStateOf("")
    private var expiryDays by mutableStateOf<Int?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.sheet_share_link)
        setContent { Themed { Screen() } }
        // The first call asks for the link with no expiry and no password.
        request({ info -> manageLink("getLink", info, null, null) })
    }

    /** Runs a link call for the row, then shows its link or its error. */
    private fun request(call: (FileInfo) -> Call<ShareLink>, done: (ShareLink) -> Unit = { show(it) }) {
        // Set before the coroutine starts, so the buttons are already disabled when this method
        // returns.
        busy = true
        lifecycleScope.launch {
            // If no row exists for the id, info is null, result stays null and the generic error
            // is shown.
            val info = fileInfo ?: ServiceLocator.database().fileInfoDao.loadById(fileInfoId).also { fileInfo = it }
            // A thrown exception from awaitResponse and an HTTP error status both become error
            // results through ResponseUtils.fromException, the second wrapped in an HttpException.
            val result = info?.let { call(it) }?.let { c ->
                runCatching { c.awaitResponse() }.fold({
                    if (it.isSuccessful) ResponseUtils.resultOf(it) else ResponseUtils.fromException(c.request(), retrofit2.HttpException(it))
                }, { ResponseUtils.fromException(c.request(), it) })
            }
            // Cleared before done runs, so the screen is idle again before it shows the link or
            // finishes.
            busy = false
            when (result) {
                is ResponseWrapper.Success<*> -> done(result.value as ShareLink)
                is ResponseWrapper.Error -> error = result.getMessage(this@ShareLinkActivity) ?: getString(R.string.share_link_error)
                else -> error = getString(R.string.share_link_error)
            }
        }
    }

    private fun show(value: ShareLink) {
        link = value
        error = null
        password = value.password.orEmpty()
        // Rounds the time left up to whole days; 36 hours left gives (129,600,000 + 86,399,999) /
        // 86,400,000 = 2. A value of 2 matches no chip, so no chip is selected.
        expiryDays = value.expiryDate?.let { ((it - System.currentTimeMillis() + DAY - 1) / DAY).toInt() }
    }

    /**
     * Only builds the call; request executes it. The action string selects the server operation,
     * and getLink passes null for expiry and password.
     */
    private fun manageLink(action: String, info: FileInfo, expiry: Long?, password: String?): Call<ShareLink> =
        DriveNetwork.INSTANCE.endpoints.manageLink(action, 7, SESSION_PLACEHOLDER, info.rootId,
            UpdateLinkShareRequestBody(info.path, info.name, info.checksum, info.rootId, expiry, password))

    private fun update() {
        val days = expiryDays
        // The expiry counts from the moment Save is pressed, so saving with 7 days again moves the
        // date forward.
        val expiry = days?.let { System.currentTimeMillis() + it * DAY }
        // An empty password field is sent as null.
        request({ manageLink("updateLink", it, expiry, password.ifEmpty { null }) })
    }

    private fun delete() {
        request({ DriveNetwork.INSTANCE.endpoints.deleteLink("deleteLink", 7, SESSION_PLACEHOLDER, it.rootId,
            LinkShareRequestBody(it.path, it.name, it.checksum, it.rootId)) }) {
            setResult(RESULT_OK, Intent().putExtra(FILE_INFO_ID, fileInfoId))
            finish()
        }
    }

    @Composable
    private fun Screen() {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(fileInfo?.displayName().orEmpty(), style = MaterialTheme.typography.titleMedium)
            error?.let { Text(it, Modifier.padding(vertical = 8.dp), MaterialTheme.colorScheme.error) }
            if (busy) CircularProgressIndicator(Modifier.padding(16.dp))
            // With no link yet, only the name, the error and the spinner appear.
            val url = link?.url ?: return@Column
            Text(url, Modifier.padding(vertical = 16.dp), style = MaterialTheme.typography.bodyLarge)
            // The share sheet opens only when createShareTextIntent returns an intent.
            Button({ createShareTextIntent(url, getString(R.string.sheet_share_link))?.let { startActivity(it) } }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.share_link_share))
            }
            Text(stringResource(R.string.share_link_expiry), Modifier.padding(top = 24.dp))
            Row {
                listOf(null to R.string.share_link_expiry_never, 1 to R.string.share_link_expiry_day,
                    7 to R.string.share_link_expiry_week, 30 to R.string.share_link_expiry_month).forEach { (days, label) ->
                    FilterChip(expiryDays == days, { expiryDays = days }, { Text(stringResource(label)) }, Modifier.padding(end = 8.dp))
                }
            }
            // Shows the expiry the server returned, not the chip that is currently chosen.
            link?.expiryDate?.let {
                Text(stringResource(R.string.share_link_expires, android.text.format.DateUtils.formatDateTime(this@ShareLinkActivity, it,
                    android.text.format.DateUtils.FORMAT_SHOW_DATE)), style = MaterialTheme.typography.bodySmall)
            }
            OutlinedTextField(password, { password = it }, Modifier.fillMaxWidth().padding(top = 16.dp),
                label = { Text(stringResource(R.string.share_link_password)) }, singleLine = true)
            OutlinedButton(::update, Modifier.fillMaxWidth().padding(top = 16.dp), enabled = !busy) {
                Text(stringResource(R.string.share_link_save))
            }
            TextButton(::delete, Modifier.fillMaxWidth().padding(top = 8.dp), enabled = !busy) {
                Text(stringResource(R.string.share_link_delete), color = MaterialTheme.colorScheme.error)
            }
        }
    }

    private companion object {
        const val FILE_INFO_ID = "com.calralia.drive.intent.Extra.FILE_INFO_ID"
        /**
         * One day in milliseconds: 86,400,000.
         */
        const val DAY = 24L * 60 * 60 * 1000
    }
}
