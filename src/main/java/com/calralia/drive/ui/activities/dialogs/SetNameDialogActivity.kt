/*
 * Shows a one-field dialog that either creates a new entry under a parent folder or renames an
 * existing file or folder, and reports the outcome to the caller. The launching intent carries a
 * Descriptor parcel. SetNameViewModel loads the target and parent rows, and the activity builds
 * the dialog once the load state reaches Success. On submit, the activity validates the input and
 * the view model does one of two things: it saves a new local row, or it performs the remote
 * rename and updates the local store and event log, then requests a sync. The activity watches the
 * submit state to lock the dialog while busy, show errors, or finish with RESULT_OK and a
 * Descriptor of the resulting item.
 */
package com.calralia.drive.ui.activities.dialogs

import upload.actions.DirectoryCopyAction
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ResponseException
import app.api.renameFile
import app.api.renameFolder
import drive.timeline.event.Event
import drive.timeline.event.syncEventList as applyChanges
import com.calralia.drive.R
import com.calralia.drive.ui.activities.dialogs.SetNameDialogActivity.SetNameViewModel.Target
import com.calralia.drive.sync.EventLog
import com.calralia.drive.sync.SyncRequest
import com.calralia.drive.sync.SyncScheduler.requestSync
import com.calralia.drive.sync.SyncScheduler.runExclusiveSuspend
import app.files.db.MediaFilters.findItemById as findChild
import app.files.db.ServiceLocator.database as getDatabase
import app.files.db.ServiceLocator.runBlockingDb
import app.ui.binding.FormFieldBinding
import app.deeplink.hideKeyboard as applyKeyboardClosingTransition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import model.FileInfo
import drive.requests.TransferTarget
import state.Resource as StateResult
import app.drive.ErrorMessages.getErrorCode as errorMessage
import util.fadeIn
import util.fadeOut
import app.drive.uniqueFileName as makeUniquePath
import util.onImeDone
import util.rename
import util.runDelayed
import util.showSnackbar
import app.filenames.FileNameWatcher as InputValidator

class SetNameDialogActivity : BaseDialogActivity() {

    private val viewModel: SetNameViewModel by viewModels()
    private lateinit var binding: FormFieldBinding
    private lateinit var validator: InputValidator
    /**
     * Set in onCreate once the dialog exists. While a submit runs, it dims the form to 0.38 alpha
     * and disables both buttons; showError calls it with true to restore them.
     */
    private lateinit var enableDialog: (Boolean) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormFieldBinding.inflate(LayoutInflater.from(this))
        validator = InputValidator(binding.editText, binding.inputLayout)

        val dialog = buildDialog {
            // The null listener here is replaced in the show listener. A click handler set
            // directly on the shown button stops AlertDialog from dismissing itself, so the dialog
            // stays open when validation fails or an error comes back.
            setPositiveButton(R.string.set_name_rename_action, null)
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                .setOnCancelListener {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                .setView(binding.root)
                .create()
        }

        enableDialog = { enabled ->
            if (enabled) {
                binding.container.fadeIn()
            } else {
                binding.container.fadeOut(alpha = .38f)
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = enabled
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled = enabled
        }

        // The caller must put a Descriptor under DESCRIPTOR_KEY. Without it the activity throws
        // during onCreate.
        val extras = intent.extras ?: throw IllegalArgumentException("unable to retrieve extras")
        val descriptor = extras.getParcelable<Descriptor>(DESCRIPTOR_KEY)
            ?: throw IllegalArgumentException("unable to retrieve descriptor")

        viewModel.apply {
            load(descriptor)

            // The load state stays Success in the view model across recreation, so this observer
            // fires again after a configuration change and rebuilds the dialog from the same
            // Target.
            getLoadState().observe(this@SetNameDialogActivity) { state ->
                when (state) {
                    is StateResult.Success<*> -> {
                        val target = state.value as Target
                        val obj = target.file
                        dialog.apply {
                            // Title choice: a descriptor without a file id gets the create title
                            // with the parent's name. Otherwise a target whose file is a folder
                            // (isExisting) gets the folder-rename title, and anything else gets
                            // the file-rename title.
                            setTitle(when {
                                descriptor.isNew -> getString(R.string.set_name_new_file_title, target.parent.name)
                                target.isExisting -> getString(R.string.set_name_rename_folder_title)
                                else -> getString(R.string.set_name_rename_file_title)
                            })
                            binding.inputLayout.setHint(when {
                                descriptor.isNew || target.isExisting -> R.string.set_name_folder_name
                                else -> R.string.set_name_file_name
                            })
                            // A name saved in onSaveInstanceState wins over the stored name, so
                            // text the user typed survives recreation. If neither exists, the
                            // unknown-filename string is shown.
                            var name = viewModel.getInitialName()
                            if (name == null) {
                                name = when {
                                    obj != null -> obj.name ?: getString(R.string.unknown_filename)
                                    else -> getString(R.string.unknown_filename)
                                }
                            }
                            setInitialText(binding.editText, name)
                            // getButton returns the dialog's buttons only once it is shown, so the
                            // button label and click handler are set here rather than before
                            // show().
                            setOnShowListener {
                                val button = getButton(DialogInterface.BUTTON_POSITIVE)
                                button.text = if (descriptor.isNew) getString(R.string.set_name_create_action)
                                else getString(R.string.set_name_rename_action)
                                button.setOnClickListener {
                                    submitName(descriptor, target)
                                }
                                runDelayed(120L) {
                                    showKeyboard(binding.editText)
                                }
                            }
                            binding.editText.onImeDone {
                                submitName(descriptor, target)
                            }
                            show()
                        }
                    }
                    is StateResult.Error -> showError(state.throwable)
                    else -> {}
                }
            }

            // Loading locks the form and reveals the progress layout. showError undoes both on
            // failure, and success ends the activity, so the form is not unlocked again in that
            // case.
            getSubmitState().observe(this@SetNameDialogActivity) { state ->
                if (state is StateResult.Loading) {
                    enableDialog(false)
                    binding.options.contentLayout.fadeIn()
                }
                when (state) {
                    is StateResult.Success<*> -> {
                        // The Descriptor(Target) constructor needs a non-null file with a non-null
                        // parentId. Both create and rename return such a FileInfo.
                        setResult(Activity.RESULT_OK, Intent().putExtra(
                            DESCRIPTOR_KEY, Descriptor(state.value as Target)))
                        finish()
                    }
                    is StateResult.Error -> showError(state.throwable)
                    else -> {}
                }
            }
        }
    }

    private fun submitName(descriptor: Descriptor, target: Target) {
        val name = binding.editText.text.toString().trim()
        // An unchanged name closes the dialog without calling setResult, so the caller sees no
        // change. For example, renaming "a.txt" to " a.txt " trims to "a.txt" and finishes here.
        if (target.file?.name == name) {
            // Nothing to do
            finish()
            return
        }
        // The trimmed-name check runs only when creating or renaming a folder. Renaming a file
        // goes straight to the not-drive check, which every submit must pass.
        if (descriptor.isNew || target.isExisting) {
            if (!validator.validateTrimmedName()) {
                return
            }
        }
        if (validator.validateTrimmedNotDrive()) {
            // submit is started from the callback passed to the keyboard-closing transition rather
            // than straight away.
            binding.inputLayout.applyKeyboardClosingTransition {
                viewModel.submit(descriptor, target, name)
            }
        }
    }

    private fun showError(e: Throwable) {
        val message = errorMessage(e)
        // A name clash shows as an error on the input field. Server errors and all other errors go
        // to a snackbar, and only the last group is logged.
        when (e) {
            is SetNameViewModel.NameExistsException -> binding.inputLayout.error = getString(R.string.name_already_exists, e.conflictName)
            is ResponseException -> binding.root.showSnackbar(e.error.getMessage(this), message = message)
            else -> {
                AppLogger.error(e)
                binding.root.showSnackbar(textRes = R.string.error_generic, message = message)
            }
        }
        enableDialog(true)
        binding.options.contentLayout.fadeOut()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the current text into the view model, which outlives the activity, so the load
        // observer can restore it after recreation.
        viewModel.setInitialName(binding.editText.text.toString())
    }

    class SetNameViewModel : ViewModel() {
        /**
         * Both states start as Idle. load relies on that to run only once per view model.
         */
        private val loadState: MutableLiveData<StateResult<Target>> = MutableLiveData(StateResult.Idle())
        private val submitState: MutableLiveData<StateResult<Target>> = MutableLiveData(StateResult.Idle())
        private var initialName: String? = null

        fun getLoadState() = loadState
        fun getSubmitState() = submitState
        fun getInitialName() = initialName

        fun setInitialName(name: String?) {
            this.initialName = name
        }

        fun load(descriptor: Descriptor) {
            // Any state other than Idle means an earlier activity instance already started the
            // load, so a recreated activity just observes the existing result.
            if (loadState.value !is StateResult.Idle) {
                // Already loading or loaded
                return
            }
            loadState.value = StateResult.Loading()
            // The database reads run on the IO dispatcher, so results go back through postValue
            // instead of setting value directly.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // A null file id (create mode) leaves fileOrFolder null. A given id that has
                    // no row fails the load, as does a missing parent.
                    val fileOrFolder = descriptor.getFileId()?.let {
                        getDatabase().fileInfoDao.loadById(it)
                            ?: throw IllegalArgumentException("unable to find file info with id ${descriptor.getFileId()}")
                    }
                    val parent = getDatabase().fileInfoDao.loadById(descriptor.getParentId())
                            ?: throw IllegalArgumentException("unable to find parent with id ${descriptor.getParentId()}")
                    loadState.postValue(StateResult.Success(Target(fileOrFolder, parent)))
                } catch (e: Throwable) {
                    loadState.postValue(StateResult.Error(e))
                }
            }
        }

        fun submit(descriptor: Descriptor, target: Target, name: String) {
            submitState.value = StateResult.Loading()
            // The block always returns DONE to runExclusiveSuspend. Failures are caught and posted
            // as an Error state rather than thrown out of it.
            runExclusiveSuspend(Dispatchers.Main) {
                try {
                    val file = if (descriptor.isNew) createItem(target, name)
                    else performRename(target, name)
                    submitState.postValue(StateResult.Success(Target(file, target.parent)))
                } catch (e: Throwable) {
                    submitState.postValue(StateResult.Error(e))
                }
                SyncRequest.SyncResult.DONE
            }
        }

        /**
         * Blocks the calling coroutine on the database lookup for a child of the folder with
         * exactly this name.
         */
        private fun nameExists(folder: FileInfo, name: String): Boolean {
            return runBlockingDb {
                findChild(folder.id, name)
            } != null
        }

        private suspend fun performRename(target: Target, name: String): FileInfo {
            // Only reached in rename mode, where load has set file from a non-null id.
            val obj = target.file!!
            // The clash check runs before any remote call, so a duplicate name fails without
            // touching the server or local rows.
            if (nameExists(target.parent, name)) {
                throw NameExistsException(name)
            }
            val transferTarget = TransferTarget(obj, name)

            val operation = if (!target.isExisting) {
                renameFile(transferTarget)
            } else {
                renameFolder(transferTarget)
            }
            // getOrThrow stops here on a failed remote rename, before the local object, store or
            // event log are changed.
            operation.getOrThrow()

            // Track changes for later logging
            val oldPath = obj.path
            // The old path and key are captured before rename mutates obj; newPath and newMediaKey
            // are read back after it.
            val oldMediaKey = obj.toString()

            // Change name and path on object
            obj.rename(name)

            val newPath = obj.path
            val newMediaKey = obj.toString()

            if (obj.isFolder) {
                // For folders, the change events built from the old and new paths are applied, and
                // every stored row under oldPath is then moved to newPath. For example, "/a/x"
                // becomes "/b/x" when "/a" is renamed to "/b".
                val copyActionResult = DirectoryCopyAction(
                    Event.Directory.fromFileInfo(obj),
                    Event.Participant.current,
                    oldPath, newPath, System.currentTimeMillis(),
                ).collectAll()
                @Suppress("UNCHECKED_CAST")
                (copyActionResult as List<Event>).applyChanges()
                // the local store: every row under oldPath moves to newPath
                getDatabase().fileInfoDao.updateDirectory(obj.rootId, oldPath, newPath)
            }
            EventLog.INSTANCE.record(EventLog.RenameEvent(obj))
            AppLogger.info("renamed $oldMediaKey to $newMediaKey")

            // A renamed file asks for a sync of just its new path, while a renamed folder asks for
            // a sync of the whole root.
            if (!target.isExisting) {
                // A file has been renamed
                requestSync(obj.rootId, newPath)
            } else {
                // Folder has been renamed
                requestSync(obj.rootId)
            }

            return obj
        }

        private fun createItem(target: Target, name: String): FileInfo {
            val folder = target.parent
            val accountId = folder.rootId
            var parentPath: String? = folder.path
            // Clearing the root path avoids a double slash. Parent "/" with name "new" gives
            // "/new", while parent "/docs" gives "/docs/new".
            if (parentPath == "/") {
                parentPath = null
            }
            // A candidate path is accepted when no directory row exists for it under this root.
            // makeUniquePath derives another candidate when it is taken.
            val uniquePath = makeUniquePath((parentPath ?: "") + "/" + name) {
                runBlockingDb {
                    getDatabase().fileInfoDao.loadByDirectory(accountId, it)
                } == null
            }
            // The new row records the parent's root and id. Its state is set to 5 before it is
            // saved.
            val newFolder = FileInfo(accountId, uniquePath).apply {
                parentId = folder.id
                state = 5
            }

            // Create folder in database
            runBlockingDb {
                newFolder.save()
            }

            // Add change log entry
            EventLog.INSTANCE.record(EventLog.CreateEvent(newFolder))
            AppLogger.info("created $newFolder")

            requestSync(newFolder.rootId)

            return newFolder
        }

        /**
         * Carries the clashing name so showError can include it in the field error.
         */
        class NameExistsException(val conflictName: String) : Throwable()

        class Target(val file: FileInfo?, val parent: FileInfo) {
            /**
             * True only when a file is present and it is a folder, so create mode (null file)
             * counts as false.
             */
            val isExisting: Boolean get() = file?.isFolder == true
        }
    }

    class Descriptor(
        private val fileId: Int?,
        private val parentId: Int
    ) : Parcelable {

        /**
         * Requires the file to have a parentId; a null one throws.
         */
        constructor(file: FileInfo) : this(file.id, file.parentId!!)

        /**
         * Create-mode descriptor: no file id, so isNew is true.
         */
        constructor(parentId: Int) : this(null, parentId)

        constructor(target: SetNameViewModel.Target) : this(target.file!!.id, target.file.parentId!!)

        fun getFileId() = fileId

        fun getParentId() = parentId

        val isNew get() = fileId == null

        /**
         * Reads the layout that writeToParcel writes: a flag int, the file id only when the flag
         * is non-zero, then parentId. The ints 1, 7, 3 give file 7 under parent 3, and 0, 3 give
         * create mode under parent 3.
         */
        constructor(parcel: Parcel) : this(
            fileId = with(parcel.readInt()) {
                when {
                    this != 0 -> parcel.readInt()
                    else -> null
                }
            },
            parentId = parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // When fileId is present, the let block writes the flag 1 and yields the id, which
                // is written next. Otherwise only 0 is written.
                writeInt(fileId?.let {
                    writeInt(1)
                    it
                } ?: 0)
                writeInt(parentId)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Descriptor> {
            override fun createFromParcel(parcel: Parcel): Descriptor = Descriptor(parcel)

            override fun newArray(size: Int): Array<Descriptor?> = arrayOfNulls(size)
        }
    }

    companion object {
        const val DESCRIPTOR_KEY = "Descriptor"
    }
}
