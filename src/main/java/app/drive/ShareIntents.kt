/*
 * Builds and launches Android intents for sharing, opening and inspecting drive files, and reads
 * uris and text back out of incoming intents. Local files are exposed through a FileProvider uri
 * with a read grant, plus a write grant when opening for editing, and are wrapped in a chooser
 * that hides the app's own import dialog. Activity intents carry the file id under one shared
 * extra key. Incoming uris come from clip data first, then the data uri, then the stream extra.
 * openFile blocks while the server returns a view or edit link, then syncs the file record and
 * opens the link in a browser.
 */
@file:JvmName("ShareIntentsKt")
@file:JvmMultifileClass

package app.drive

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.content.FileProvider
import app.context.AppContext
import app.api.ResponseException
import app.api.ResponseWrapper
import app.api.createItem
import app.files.db.ServiceLocator.runBlockingDb as runOnDatabase
import com.calralia.drive.R
import com.calralia.drive.ui.activities.ShareInviteActivity
import com.calralia.drive.ui.activities.ShareLinkActivity
import com.calralia.drive.ui.activities.StartActivity
import com.calralia.drive.ui.activities.VersionsActivity
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity
import com.calralia.drive.ui.activities.dialogs.InfoStoreDownload as ImportItem
import drive.net.responses.JumpResponse
import drive.settings.DriveSettings
import java.io.File
import kotlinx.coroutines.runBlocking
import model.FileInfo

/**
 * Returns the same intent that was started, so the caller can see what was launched.
 */
fun Context.launchShareInvite(fileInfoId: Int): Intent {
    val intent = createShareInviteIntent(fileInfoId)
    startActivity(intent)
    return intent
}

fun Context.launchShareLink(fileInfoId: Int): Intent {
    val intent = createShareLinkIntent(fileInfoId)
    startActivity(intent)
    return intent
}

fun Context.launchVersions(fileInfoId: Int): Intent {
    val intent = createVersionsIntent(fileInfoId)
    startActivity(intent)
    return intent
}

/**
 * A uri counts as shareable when the resolver reports a type other than generic octet-stream, or
 * when a stream can be opened on it.
 */
fun isUriShareable(uri: Uri): Boolean {
    return isUriResolvable(uri)
}

fun Context.createAppSettingsIntent(): Intent {
    return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // A package-scheme uri that carries this app's package name points the details screen at
        // this app.
        data = Uri.fromParts("package", packageName, null)
    }
}

/** Gets an int, or null when the key is missing (read as Int.MIN_VALUE). */
fun Bundle.getOptionalInt(key: String): Int? = getInt(key, Int.MIN_VALUE).let { if (it == Int.MIN_VALUE) null else it }

/** Creates a chooser intent for opening or sharing a local file with other apps. */
fun Context.createShareChooser(
    chooserTitle: String,
    action: FileAction,
    file: File?,
    fileInfo: FileInfo? = null,
    importItem: ImportItem? = null,
    mimeType: String? = null,
): Intent? {
    // A missing file gives null, the same result as when no app can handle the file.
    if (file == null) return null

    // The display name comes from the file record first, then the import item, then the name on
    // disk.
    val fileName = fileInfo?.fileName ?: importItem?.fileName ?: file.name
    // The display name is passed to FileProvider, so receiving apps see it instead of the name on
    // disk.
    val uri = getFileUri(file, fileName)
    val infoMimeType = fileInfo?.let { MimeIconMapper.INSTANCE.resolveMimeType(it.fileName, it.contentType) }
    val importMimeType = importItem?.localName

    val nameMimeType = DisplayPaths.guessMimeType(fileName)

    return Intent(action.intentAction).apply {
        // The type is chosen in this order: the explicit argument, the type resolved from the file
        // record, the import item's localName, and finally a guess from the name. For example, a
        // bare file "a.pdf" with no extras gets the type guessed from "a.pdf".
        setDataAndType(uri, mimeType ?: infoMimeType ?: importMimeType ?: nameMimeType)
        if (fileInfo != null) putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", fileInfo.id)
        putExtra(Intent.EXTRA_STREAM, uri)
        // Write access is granted only for OPEN while the edit setting is on, which it is by
        // default. SHARE, or OPEN with the setting off, grants read only.
        addFlags(
            if (action == FileAction.OPEN && DriveSettings.getBoolean("com.calralia.drive.model.Settings.mFilesEdit", true)) Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            else Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
    }.takeIf { it.resolveActivity(packageManager) != null }?.also { intent ->
        Intent.createChooser(intent, chooserTitle).also { chooser ->
            excludeImportActivity(chooser)
            // This return leaves the function with the chooser rather than the inner intent. When
            // no activity resolves, takeIf yields null and the function returns null.
            return chooser
        }
    }
}

fun Context.createShareInviteIntent(fileInfoId: Int): Intent {
    return Intent(this, ShareInviteActivity::class.java).apply {
        putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", fileInfoId)
    }
}

fun Context.createShareLinkIntent(fileInfoId: Int): Intent {
    return Intent(this, ShareLinkActivity::class.java).apply {
        putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", fileInfoId)
    }
}

/** Creates an intent which opens the start activity. */
fun Context.createStartIntent(): Intent {
    // NEW_TASK allows a start from a non-activity context, and CLEAR_TOP removes any activities
    // above an existing StartActivity.
    return Intent(this, StartActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

/** Creates an intent representing a launcher icon. */
fun Context.createLauncherIntent(): Intent {
    // ACTION_MAIN with CATEGORY_LAUNCHER matches what a home screen icon sends.
    return Intent(this, StartActivity::class.java).apply {
        action = Intent.ACTION_MAIN
        addCategory(Intent.CATEGORY_LAUNCHER)
    }
}

/** Gets the shared text from an intent. */
fun Intent.getTextExtra(): String? {
    return if (hasExtra(Intent.EXTRA_TEXT)) getStringExtra(Intent.EXTRA_TEXT) else null
}

fun Context.createMainIntent(): Intent {
    return createLauncherIntent()
}

private fun getFileUri(file: File, fileName: String): Uri {
    // The authority is the package name, so the provider must be declared under that authority.
    return FileProvider.getUriForFile(AppContext.getContext(), AppContext.getContext().packageName, file, fileName)
}

fun getClipUris(clipData: ClipData?): List<Uri> {
    // Null or empty clip data gives an empty list.
    if (clipData == null || clipData.itemCount == 0) return emptyList()
    var index = 0
    // Walks the clip items by index, ending at itemCount; items with no uri (a shared text) or
    // whose uri fails the shareable check are dropped.
    return generateSequence { if (index < clipData.itemCount) clipData.getItemAt(index++) else null }
        .mapNotNull { it.uri }
        .filter { isUriShareable(it) }.toList()
}

/** Gets the uris passed with an intent. */
fun Intent.getIntentUris(): List<Uri> {
    // Only one source is used. For example, an intent with both clip data and a data uri returns
    // only the filtered clip uris, which is empty if every clip uri fails the check, even though
    // data is set.
    val uris = mutableListOf<Uri>()
    val clipData = clipData
    val intentData = data
    if (clipData != null) {
        uris.addAll(getClipUris(clipData))
    } else if (intentData != null) {
        uris += intentData
    } else if (hasExtra(Intent.EXTRA_STREAM)) {
        getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let(uris::add)
    }
    return uris
}

/** Creates an intent for showing the versions of a file. */
fun Context.createVersionsIntent(fileInfoId: Int): Intent {
    return Intent(this, VersionsActivity::class.java).apply {
        putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", fileInfoId)
    }
}

private fun isUriOpenable(uri: Uri): Boolean {
    // Any exception thrown while opening is read as not openable.
    return runCatching {
        UriStreams.open(uri)
        true
    }.getOrElse { false }
}

/** Excludes the import activity from the chooser. */
private fun excludeImportActivity(intent: Intent) {
    // Hides the app's own import dialog from the chooser, so a share cannot come straight back
    // into this app.
    intent.putExtra(
        Intent.EXTRA_EXCLUDE_COMPONENTS,
        arrayOf<Parcelable>(ComponentName(AppContext.getContext(), ImportDialogActivity::class.java))
    )
}

private fun isUriResolvable(uri: Uri): Boolean {
    return AppContext.getContext().contentResolver.getType(uri)?.takeIf { it != "application/octet-stream" } != null
        || isUriOpenable(uri)
}

fun Context.openUrl(url: String) {
    val uri = Uri.parse(url)
    val browserIntent = Intent(Intent.ACTION_VIEW, uri)
    // Nothing happens when no app can view the url.
    if (browserIntent.resolveActivity(packageManager) != null) {
        startActivity(browserIntent)
    }
}

fun Context.shareFile(file: File) {
    // createShareChooser returns null when no app handles the file, and then nothing is started.
    createShareChooser(getString(R.string.label_share_chooser), FileAction.SHARE, file)?.let { startActivity(it) }
}

fun Context.createShareTextIntent(text: String?, title: String): Intent? {
    // Null text gives null and no chooser is built.
    if (text == null) return null
    return Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }.takeIf { it.resolveActivity(packageManager) != null }?.run {
        Intent.createChooser(this, title).also { chooser ->
            excludeImportActivity(chooser)
            return chooser
        }
    }
}

/**
 * Requests a link for viewing or editing the file on the server and opens it.
 * Errors of the request are passed to [errorAction].
 */
fun Context.openFile(fileInfo: FileInfo, edit: Boolean, errorAction: (ResponseWrapper.Error) -> Unit): Boolean {
    val view = if (edit) "edit" else "preview"
    // Two fresh uuids are created: one identifies the created item, and the client token may be
    // appended to the returned link.
    val id = UuidUtilsKt.randomUuid()
    val clientToken = UuidUtilsKt.randomUuid()
    try {
        // runBlocking holds the calling thread until the server answers. getOrThrow rethrows a
        // failure, and only ResponseException is caught below.
        val data = runBlocking {
            createItem(
                fileInfo.rootId,
                fileInfo.directory,
                fileInfo.fileName!!,
                id,
                clientToken,
                view
            ).getOrThrow()
        }
        val result = data.value as JumpResponse

        // A response without a redirect url becomes a ResponseException, so it reaches errorAction
        // like a server error.
        var redirectUrl = result.redirectUrl
            ?: throw ResponseException(ResponseWrapper.Error(code = ErrorMessages.formatErrorCode(31, "AND-")))

        if (result.shouldAppendClientToken()) redirectUrl = DisplayPaths.appendParam(redirectUrl, "clientToken", clientToken)
        fileInfo.resetTimestamp()
        // The record is synced before the url is opened.
        runOnDatabase { fileInfo.awaitSync() }
        openUrl(redirectUrl)
        // Returns true once opening is attempted, even when openUrl finds no browser and does
        // nothing.
        return true
    } catch (exception: ResponseException) {
        errorAction(exception.error)
        return false
    }
}

fun Context.openAppSettings() {
    startActivity(createAppSettingsIntent())
}

/** Opens the corresponding app store page for this application. */
fun Context.openStorePage() {
    try {
        // Tries the store app's scheme first. If no activity handles it, the web store page opens
        // instead.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (exception: ActivityNotFoundException) {
        openUrl("https://play.google.com/store/apps/details?id=$packageName")
    }
}
