/*
 * Runs the screen where the user enters a numeric multi-factor code and has the view model verify
 * it. onViewCreated first sets up the views from the binding, then calls prepareMfa, then observes
 * the session, loading and error LiveData. Those observers fill in the message, lock the input
 * while work is running, and show error dialogs. The keyboard action and the login button both
 * hide the keyboard and then call submit, which checks for a network and a non-blank code before
 * calling verifyMfaCode. Every error dialog offers a retry that calls prepareMfa again.
 */
package app.preferences

import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.calralia.drive.ui.widgets.ProgressButton
import com.calralia.drive.vanilla.R
import app.ui.binding.LoginFormBinding3 as FragmentSetupStartBinding
import app.deeplink.hideKeyboard
import app.drive.ErrorMessages
import app.drive.InputFieldUtils
import app.drive.ContextUtils
import app.fileversions.DialogData
import app.network.NetworkState
import app.ui.binding.ViewerOverlayBinding
import app.ui.sheet.BaseOverlayFragment as BaseSetupFragment

internal class MultiFactorSetupFragment : BaseSetupFragment() {

    /**
     * Force-unwraps and casts the base class binding, so any call before the view exists or after
     * it is destroyed throws.
     */
    private fun requireBinding(): FragmentSetupStartBinding = getBinding()!! as FragmentSetupStartBinding

    private fun setupStartView(passwordField: TextInputEditText?) {
        // A non-null field selects the compact start view, in which the field is brought into view
        // once layout is done.
        val compactView = passwordField != null
        val contentView = requireBinding().contentLayout
        val logoView = requireBinding().logoImage
        val toolbar = requireBinding().toolbar
        val guideline = requireBinding().rightGuideline

        // Only in the compact case does the callback focus the field, and it force-unwraps
        // separator, so the layout must contain a separator whenever a field is passed.
        setupLayout(0L, contentView, logoView, toolbar, guideline) {
            if (compactView) {
                // scroll the input field into view
                val pathNodes = listOf(requireBinding().separator!!)
                focusInput(pathNodes, passwordField!!)
            }
        }
    }

    /**
     * Whether the inflated layout has a middleGuideline is the only test used to tell the
     * error-view layout apart.
     */
    private fun hasErrorView(): Boolean = requireBinding().middleGuideline != null

    private fun submit() {
        // Clears earlier errors first, so a failed check shows only the current message.
        clearErrors(formInputs)

        // Connectivity is checked before the code, so with no network the user sees error code 108
        // even if the field is empty.
        if (!NetworkState.isConnected()) {
            val formatted = ErrorMessages.formatErrorWithCode(getString(R.string.data_error_no_network_available), 108)
            showError(formInputs, formatted)
            return
        }

        val input = requireBinding().passwordInput
        val code = input.text
        // Null or whitespace-only text fails with code 51. Any other text is trimmed before it is
        // sent, so " 123456 " becomes "123456".
        if (code == null || code.isBlank()) {
            val formatted = ErrorMessages.formatErrorWithCode(getString(R.string.login_mfa_code_invalid_text), 51)
            showError(formInputs, formatted)
            return
        }

        viewModel.verifyMfaCode(code.toString().trim())
    }

    private fun refreshData() {
        viewModel.prepareMfa()
    }

    private fun observeViewModel() {
        val vm = viewModel

        // Null responses are ignored. When there are no providers, or providers but no TOTP one, a
        // dialog with key 2 is shown. Otherwise the message names the TOTP provider.
        vm.session.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                if (response.hasNoProviders()) {
                    val msg = getString(R.string.login_mfa_table_message_unsupported)
                    showError(2, msg)
                } else {
                    val provider = response.findTotpProvider()
                    if (provider == null) {
                        val msg = getString(R.string.login_multi_factor_required_error)
                        showError(2, msg)
                    } else {
                        requireBinding().messageText.text = getString(R.string.login_mfa_enabled_message, provider.name)
                    }
                }
            }
        }

        // While busy, the field is disabled and the button shows progress, so the code cannot be
        // edited during verification.
        vm.loading.observe(viewLifecycleOwner) { busy ->
            requireBinding().passwordInput.isEnabled = !busy
            requireBinding().loginButton.setLoading(busy)
        }

        vm.errorMessage.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // The error is consumed as soon as it arrives. With a session it becomes a form
                // error with its display code appended. Without one it becomes a dialog keyed by
                // the error's hashCode.
                vm.clearError()
                if (vm.hasSession()) {
                    showError(formInputs, ErrorMessages.appendErrorCode(error.getMessage(requireContext()), error.getDisplayCode()))
                } else {
                    // Transient errors get a generic recoverable message without a code.
                    val msg = if (error.isTransient) {
                        getString(R.string.login_mfa_table_message_recoverable)
                    } else {
                        ErrorMessages.appendErrorCode(error.getMessage(requireContext()), error.getDisplayCode())
                    }
                    showError(error.hashCode(), msg)
                }
            }
        }
    }

    private fun setupViews() {
        // The password layout is the only form input, and submit's clearErrors and showError work
        // on formInputs, so this must run before any submit.
        setFormInputs(listOf(requireBinding().passwordLayout))
        if (hasErrorView()) {
            showBannerView()
        }

        if (viewModel.isSignInRequired()) {
            // The toolbar background attribute follows the layout variant.
            val themeRes = if (hasErrorView()) R.attr.ox_theme_loginmfa_toolbar_background else R.attr.ox_theme_loginpwd_toolbar_background
            ContextUtils.setupToolbarNavigation(requireBinding().toolbar, requireActivity(), themeRes, null)
        }

        // message text
        requireBinding().messageText.text = getText(R.string.login_mfa_message_text)

        // info dialog on click
        requireBinding().submitButton.setOnClickListener(::showPrivacyInfo)

        // numeric code input
        val passwordField = requireBinding().passwordInput
        passwordField.inputType = InputType.TYPE_CLASS_NUMBER
        // The login button is enabled only while the watcher reports the field as non-blank.
        passwordField.addTextChangedListener(InputFieldUtils.textWatcher { blank ->
            requireBinding().loginButton.isEnabled = !blank
        })
        // Returns true for every action, consuming it. It submits only on IME_ACTION_NEXT while
        // the login button is enabled.
        passwordField.setOnEditorActionListener { view, actionId, event -> onEditorAction(passwordField, view, actionId, event) }
        // The IME submit action also leads to submit, after the keyboard is hidden.
        InputFieldUtils.onImeSubmit(passwordField) {
            passwordField.hideKeyboard(::submitOnEnter)
        }

        // submit on click
        val loginButton = requireBinding().loginButton
        loginButton.setText(R.string.login_action_verify)
        loginButton.setOnClickListener { onSubmitClick(loginButton, it) }

        // privacy policy button
        if (viewModel.isReady()) {
            val cancelButton = requireBinding().cancelButton
            setClickableView(cancelButton) {
                viewModel.openHelp(requireContext())
            }
        }

        // check state
        val state = viewModel.validationState
        // A full-screen state in the layout without the error view hides the separator and starts
        // compact. Otherwise tapping the separator rebuilds the start view through onRetryClick.
        if (state.isFullScreen && !hasErrorView()) {
            requireBinding().separator?.visibility = View.GONE
            setupStartView(requireBinding().passwordInput)
        } else {
            requireBinding().separator?.setOnClickListener(::onRetryClick)
        }

        // message
        if (state.hasBanner()) {
            // The force-unwrap relies on hasBanner implying non-null bannerData, and likewise
            // hasDialog for dialogData below.
            showBanner(state.bannerData!!)
        }

        // mark the input as invalid
        if (state.hasErrors()) {
            InputFieldUtils.markInvalid(requireBinding().passwordLayout)
        }

        // pending dialog
        if (state.hasDialog()) {
            showDialog(state.dialogData!!)
        }
    }

    private fun showPrivacyInfo(view: View) {
        val privacyLink = getString(R.string.privacy_info_url)
        val privacyMessage = getString(R.string.login_auth_privacy_info, privacyLink)
        // Uses key 1 with only an OK button: no action and no second button, unlike the retry and
        // exit pair in showError.
        val dialog = DialogData(
            1,
            R.string.privacy_info_title,
            privacyMessage,
            android.R.string.ok,
            null,
            null
        )
        showDialog(dialog)
    }

    private fun onEditorAction(passwordField: TextInputEditText, view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (EditorInfo.IME_ACTION_NEXT == actionId && requireBinding().loginButton.isEnabled) {
            passwordField.hideKeyboard(::submitOnEnter)
        }
        return true
    }

    private fun submitOnEnter() {
        submit()
    }

    private fun onSubmitClick(loginButton: ProgressButton, view: View) {
        // submit is passed to hideKeyboard as the callback, so it runs after the keyboard is
        // hidden.
        loginButton.hideKeyboard(::submitOnClick)
    }

    private fun submitOnClick() {
        submit()
    }

    private fun onRetryClick(view: View) {
        setupStartView(requireBinding().passwordInput)
    }

    private fun showError(key: Int, message: String) {
        // The retry action calls prepareMfa, just as refreshData does on start.
        val dialog = DialogData(
            key,
            R.string.login_error_title_text,
            message,
            R.string.login_action_retry,
            { viewModel.prepareMfa() },
            R.string.login_action_exit
        )
        showDialog(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before prepareMfa. Observers are attached last, and since LiveData
        // delivers its latest value on observe, values set during prepareMfa still reach them.
        setupViews()
        refreshData()
        observeViewModel()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentSetupStartBinding.inflate(inflater, container, false)
    }

    override fun getBannerBinding(): ViewerOverlayBinding {
        return requireBinding().headerInclude
    }

    companion object
}
