/*
 * Drives the dialog that imports shared, picked or text content into a chosen drive folder, with
 * the activity rendering state and the nested ViewModel doing the database and file work.
 * ImportViewModel.startImport resolves a target folder and a URI list into an ImportSetupResult
 * and publishes it through state; the activity observes state to fill and show the form.
 * Submitting calls importWithOverwrite, which reports progress through progress as Loading, then
 * Success or Error. A ConflictException error opens a second dialog whose buttons re-enter
 * importSelectedList, while success requests a sync and finishes. currentResult may only be read
 * while state holds Success.
 */
package com.calralia.drive.ui.activities.dialogs

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calralia.drive.R
import com.calralia.drive.sync.SyncScheduler
import com.calralia.drive.ui.activities.ImagesPermissionActivity
import com.calralia.drive.ui.activities.SelectActivity
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity.ImportViewModel.ImportFailure
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity.ImportViewModel.ImportSetupResult
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity.ImportViewModel.ImportSetupResult.ConflictException
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity.ImportViewModel.ImportSetupResult.ImportTarget
import app.ui.binding.SimpleTextBinding as DialogMessageBinding
import app.ui.binding.RegistrationFormBinding
import app.files.db.ServiceLocator
import db.findFile
import db.findOriginal
import extensions.enqueueAction
import app.deeplink.hideKeyboard as hideKeyboardFromView
import app.deeplink.showKeyboard
import importer.UriImporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLogger as ImportLog
import model.FileInfo
import session.SessionHolder
import drive.settings.DriveSettings
import drive.settings.RootManager
import drive.settings.SearchScopeType
import state.Resource
import app.drive.uniqueFileName
import app.drive.FilePaths
import app.drive.ContextUtils
import app.drive.ErrorMessages
import app.drive.UriUtils
import app.drive.createStartIntent
import app.drive.LongPairException
import app.drive.PermissionRequest
import app.drive.SdkChecks
import util.fadeIn
import util.fadeOut
import app.drive.getIntentUris
import app.drive.getTextExtra
import app.drive.postDelayedMain as runAfter
import app.filenames.FileNameWatcher as NameValidator
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Hosts one import session: it either opens the system file picker first (upload action) or starts
 * setup straight from its own intent.
 */
class ImportDialogActivity : BaseDialogActivity() {
  private val viewModel by viewModels<ImportViewModel>()

  private lateinit var importBinding: RegistrationFormBinding
  private lateinit var importDialog: AlertDialog
  /**
   * Set in onCreate after importDialog exists; false dims the form and disables the positive and
   * negative buttons so a running import cannot be submitted or cancelled twice.
   */
  private lateinit var enableImportDialog: (Boolean) -> Unit
  /**
   * Validates the single-file name field; validateAndApplyName consults it only when one URI is
   * imported.
   */
  private lateinit var validator: NameValidator

  /**
   * SelectActivity returns the chosen folder, which handleSelectResult hands to importFromIntent.
   */
  private val selectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    handleSelectResult(it)
  }

  /**
   * Result of the picker started by openFilePicker; a null result intent finishes the activity.
   */
  private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    handleFilePickerResult(it)
  }

  /**
   * A successful return re-runs setup so the permission footer is evaluated again.
   */
  private val imagesPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    handleImagesPermissionResult(it)
  }

  companion object {
    /**
     * Reads the URI list written by withUris; an intent without EXTRA_URIS yields an empty list
     * rather than null.
     */
    fun Intent.getUris(): List<Uri> {
      return extras?.getStringArray("EXTRA_URIS")?.map { Uri.parse(it) } ?: emptyList()
    }

    /**
     * Intents carrying this flag are submitted without user input once setup reaches Success.
     */
    fun Intent.withAutomaticFlag(): Intent {
      return putExtra("EXTRA_AUTOMATIC", true)
    }

    /**
     * URIs travel as a string array because that is what getUris parses back.
     */
    fun Intent.withUris(uris: List<Uri>): Intent {
      return putExtra("EXTRA_URIS", uris.map { it.toString() }.toTypedArray())
    }
  }

  /**
   * Survives configuration changes, so the setup result and the progress of a running import are
   * not lost when the activity is recreated.
   */
  class ImportViewModel : ViewModel() {
    /**
     * Only decides whether imported file ids are collected for DriveSettings.removeGuardPendingIds
     * at the end of importAll.
     */
    private var replaceExisting = false
    /**
     * Setup lifecycle: Idle triggers setup in the activity, Loading while resolving, Success with
     * the result, or Error with ImportFailure.
     */
    val state = MutableLiveData<Resource<ImportSetupResult>>(Resource.Idle())
    /**
     * Lifecycle of the import itself, separate from setup so that a ConflictException can be
     * reported while the setup result stays readable.
     */
    val progress = MutableLiveData<Resource<Unit>>(Resource.Idle())

    /**
     * Throws rather than returning null so callers that run outside Success fail loudly;
     * saveNameInput and handleError check the state first for this reason.
     */
    val currentResult: ImportSetupResult
      get() {
        val value = state.value
        if (value !is Resource.Success) {
          throw IllegalStateException("unable to set directory, not in success state")
        }
        return value.value
      }

    /**
     * Mutable per-session data: directory changes when another folder is selected and names
     * changes when the user renames.
     */
    class ImportSetupResult(
      private val context: Context,
      var directory: FileInfo,
      val uris: List<Uri>
    ) {
      /**
       * Filled by grantUriPermissions, so reading it before that call throws.
       */
      lateinit var names: MutableMap<Uri, String>

      // Set only when exactly one file is imported
      private val firstUri: Uri?
        get() = uris.singleOrNull()

      /**
       * True only when exactly one URI is imported; the activity shows the editable name field
       * just in that case.
       */
      fun hasUris(): Boolean {
        return firstUri != null
      }

      /**
       * single() throws unless names has exactly one entry, so callers check hasUris first.
       */
      val firstName: String
        get() = names.values.single()

      /**
       * Replaces the only entry's value and keeps its URI key, so importAll still finds the name
       * for that URI.
       */
      fun renameFirst(name: String) {
        names[names.keys.single()] = name
      }

      val rootId: String
        get() = directory.rootId

      /**
       * Looks up each display name through UriUtils.getDisplayName, then grants read permission on
       * every URI to this app's own package so the later background import can open it.
       */
      fun grantUriPermissions() {
        names = uris.associateWith { UriUtils.getDisplayName(it, context) }.toMutableMap()
        uris.forEach {
          context.grantUriPermission(context.packageName, it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
      }

      /**
       * Pairs an incoming URI with the existing file that has the same name in parent.
       */
      class ImportTarget(val uri: Uri, val file: FileInfo, val parent: FileInfo)

      /**
       * Carries every name collision found, so the conflict dialog can list them and overwrite
       * exactly those files.
       */
      open class ConflictException(val known: List<ImportTarget>) : Throwable()
    }

    class ImportFailure : Throwable()

    companion object {
      /**
       * Returns a target only when the directory already holds a file with that name, so a null
       * result means no conflict.
       */
      fun createImportTarget(
        uri: Uri,
        name: String,
        directory: FileInfo
      ) = ServiceLocator.runBlockingDb {
        findFile(directory.id, name)
      }?.let {
        ImportTarget(uri, it, directory)
      }
    }

    /**
     * Called only from the failure path of importAll to remove copies made for a file whose import
     * did not finish.
     */
    private fun discardImport(targetFile: FileInfo) {
      ServiceLocator.runBlockingDb {
        targetFile.deleteCopies()
      }
    }

    /**
     * Clears pendingPath on the new entry and, when findOriginal finds one, on that original as
     * well, which is also marked synced.
     */
    private fun markImported(target: FileInfo) {
      ServiceLocator.runBlockingDb {
        target.pendingPath = null
        target.update()
        findOriginal(target)?.apply {
          pendingPath = null
          markSynced()
          update()
        }
      }
    }

    /**
     * uniqueFileName keeps testing candidates until the predicate finds no file of that name in
     * the directory, so new targets never collide with existing ones.
     */
    private fun createTarget(
      directory: FileInfo,
      name: String
    ): FileInfo {
      return FileInfo(
        directory,
        uniqueFileName(name) { candidate ->
          ServiceLocator.runBlockingDb { findFile(directory.id, candidate) } == null
        }
      )
    }

    /**
     * Collects URIs from the intent's own URI extras, then EXTRA_URIS, then any shared text, in
     * that order, and normalizes each one.
     */
    private fun buildImportList(
      startIntent: Intent
    ) = buildList {
      addAll(startIntent.getIntentUris())
      addAll(startIntent.getUris())
      startIntent.getTextExtra()?.let {
        val targetFile = writeTextToFile(it)
        add(targetFile)
      }
    }.map(UriUtils::normalizeUri)

    /**
     * Shared text becomes a cache file named from the current time to the second, for example a
     * name in the form year-month-day_hour-minute-second.txt, so it can be imported like any other
     * URI.
     */
    private fun writeTextToFile(text: String): Uri {
      val fileName = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(Date()) + ".txt"
      return File(FilePaths.cacheFilePath(fileName)).also {
        it.writeText(text)
      }.toUri()
    }

    /**
     * knownFiles lists existing files to overwrite; with null every URI gets a fresh uniquely
     * named target instead.
     */
    private fun importAll(
      knownFiles: List<ImportTarget>? = null
    ) {
      var numReplacements = mutableListOf<Int>()
      val result = currentResult

      result.uris.forEach { uri ->
        val name = result.names[uri]!!
        // A URI matching a known conflict reuses that existing FileInfo, which is how overwriting
        // works.
        val knownFile = knownFiles?.find { uri == it.uri }?.file
        val fileInfo = knownFile ?: createTarget(
          result.directory,
          name
        )
        fileInfo.state = 7
        ServiceLocator.runBlockingDb {
          // An id of 0 marks an entry not yet stored, so it is inserted; a reused file is updated
          // in place.
          if (fileInfo.id == 0) {
            fileInfo.insert()
          } else {
            fileInfo.update()
          }
        }
        if (replaceExisting) {
          numReplacements.add(fileInfo.id)
        }
        val importer = UriImporter.forUri(uri)
        // Each URI is marked pending, copied by finish and then cleared by markImported; release
        // runs whatever the outcome.
        try {
          importer.markPending(fileInfo)
          importer.finish(fileInfo)
          markImported(fileInfo)
          ImportLog.info("import succeeded for $fileInfo")
          // Stored so that findRootDirectory offers this folder next time when the intent names
          // none.
          DriveSettings.putPreference("com.calralia.drive.model.Settings.mImportParentId", result.directory.id)
        } catch (throwable: Throwable) {
          // The rethrow stops the loop, so later URIs are skipped while files imported earlier in
          // the loop stay in place.
          discardImport(fileInfo)
          ImportLog.error(throwable, "import failed for $fileInfo")
          throw throwable
        } finally {
          importer.release()
        }
      }
      // Runs only after every URI succeeded, because any failure rethrows before reaching it.
      DriveSettings.removeGuardPendingIds(numReplacements.map(Int::toString))
    }

    /**
     * Picks the folder by priority: the parent id extra, then the last stored import folder, then
     * the private root. An id whose row no longer exists also falls back to the root, and only a
     * missing root throws.
     */
    private suspend fun findRootDirectory(intent: Intent): FileInfo {
      val storedId = intent.getIntExtra(
        "com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID",
        Int.MIN_VALUE
      ).takeUnless { it == Int.MIN_VALUE }
        ?: DriveSettings.getInt("com.calralia.drive.model.Settings.mImportParentId", Int.MIN_VALUE)
      // Int.MIN_VALUE marks "no id" at both lookups, so an intent without the extra and no stored
      // preference lands on the root.
      return storedId.takeUnless { it == Int.MIN_VALUE }
        ?.let {
          ServiceLocator.database().fileInfoDao.loadById(it)
        }
        ?: ServiceLocator.database().fileInfoDao.loadRoot(RootManager.getRootIdForType(SearchScopeType.Private))
        ?: throw IllegalStateException("unable to load root directory")
    }

    /**
     * Wraps one import run so its outcome always lands in progress as Success or Error and never
     * escapes as an exception.
     */
    private fun runInBackground(block: () -> Unit) {
      // Set synchronously on the calling thread, so observers see Loading before the background
      // block can post a result.
      progress.value = Resource.Loading()
      SyncScheduler.runExclusiveSuspend(Dispatchers.IO) {
        try {
          block()
          progress.postValue(Resource.Success(Unit))
        } catch (throwable: Throwable) {
          progress.postValue(Resource.Error(throwable))
        }
      }
    }

    // Throws ConflictException when files with the chosen names already exist
    fun importWithOverwrite(
      overwrite: Boolean
    ) {
      runInBackground {
        setReplaceExisting(overwrite)
        val result = currentResult
        // The collision check runs before importAll: if any chosen name already exists, the
        // ConflictException becomes a progress Error and nothing is imported; otherwise importAll
        // receives null and creates new targets.
        importAll(
          result.names
            .mapNotNull { (uri, name) ->
              createImportTarget(uri, name, result.directory)
            }
            .takeIf { it.isNotEmpty() }
            ?.also {
              throw ConflictException(it)
            }
        )
      }
    }

    /**
     * Returning to Idle makes the activity's state observer run startImport again.
     */
    fun resetState() {
      state.value = Resource.Idle()
    }

    fun setReplaceExisting(replaceExisting: Boolean) {
      this.replaceExisting = replaceExisting
    }

    /**
     * Setup only: no files are written here. The context is kept in the result for display-name
     * lookup and permission grants.
     */
    fun startImport(
      startIntent: Intent,
      context: Context
    ) {
      state.value = Resource.Loading()
      viewModelScope.launch(Dispatchers.IO) {
        val rootDirectory = findRootDirectory(startIntent)
        val uris = buildImportList(startIntent)
        // With nothing to import the activity shows the ImportFailure message and finishes.
        if (uris.isEmpty()) {
          state.postValue(
            Resource.Error(
              ImportFailure()
            )
          )
        } else {
          // grantUriPermissions runs before publishing, so names is ready by the time the activity
          // reads firstName.
          state.postValue(
            Resource.Success(
              ImportSetupResult(context, rootDirectory, uris)
                .apply(ImportSetupResult::grantUriPermissions)
            )
          )
        }
      }
    }

    /**
     * Wraps a local file in an intent with a parent id so it goes through the same setup path as
     * shared content.
     */
    fun importFile(
      targetFile: File,
      parentId: Int,
      context: Context
    ) {
      val uris = Intent().setData(targetFile.toUri())
      val intent = Intent(uris).putExtra("com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID", parentId)
      startImport(intent, context)
    }

    /**
     * Runs only on the cancel button; it deletes just the URIs UriImporter reports as pending, as
     * local files.
     */
    fun deleteCopies(): Job = viewModelScope.launch(Dispatchers.IO) {
      currentResult.uris
        .filter { UriImporter.isPending(it) }
        .map { it.toFile() }
        .forEach(FilePaths::deleteFile)
    }

    /**
     * Keeps the current URIs and names and only swaps the folder, using the id SelectActivity
     * returned; reposting Success makes the activity redraw the folder name.
     */
    fun importFromIntent(intent: Intent) {
      val result = currentResult.apply {
        state.value = Resource.Loading()
      }
      viewModelScope.launch(Dispatchers.IO) {
        result.directory = findRootDirectory(intent)
        state.postValue(Resource.Success(result))
      }
    }

    fun renameTarget(name: String) {
      currentResult.renameFirst(name)
    }

    /**
     * Used by the conflict dialog: the known list overwrites those files, null imports under new
     * unique names.
     */
    fun importSelectedList(list: List<ImportTarget>? = null) {
      runInBackground {
        importAll(list)
      }
    }
  }

  /**
   * The trimmed name is stored only for single-file imports; the checkbox state becomes the
   * overwrite flag.
   */
  private fun applyNameToViewModel(currentResult: ImportSetupResult) {
    if (currentResult.hasUris()) {
      currentResult.renameFirst(importBinding.passwordInput.text.toString().trim())
    }
    viewModel.importWithOverwrite(importBinding.checkBox.isChecked)
  }

  /**
   * Without a session the activity hands off to the setup screen and returns before any lateinit
   * field is set, so nothing below may run.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (!SessionHolder.isLoggedIn) {
      openSetupScreen()
      return
    }
    importBinding = RegistrationFormBinding.inflate(LayoutInflater.from(this))
    validator = NameValidator(
      importBinding.passwordInput,
      importBinding.passwordLayout
    )
    // The title comes from EXTRA_TITLE when present; the icon is set only for the default title.
    importDialog = buildDialog {
      val title = intent.getStringExtra("EXTRA_TITLE")
        ?: getString(R.string.headline_import_file, getString(R.string.app_name)).also {
          setIcon(2131755008)
        }
      // The positive button gets a null listener here; showImportDialog attaches the real one
      // after show, since buttons exist only then.
      setTitle(title)
        .setView(importBinding.root)
        .setPositiveButton(R.string.global_button_upload, null)
        .setNegativeButton(android.R.string.cancel) { _, _ ->
          viewModel.deleteCopies()
          setResult(RESULT_CANCELED)
          finish()
        }
        .setOnCancelListener {
          setResult(RESULT_CANCELED)
          finish()
        }.create()
    }

    // The alpha of 0.38 leaves the form visible but clearly inactive while the import runs.
    enableImportDialog = { doEnable ->
      if (doEnable) {
        importBinding.contentLayout.fadeIn()
      } else {
        importBinding.contentLayout.fadeOut(alpha = 0.38f)
      }
      importDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = doEnable
      importDialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = doEnable
    }

    // An upload action waits for the picker result before setup; any other action starts setup
    // from its own intent.
    if (isUploadAction) {
      openFilePicker()
    } else {
      observeImportState(intent)
    }
    // The overwrite checkbox appears only when DriveSettings enables it; otherwise the flag stays
    // false.
    importBinding.checkBox.visibility = ContextUtils.visibilityFromBoolean(DriveSettings.showOverwriteOption)
  }

  private fun handleFilePickerResult(result: ActivityResult) {
    // the picked files go into the folder this dialog was started for
    result.data?.let { observeImportState(it.putExtras(intent)) } ?: finish()
  }

  /**
   * enqueueAction defers the reset; resetting to Idle re-runs setup, which rebuilds the folder and
   * names from the start intent.
   */
  private fun handleImagesPermissionResult(result: ActivityResult) {
    if (result.resultCode == RESULT_OK) {
      enqueueAction { viewModel.resetState() }
    }
  }

  /**
   * Any MIME type, openable content only, and several files may be picked at once.
   */
  private fun openFilePicker() {
    filePickerLauncher.launch(
      Intent(Intent.ACTION_GET_CONTENT)
        .apply {
          type = "*/*"
          addCategory(Intent.CATEGORY_OPENABLE)
          putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
    )
  }

  private fun showImagesPermission() {
    val intent = Intent(this, ImagesPermissionActivity::class.java)
    imagesPermissionLauncher.launch(intent)
  }

  /**
   * Finishes first, then starts the screen from createStartIntent.
   */
  private fun openSetupScreen() {
    finish()
    startActivity(createStartIntent())
  }

  /**
   * Decides both whether the picker opens first and how finish closes the activity.
   */
  private val isUploadAction: Boolean
    get() = intent.action == "com.calralia.drive.UPLOAD_FILE"

  /**
   * Keeps the typed name in the ViewModel, which outlives the recreated activity.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    saveNameInput()
  }

  /**
   * An upload session also removes its task, so closing the dialog does not leave an empty task
   * behind.
   */
  override fun finish() {
    if (isUploadAction) {
      super.finishAndRemoveTask()
    } else {
      super.finish()
    }
  }

  private fun showImportDialog(currentResult: ImportSetupResult) {
    importDialog.apply {
      // Replacing the listener after show means a click validates the name and starts the import
      // without closing the dialog.
      getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { validateAndApplyName() }
    }
    // The delay gives the shown dialog time to lay out before the keyboard is requested; only the
    // single-file case has a field to type in.
    if (currentResult.hasUris()) {
      runAfter(120L) {
        showKeyboard(importBinding.passwordInput)
      }
    }
  }

  /**
   * Positive overwrites the listed files, negative imports under new unique names, neutral closes
   * both dialogs.
   */
  private fun showConflictDialog(conflict: ConflictException) {
    val knownFiles = conflict.known
    buildDialog {
      val message = buildConflictMessage(knownFiles)
      // With several collisions the negative button's label changes, because the user cannot
      // rename each file here.
      val negativeText =
        if (knownFiles.size > 1) R.string.global_button_import_check_names else R.string.global_button_import_rename
      val messageBinding = DialogMessageBinding.inflate(LayoutInflater.from(this@ImportDialogActivity))
      messageBinding.root.text = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
      setView(messageBinding.root)
        .setPositiveButton(R.string.global_button_overwrite_existing) { dialog, _ ->
          viewModel.importSelectedList(knownFiles)
          dialog.cancel()
        }
        .setNegativeButton(negativeText) { dialog, _ ->
          viewModel.importSelectedList()
          dialog.cancel()
        }
        .setNeutralButton(android.R.string.cancel) { dialog, _ ->
          dialog.cancel()
          importDialog.cancel()
        }
        .create()
    }.show()
  }

  /**
   * One collision picks the singular message, more pick the plural. first() cannot fail because a
   * ConflictException is created only for a non-empty list, and every entry shares the same parent
   * directory.
   */
  private fun buildConflictMessage(knownFiles: List<ImportTarget>): String {
    return getString(
      when (knownFiles.singleOrNull()) {
        null -> R.string.dialog_message_names_exist
        else -> R.string.dialog_message_name_exists
      },
      knownFiles.joinToString("<br\\>") { it.file.name },
      knownFiles.first().parent.name
    )
  }

  /**
   * Syncs the root the imported files belong to before closing with RESULT_OK.
   */
  private fun finishWithImportResult() {
    SyncScheduler.requestSync(viewModel.currentResult.rootId)
    importDialog.dismiss()
    setResult(RESULT_OK)
    finish()
  }

  /**
   * Reads currentResult, so it must only be called while setup is in Success, as the dialog button
   * and the automatic flag ensure.
   */
  private fun validateAndApplyName() {
    val currentResult = viewModel.currentResult
    // Multi-file imports skip validation because their name field is hidden.
    if (currentResult.hasUris() && !validator.validateTrimmedName()) return

    // The name is applied and the import started only after the keyboard has been hidden.
    importBinding.passwordLayout.hideKeyboardFromView { applyNameToViewModel(currentResult) }
  }

  private fun handleSelectResult(result: ActivityResult) {
    if (result.resultCode == RESULT_OK) {
      result.data?.let { viewModel.importFromIntent(it) }
    }
  }

  private fun launchSelect(currentResult: ImportSetupResult) {
    // Saved first because the Success repost after selection refills the field from the stored
    // name.
    saveNameInput()
    val selectIntent = Intent(this, SelectActivity::class.java)
      .putExtra("com.calralia.drive.intent.Extra.ROOT_ID", currentResult.directory.rootId)
      .putExtra("com.calralia.drive.intent.Extra.FILE_INFO_PARENT_ID", currentResult.directory.id)
    importBinding.passwordLayout.hideKeyboardFromView { selectLauncher.launch(selectIntent) }
  }

  /**
   * A conflict keeps the session open; any other error ends it.
   */
  private fun handleError(throwable: Throwable) {
    if (throwable is ConflictException) {
      showConflictDialog(throwable)
    } else {
      // Sync is requested only when a result exists, since files imported before the failure may
      // need uploading.
      if (viewModel.state.value is Resource.Success) {
        SyncScheduler.requestSync(viewModel.currentResult.rootId)
      }
      val errorMessage = getErrorMessage(throwable)
      ErrorDialogActivity.showError(this, errorMessage)
      finish()
    }
  }

  /**
   * Both observers are tied to this activity's lifecycle, so they stop when it is destroyed.
   */
  private fun observeImportState(startIntent: Intent) {
    viewModel.state.observe(this) { show ->
      when (show) {
        is Resource.Idle -> {
          // Idle is the initial state value, so the first observation starts setup; resetState
          // reaches this branch again.
          viewModel.startImport(startIntent, this)
        }
        is Resource.Success -> {
          val currentResult = show.value
          if (currentResult.hasUris()) {
            val firstName = currentResult.firstName
            importBinding.passwordLayout.visibility = View.VISIBLE
            setFileName(importBinding.passwordInput, firstName)
          } else {
            importBinding.passwordLayout.visibility = View.GONE
          }
          importBinding.emailInput.setText(currentResult.directory.name)
          importBinding.cardView.setOnClickListener {
            launchSelect(currentResult)
          }
          // A repeat Success, for example after choosing another folder, only brings the keyboard
          // back instead of showing the dialog a second time.
          if (importDialog.isShowing) {
            if (currentResult.hasUris()) {
              runAfter(120L) {
                importBinding.passwordInput.showKeyboard()
              }
            }
          } else {
            importDialog.setOnShowListener {
              showImportDialog(currentResult)
            }
            importDialog.show()
          }
          val footerLayout = importBinding.footerLayout
          footerLayout.setOnClickListener {
            showImagesPermission()
          }
          // Android 13 and later use READ_MEDIA_IMAGES; older versions use READ_EXTERNAL_STORAGE.
          val permission = if (SdkChecks.isSdk33()) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
          if (PermissionRequest.isGranted(permission)) {
            footerLayout.fadeOut { footerLayout.visibility = View.GONE }
          } else {
            footerLayout.visibility = View.VISIBLE
          }
          // Automatic intents submit straight away, with the file name and folder set up exactly
          // as shown.
          if (startIntent.getBooleanExtra("EXTRA_AUTOMATIC", false)) {
            validateAndApplyName()
          }
        }
        is Resource.Error -> {
          handleError(show.throwable)
        }
        else -> {}
      }
    }
    // Progress is observed here alongside state, so a running import reported by the retained
    // ViewModel is still picked up.
    viewModel.progress.observe(this) { progress ->
      when (progress) {
        is Resource.Loading -> {
          showLoading()
        }
        is Resource.Success -> {
          finishWithImportResult()
        }
        is Resource.Error -> {
          handleError(progress.throwable)
        }
        else -> {}
      }
    }
  }

  /**
   * Only dims a visible dialog; a hidden one has nothing to disable.
   */
  private fun showLoading() {
    if (importDialog.isShowing) {
      enableImportDialog(false)
      importBinding.progressSection.contentLayout.fadeIn()
    }
  }

  /**
   * Copies the current field text without trimming; trimming happens at submit.
   */
  private fun saveNameInput() {
    // Outside Success, for example Idle while the picker is open or Loading during setup, no
    // result exists, so currentResult would throw.
    val shouldPreserveInput = viewModel.state.value is Resource.Success
    if (shouldPreserveInput && viewModel.currentResult.hasUris()) {
      val nameInput = importBinding.passwordInput.text.toString()
      viewModel.renameTarget(nameInput)
    }
  }

  /**
   * Each known failure gets its own message and code. The too-big message shows both byte counts
   * of the LongPairException formatted as short file sizes.
   */
  private fun getErrorMessage(throwable: Throwable): String {
    return when (throwable) {
      is ImportFailure -> ErrorMessages.formatErrorWithCode(getString(R.string.dialog_alert_import_file), 71)
      is LongPairException -> ErrorMessages.formatErrorWithCode(getString(
        R.string.dialog_file_too_big,
        Formatter.formatShortFileSize(this, throwable.first),
        Formatter.formatShortFileSize(this, throwable.second)
      ), 74)
      else -> ErrorMessages.formatErrorWithCode(getString(R.string.start_error), 999)
    }
  }
}
