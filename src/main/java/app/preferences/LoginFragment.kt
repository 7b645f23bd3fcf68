package app.preferences

import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.viewbinding.ViewBinding
import app.deeplink.hideKeyboardFromFragment
import app.deeplink.hideKeyboardFromView
import app.drive.ContextUtils
import app.drive.ErrorMessages
import app.drive.InputFieldUtils
import app.fileversions.SetupStep
import session.LoginRequest
import app.messages.Message
import app.messages.MessageType
import app.network.NetworkState
import app.ui.binding.FragmentLoginBinding
import app.ui.binding.ViewerOverlayBinding
import app.ui.sheet.BaseSheetFragment
import com.google.android.material.textfield.TextInputEditText
import events.LogoutEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginFragment : BaseSheetFragment() {

    // Animates the login form in; with an input given, the entry views are swapped for the form and the input is focused.
    private fun revealLoginViews(passwordInput: TextInputEditText?) {
        val showForm = passwordInput != null
        // Without an input the duration is 0, so the layout snaps to the final state with no
        // visible animation.
        val duration = if (showForm) 300L else 0L

        animateLoginViews(duration, binding.loginRoot, binding.loginImage, binding.loginToolbar,
                binding.guideEnd) {
            if (showForm) {
                showInputViews(
                        listOf(binding.dividerFooter!!, binding.viewSpacer!!),
                        passwordInput!!
                )
            }
        }
    }

    /**
     * The button is enabled only when both fields hold text; blank-only text still passes here and
     * is caught in attemptLogin.
     */
    private fun createButtonStateWatcher(): TextWatcher = InputFieldUtils.createTextWatcher {
        binding.buttonProgress.setEnabled(
                binding.loginUsername.text?.isNotEmpty() == true &&
                        binding.loginPassword.text?.isNotEmpty() == true
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            FragmentLoginBinding.inflate(inflater, container, false)

    private val binding: FragmentLoginBinding
        get() = viewBinding!! as FragmentLoginBinding

    override val errorView: ViewerOverlayBinding
        get() = binding.loginError

    // The guide only exists in the layout variant used for the error state.
    private fun hasLoginError(): Boolean = binding.guideMiddle != null

    private fun attemptLogin() {
        // Earlier errors are hidden first so only the result of this attempt stays on screen.
        hideViews(loginViews)

        // Connectivity is checked before the fields, so being offline is reported even when the
        // fields are empty.
        if (!NetworkState.isOnline()) {
            showErrorMessage(loginViews,
                    ErrorMessages.withErrorCode(getString(R.string.label_error_offline), 108))
            return
        }

        val username = binding.loginUsername.text
        if (username.isNullOrBlank()) {
            showErrorMessage(loginViews,
                    ErrorMessages.withErrorCode(getString(R.string.label_error_name_empty), 51))
            return
        }
        // The username is trimmed but the password is sent as typed, because spaces may belong to
        // the password.
        val trimmedUsername = username.toString().trim()

        val password = binding.loginPassword.text
        if (password.isNullOrBlank()) {
            showErrorMessage(loginViews,
                    ErrorMessages.withErrorCode(getString(R.string.label_error_password_empty), 51))
            return
        }

        val credentials = LoginRequest(trimmedUsername, password.toString())
        viewModel.login(credentials)
    }

    private fun restoreFields() {
        // Validation text wins over the access token, so input the user already typed survives a
        // rebuild.
        binding.loginUsername.setText(
                viewModel.getValidationState().getInputText(binding.loginUsernameLayout)
                        ?: viewModel.getAccessToken() ?: ""
        )
        // The password field falls back to the pending error when no validation text is stored,
        // and to empty otherwise.
        binding.loginPassword.setText(
                viewModel.getValidationState().getInputText(binding.loginPasswordLayout)
                        ?: viewModel.getPendingError() ?: ""
        )
    }

    private fun observeViewModel() {
        viewModel.getLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.loginUsername.setEnabled(!isLoading)
            binding.loginPassword.setEnabled(!isLoading)
            binding.buttonProgress.setLoading(isLoading)
        }
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { response ->
            response?.apply {
                // The error is cleared before it is shown so it is handled once and does not show
                // again when the observer reattaches to a new view.
                viewModel.clearError()
                when {
                    // A session error outside the login step marks only the password field, since
                    // the username is fixed there.
                    isSessionError() -> showErrorMessage(
                            if (viewModel.getNavigationState().value == SetupStep.LOGIN)
                                loginViews
                            else {
                                listOf(binding.loginPasswordLayout)
                            }, ErrorMessages.withErrorCode(getString(R.string.user_error_login_failed), 130)
                    )
                    isMissingDrive() -> {
                        showErrorDialog(ErrorFragment.newInstance(ErrorType.NO_DRIVE))
                    }
                    else -> showErrorMessage(
                            loginViews,
                            ErrorMessages.withResponseCode(getMessage(requireContext()), getErrorCode())
                    )
                }
            }
        }
    }

    private fun setupViews() {
        setInputLayouts(
                listOf(binding.loginUsernameLayout, binding.loginPasswordLayout)
        )
        if (hasLoginError()) {
            showLoginError()
        }
        if (viewModel.isSignInRequired()) {
            ContextUtils.applyToolbarStyle(binding.loginToolbar, requireActivity(),
                    if (hasLoginError())
                        R.attr.toolbarStyleLoginError
                    else
                        R.attr.toolbarStyleLogin)
        }
        binding.buttonProgress.setOnClickListener {
            hideKeyboardFromFragment { attemptLogin() }
        }
        if (viewModel.isInitialized()) {
            setButtonAction(binding.loginForgotPassword) {
                viewModel.openPasswordReset(requireContext())
            }
        }
        if (viewModel.isReady()) {
            setButtonAction(binding.loginPrivacyPolicy) {
                viewModel.openHelp(requireContext())
            }
        }
        // On relogin the username is locked and the form shows at once, with no animation; a
        // logout button is offered in place of the entry views.
        if (viewModel.getNavigationState().value == SetupStep.RELOGIN) {
            binding.dividerFooter?.visibility = View.GONE
            binding.viewSpacer?.visibility = View.GONE
            binding.loginUsername.apply {
                binding.loginUsernameLayout.isEnabled = false
                inputType = InputType.TYPE_NULL
            }
            binding.buttonNext.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    viewModel.logout(requireContext())
                }
            }
            // The expiry warning is shown only when no banner is already stored, so a restored
            // banner is not doubled.
            if (!viewModel.getValidationState().hasBanner()) {
                showBanner(Message(MessageType.WARNING, getText(R.string.msg_sign_in_expired)))
            }
            if (!hasLoginError()) {
                revealLoginViews(null)
            }
        } else if (viewModel.getNavigationState().value == SetupStep.LOGIN) {
            // In an error state or a non-full-screen setup, the form waits for a tap on an entry
            // view, which focuses the matching field.
            if (!viewModel.getValidationState().isFullScreen() || hasLoginError()) {
                binding.dividerFooter?.run {
                    setOnClickListener {
                        revealLoginViews(binding.loginUsername)
                    }
                }
                binding.viewSpacer?.run {
                    setOnClickListener {
                        revealLoginViews(binding.loginPassword)
                    }
                }
            } else {
                binding.dividerFooter?.visibility = View.GONE
                binding.viewSpacer?.visibility = View.GONE
                revealLoginViews(null)
            }
            // The username watcher is added only in the login step; on relogin the field is
            // locked, so only the password needs watching.
            binding.loginUsername.addTextChangedListener(createButtonStateWatcher())
        }
        binding.loginPassword.run {
            addTextChangedListener(createButtonStateWatcher())
            // The listener returns true for every action, so the keyboard never acts on its own;
            // login starts only on NEXT with the button enabled.
            setOnEditorActionListener { _, id, _ ->
                if (EditorInfo.IME_ACTION_NEXT == id && binding.buttonProgress.isEnabled) {
                    hideKeyboardFromView {
                        attemptLogin()
                    }
                }
                true
            }
            // Login can also start from the focus action, so the keyboard is hidden first there
            // too.
            InputFieldUtils.setFocusAction(this) {
                hideKeyboardFromView {
                    attemptLogin()
                }
            }
        }
        if (viewModel.getValidationState().hasBanner()) {
            showBanner(viewModel.getValidationState().getBannerData()!!)
        }
        if (viewModel.getValidationState().hasErrors()) {
            // Error fields are matched by layout text, so a field is marked only when its label
            // equals a stored name.
            viewModel.getValidationState().getErrorInputFields()!!.forEach { inputField ->
                if (inputField == ContextUtils.textOf(binding.loginUsernameLayout)) {
                    InputFieldUtils.showInputError(binding.loginUsernameLayout)
                }
                if (inputField == ContextUtils.textOf(binding.loginPasswordLayout)) {
                    InputFieldUtils.showInputError(binding.loginPasswordLayout)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Unregister before super.onStop so no logout event reaches a fragment that is stopping; every
     * onStart registration is paired here.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before fields are restored so the text watchers added here see the
        // restored text and enable the button to match.
        setupViews()
        restoreFields()
        // Observers attach last, so a pending error is shown on a fully configured form.
        observeViewModel()
    }

    /**
     * Runs on the main thread because the handler restarts the view model, which drives UI state;
     * it is delivered only between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) fun onLogoutEvent(event: LogoutEvent) {
        viewModel.restart()
    }
}
