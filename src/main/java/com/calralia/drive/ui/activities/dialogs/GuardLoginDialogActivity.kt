/*
 * Asks for the guard encryption password before a file action goes ahead. The view model loads the
 * file's record from the id in the launching intent, then reports the stored password, or null if
 * there is none. A stored password is submitted at once as an automatic login; otherwise the
 * dialog is shown. A login runs exclusively on the IO dispatcher, may store the password under the
 * chosen remember mode, posts a sticky open event and finishes with RESULT_OK. On failure the form
 * is re-enabled, with a snackbar unless the failure is silent.
 */
package com.calralia.drive.ui.activities.dialogs

import actions.FileCount
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ResponseException
import api.fetchSessionWith
import com.calralia.drive.R
import com.calralia.drive.sync.SyncRequest
import com.calralia.drive.sync.SyncScheduler.runExclusiveSuspend
import app.ui.binding.FrameContainerBinding
import app.ui.binding.GuardLoginFormBinding as LoginFormBinding
import app.files.db.ServiceLocator
import events.OpenFileEvent
import exceptions.SilentLoginException
import exceptions.WrongPasswordException
import app.ralvanor.RememberDuration as CryptMode
import app.ralvanor.GuardPasswordManager.instance as RalvaNorManager
import model.FileInfo
import intents.getFileId
import app.deeplink.hideKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import drive.requests.GuardLogin
import drive.requests.RequestUtils
import drive.net.responses.GuardAuthResponse
import states.DialogState
import util.fadeIn
import util.fadeOut
import app.drive.ErrorMessages.getErrorCode
import app.drive.loadFileEntry
import app.drive.EventBusUtils.postStickyIfSubscribed
import app.drive.ErrorMessages.showErrorSnackbar

class GuardLoginDialogActivity : BaseDialogActivity() {

    /**
     * Survives configuration changes, so its fetch guard and saved fields keep a rotation from
     * refetching or losing input.
     */
    private val viewModel: DialogViewModel by viewModels()

    private lateinit var binding: FrameContainerBinding
    private lateinit var dialogBinding: LoginFormBinding
    /**
     * Assigned only after the dialog is built, and observers are registered after it, so their
     * callbacks can safely call it.
     */
    private lateinit var enableDialog: (Boolean) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameContainerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        dialogBinding = LoginFormBinding.inflate(LayoutInflater.from(this))
        setupViews()
        val dialog = buildDialog {
            // A null listener is passed on purpose: the real one is attached in showPasswordDialog
            // so that a click does not auto-dismiss the dialog on a wrong password.
            setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                .setOnCancelListener {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                .setView(dialogBinding.root).setTitle(R.string.dialog_enter_encryption_password).create()
        }
        // Restores text copied into the view model by onSaveInstanceState, since the form view is
        // newly inflated after recreation.
        dialogBinding.inputText.setText(viewModel.password)
        // For example, with selectedIndex 0 the field shows the first remember mode; false leaves
        // the dropdown unfiltered by this text.
        dialogBinding.rememberView.setText(CryptMode.values()[viewModel.selectedIndex].toString(), false)
        // Enabling for the first time swaps the progress section for the dialog. Disabling dims
        // the form to 0.38 alpha, and the progress section is shown only while the dialog has not
        // yet appeared.
        enableDialog = { enable ->
            if (enable) {
                if (!dialog.isShowing) {
                    binding.progressSection.contentLayout.fadeOut()
                    dialog.showPasswordDialog()
                }
                dialogBinding.contentLayout.fadeIn()
            } else {
                if (!dialog.isShowing) {
                    binding.progressSection.contentLayout.fadeIn()
                }
                dialogBinding.contentLayout.fadeOut(alpha = 0.38f)
            }
            if (dialog.isShowing) {
                // Buttons can only be fetched once the dialog is showing, so before that only the
                // fades change.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = enable
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = enable
            }
        }
        viewModel.fetchState.observe(this) { state ->
            when (state) {
                is DialogState.Idle -> Unit
                is DialogState.Loading -> Unit
                is DialogState.Success<*> -> {
                    // a stored password is tried right away, otherwise the user is asked for one
                    if (state.value != null) {
                        submitPassword(state.value as String, true)
                    } else {
                        dialog.showPasswordDialog()
                    }
                }
                is DialogState.Error -> showError(state.error)
            }
        }
        // Loading dims the form and fades in the remember section until the result arrives.
        viewModel.passwordState.observe(this) { state ->
            when (state) {
                is DialogState.Idle -> Unit
                is DialogState.Loading -> {
                    enableDialog(false)
                    dialogBinding.rememberSection.contentLayout.fadeIn()
                }
                is DialogState.Success<*> -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is DialogState.Error -> showError(state.error)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into the view model, not the bundle, so the text survives rotation but not
        // process death.
        viewModel.password = dialogBinding.inputText.text.toString()
    }

    private fun setupViews() {
        val id = getFileId(intent)
        viewModel.fetchFileInfo(id)
        val adapter = ArrayAdapter(this, R.layout.simple_text, CryptMode.values())
        dialogBinding.rememberView.setAdapter(adapter)
        // The position is a valid index into CryptMode.values() because the adapter is built from
        // that same array.
        dialogBinding.rememberView.setOnItemClickListener { _, _, position, _ ->
            viewModel.selectedIndex = position
        }
    }

    private fun AlertDialog.showPasswordDialog() {
        // show must come first because getButton returns the buttons only after the dialog is
        // shown.
        show()
        getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Typed input is trimmed, but a stored password from the automatic path is passed as
            // is.
            submitPassword(dialogBinding.inputText.text.toString().trim(), false)
        }
    }

    private fun submitPassword(password: String, autoLogin: Boolean) {
        dialogBinding.passwordLayout.hideKeyboard {
            viewModel.login(password, action, autoLogin)
        }
    }

    /**
     * A missing extra throws IllegalStateException, and a name that is not a FileCount constant
     * makes valueOf throw.
     */
    private val action: FileCount
        get() = intent.extras?.getString("com.calralia.drive.intent.Extra.ACTION")?.let { FileCount.valueOf(it) }
            ?: throw IllegalStateException("unable to retrieve action")

    private fun showError(error: Throwable) {
        val code = getErrorCode(error)
        // A silent failure from a stored password still falls through to enableDialog(true), which
        // shows the dialog for the first time so the user can type one.
        if (error !is SilentLoginException) {
            when (error) {
                is WrongPasswordException -> {
                    showErrorSnackbar(dialogBinding.root, null, R.string.dialog_wrong_password, null, code)
                }
                is ResponseException -> {
                    val msg = error.error.getMessage(this)
                    showErrorSnackbar(dialogBinding.root, msg, null, null, code)
                }
                else -> {
                    AppLogger.logError(error)
                    showErrorSnackbar(dialogBinding.root, null, R.string.errorunknown, null, code)
                }
            }
        }
        enableDialog(true)
        // Hides the remember section again after Loading faded it in.
        dialogBinding.rememberSection.contentLayout.fadeOut()
    }

    class DialogViewModel : ViewModel() {

        var password: String = ""
        var selectedIndex: Int = 0

        val fetchState = MutableLiveData<DialogState>(DialogState.Idle())
        val passwordState = MutableLiveData<DialogState>(DialogState.Idle())

        /**
         * Set only by fetchFileInfo; login can run only after fetchState reported Success, so it
         * is initialised by then.
         */
        private lateinit var fileInfo: FileInfo

        private fun storePassword(value: String) {
            when (CryptMode.values()[selectedIndex]) {
                // Choosing None clears any stored password; every other mode stores it with that
                // mode.
                CryptMode.None -> RalvaNorManager.clearPassword()
                else -> RalvaNorManager.setPassword(value, CryptMode.values()[selectedIndex])
            }
        }

        fun login(password: String, action: FileCount, autoLogin: Boolean) {
            // Set synchronously on the main thread; later updates come from the IO block through
            // postValue.
            passwordState.value = DialogState.Loading()
            runExclusiveSuspend(Dispatchers.IO) {
                runCatching {
                    // getOrThrow turns a failed session fetch into an exception that runCatching
                    // reports below.
                    val guardAuth = fetchSessionWith(GuardLogin(password, RequestUtils.getLocaleCode())).getOrThrow()
                    val token = (guardAuth.value as GuardAuthResponse).auth!!
                    // a wrong password is reported through the auth value
                    if (token == "Bad Password") {
                        throw WrongPasswordException()
                    }
                    // The automatic path skips storing because the password came from storage.
                    if (!autoLogin) {
                        storePassword(password)
                    }
                    val entry = loadFileEntry(fileInfo)
                    postStickyIfSubscribed(OpenFileEvent(action, fileInfo, entry, token))
                    passwordState.postValue(DialogState.Success(token))
                }.onFailure {
                    // failures of the automatic login with a stored password are not shown to the user
                    passwordState.postValue(DialogState.Error(if (autoLogin) SilentLoginException() else it))
                }
                // Always DONE, because results are reported through passwordState rather than
                // through the sync result.
                SyncRequest.SyncResult.DONE
            }
        }

        fun fetchFileInfo(id: Int) {
            // Runs only from Idle, so a recreated activity does not reload the record or
            // re-trigger the automatic login.
            if (fetchState.value !is DialogState.Idle) return
            fetchState.value = DialogState.Loading()
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    // A missing record makes !! throw, and the catch reports it as an Error state.
                    fileInfo = ServiceLocator.database().fileInfoDao.loadById(id)!!
                    // Posts the stored password or null, which the activity uses to choose between
                    // automatic login and the prompt.
                    fetchState.postValue(DialogState.Success(RalvaNorManager.password))
                } catch (error: Throwable) {
                    fetchState.postValue(DialogState.Error(error))
                }
            }
        }

    }

    companion object {

        fun Context.start(action: FileCount, fileInfo: FileInfo) {
            val intent = Intent(this, GuardLoginDialogActivity::class.java).apply {
                putExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", fileInfo.id)
                // The action is stored as text and read back with valueOf, so it round-trips only
                // while toString returns the constant's name.
                putExtra("com.calralia.drive.intent.Extra.ACTION", action.toString())
            }
            startActivity(intent)
        }

    }
}
