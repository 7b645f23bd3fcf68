/*
 * Shows a login form in a sheet and sends a LoginRequest to the view model. onViewCreated first
 * wires the views for the current SetupStep, then puts back saved field text, then observes
 * loading and error LiveData. The text watchers are added before restoreFields, so its setText
 * calls fire them and set the button state from the restored text. attemptLogin checks
 * connectivity and both fields before it calls viewModel.login; each failed check shows a coded
 * error on formInputs. The fragment is registered on the EventBus from onStart to onStop, and only
 * in that window can a LogoutEvent restart the view model.
 */
package app.preferences

import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.viewbinding.ViewBinding
import app.deeplink.hideKeyboard
import app.drive.ContextUtils
import app.drive.ErrorMessages
import app.drive.InputFieldUtils
import app.fileversions.SetupStep
import session.LoginRequest
import app.banner.Message
import app.banner.MessageType
import app.network.NetworkState
import app.ui.binding.LoginFormBinding as FragmentLoginBinding
import app.ui.binding.ViewerOverlayBinding
import app.ui.sheet.BaseOverlayFragment as BaseSheetFragment
import com.calralia.drive.R
import com.google.android.material.textfield.TextInputEditText
import events.LogoutEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginFragment : BaseSheetFragment() {

    // Animates the login form in; with an input given, the entry views are swapped for the form and the input is focused.
    private fun revealLoginViews(passwordInput: TextInputEditText?) {
        // A null input means the form is laid out at once with a zero duration, and nothing gets
        // focus.
        val showForm = passwordInput != null
        val duration = if (showForm) 300L else 0L

        setupLayout(duration, binding.layoutContent, binding.imageLogo, binding.toolbar,
                binding.guideEnd) {
            // The only callers that pass an input are the click listeners on dividerFooter and
            // viewSpacer, which exist only when those views do, so the `!!` calls below find them
            // present.
            if (showForm) {
                focusInput(
                        listOf(binding.dividerFooter!!, binding.viewSpacer!!),
                        passwordInput!!
                )
            }
        }
    }

    /**
     * The button is enabled only when both fields hold text, and null text counts as empty: with
     * inputPassword "a" and inputEmail "", the button stays disabled.
     */
    private fun createButtonStateWatcher(): TextWatcher = InputFieldUtils.textWatcher {
        binding.buttonProgress.setEnabled(
                binding.inputPassword.text?.isNotEmpty() == true &&
                        binding.inputEmail.text?.isNotEmpty() == true
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            FragmentLoginBinding.inflate(inflater, container, false)

    /**
     * This casts the base class binding to the login type, and the `!!` throws if no binding
     * exists, so it can only be read while the view is alive.
     */
    private val binding: FragmentLoginBinding
        get() = getBinding()!! as FragmentLoginBinding

    override fun getBannerBinding(): ViewerOverlayBinding = binding.includeFooter

    // The guide only exists in the layout variant used for the error state.
    private fun hasLoginError(): Boolean = binding.guideMiddle != null

    private fun attemptLogin() {
        // Old errors are cleared first, so only the result of this attempt stays on screen.
        clearErrors(formInputs)

        // The checks run in order: connectivity, then inputPassword, then inputEmail. The first
        // one that fails returns, so at most one error is shown.
        if (!NetworkState.isOnline()) {
            showError(formInputs,
                    ErrorMessages.formatErrorWithCode(getString(R.string.label_error_offline), 108))
            return
        }

        val username = binding.inputPassword.text
        if (username.isNullOrBlank()) {
            showError(formInputs,
                    ErrorMessages.formatErrorWithCode(getString(R.string.label_error_name_empty), 51))
            return
        }
        // Only this value is trimmed, so "  bob " becomes "bob". The inputEmail value goes on
        // exactly as typed, and only its blank check applies.
        val trimmedUsername = username.toString().trim()

        val password = binding.inputEmail.text
        if (password.isNullOrBlank()) {
            showError(formInputs,
                    ErrorMessages.formatErrorWithCode(getString(R.string.label_error_password_empty), 51))
            return
        }

        val credentials = LoginRequest(trimmedUsername, password.toString())
        viewModel.login(credentials)
    }

    private fun restoreFields() {
        // The text is taken from the validation state first, then from getSavedLogin, then it
        // falls back to an empty string.
        binding.inputPassword.setText(
                viewModel.getValidationState().getInputText(binding.layoutPassword)
                        ?: viewModel.getSavedLogin() ?: ""
        )
        // The text is taken from the validation state first, then from getPendingError, then it
        // falls back to an empty string.
        binding.inputEmail.setText(
                viewModel.getValidationState().getInputText(binding.layoutEmail)
                        ?: viewModel.getPendingError() ?: ""
        )
    }

    private fun observeViewModel() {
        // Both inputs stay disabled while loading is true, so they can't be edited during a
        // request.
        viewModel.getLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.inputPassword.setEnabled(!isLoading)
            binding.inputEmail.setEnabled(!isLoading)
            binding.buttonProgress.setLoading(isLoading)
        }
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { response ->
            response?.apply {
                // clearError is called before the response is handled; the `?.apply` above skips a
                // null response.
                viewModel.clearError()
                when {
                    // On the LOGIN step a session error marks both inputs. On any other step it
                    // marks only layoutEmail.
                    isSessionError -> showError(
                            if (viewModel.getNavigationState().value == SetupStep.LOGIN)
                                formInputs
                            else {
                                listOf(binding.layoutEmail)
                            }, ErrorMessages.formatErrorWithCode(getString(R.string.user_error_login_failed), 130)
                    )
                    // A missing drive replaces the form with ErrorFragment instead of showing an
                    // inline error.
                    isMissingDrive -> {
                        showFragment(ErrorFragment.newInstance(ErrorType.NO_DRIVE))
                    }
                    else -> showError(
                            formInputs,
                            ErrorMessages.appendErrorCode(getMessage(requireContext()), getDisplayCode())
                    )
                }
            }
        }
    }

    private fun setupViews() {
        // formInputs must be set before the observers and attemptLogin call showError or
        // clearErrors on it.
        setFormInputs(
                listOf(binding.layoutPassword, binding.layoutEmail)
        )
        if (hasLoginError()) {
            showBannerView()
        }
        if (viewModel.isSignInRequired()) {
            // The toolbar style follows the layout variant, as hasLoginError tells it.
            ContextUtils.setupToolbarNavigation(binding.toolbar, requireActivity(),
                    if (hasLoginError())
                        R.attr.toolbarStyleLoginError
                    else
                        R.attr.toolbarStyleLogin, null)
        }
        binding.buttonProgress.setOnClickListener {
            hideKeyboard { attemptLogin() }
        }
        if (viewModel.`isInitialized$drivemicro_playRelease`()) {
            setClickableView(binding.buttonCancel) {
                viewModel.openWebsite(requireContext())
            }
        }
        if (viewModel.isReady()) {
            setClickableView(binding.buttonHelp) {
                viewModel.openHelp(requireContext())
            }
        }
        // On RELOGIN the first field is locked with TYPE_NULL and a disabled layout, and the entry
        // views are hidden. buttonNext becomes a logout action.
        if (viewModel.getNavigationState().value == SetupStep.RELOGIN) {
            binding.dividerFooter?.visibility = View.GONE
            binding.viewSpacer?.visibility = View.GONE
            binding.inputPassword.apply {
                binding.layoutPassword.isEnabled = false
                inputType = InputType.TYPE_NULL
            }
            binding.buttonNext.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    viewModel.logout(requireContext())
                }
            }
            // The expiry warning is shown only when the validation state has no stored banner; a
            // stored banner is shown further down.
            if (!viewModel.getValidationState().hasBanner()) {
                showBanner(Message(MessageType.WARNING, getText(R.string.msg_sign_in_expired)))
            }
            if (!hasLoginError()) {
                revealLoginViews(null)
            }
        } else if (viewModel.getNavigationState().value == SetupStep.LOGIN) {
            // On LOGIN, the entry views reveal the form when clicked. The exception is a
            // full-screen state without the error variant, where the form is shown at once.
            if (!viewModel.getValidationState().isFullScreen() || hasLoginError()) {
                binding.dividerFooter?.run {
                    setOnClickListener {
                        revealLoginViews(binding.inputPassword)
                    }
                }
                binding.viewSpacer?.run {
                    setOnClickListener {
                        revealLoginViews(binding.inputEmail)
                    }
                }
            } else {
                binding.dividerFooter?.visibility = View.GONE
                binding.viewSpacer?.visibility = View.GONE
                revealLoginViews(null)
            }
            // This watcher is added only on LOGIN, so on RELOGIN the button state changes only on
            // inputEmail edits.
            binding.inputPassword.addTextChangedListener(createButtonStateWatcher())
        }
        binding.inputEmail.run {
            addTextChangedListener(createButtonStateWatcher())
            setOnEditorActionListener { _, id, _ ->
                if (EditorInfo.IME_ACTION_NEXT == id && binding.buttonProgress.isEnabled) {
                    hideKeyboard {
                        attemptLogin()
                    }
                }
                true
            }
            InputFieldUtils.onImeSubmit(this) {
                hideKeyboard {
                    attemptLogin()
                }
            }
        }
        if (viewModel.getValidationState().hasBanner()) {
            showBanner(viewModel.getValidationState().getBannerData()!!)
        }
        // Fields whose resource names were stored as invalid are marked again after re-creation.
        if (viewModel.getValidationState().hasErrors()) {
            // Error fields are matched by view resource name, the form BaseOverlayFragment.showError
            // stores.
            viewModel.getValidationState().getErrorInputFields()!!.forEach { inputField ->
                if (inputField == ContextUtils.getViewResourceName(binding.layoutPassword)) {
                    InputFieldUtils.markInvalid(binding.layoutPassword)
                }
                if (inputField == ContextUtils.getViewResourceName(binding.layoutEmail)) {
                    InputFieldUtils.markInvalid(binding.layoutEmail)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairing register in onStart with unregister in onStop keeps the subscription to the
        // started lifecycle.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first because restoreFields relies on the watchers it adds, and the
        // observers rely on formInputs.
        setupViews()
        restoreFields()
        observeViewModel()
    }

    /**
     * The event is delivered on the main thread, and restart is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun onLogoutEvent(event: LogoutEvent) {
        viewModel.restart()
    }
}
