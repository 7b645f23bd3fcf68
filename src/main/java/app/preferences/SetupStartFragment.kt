/*
 * Asks for a server base URL, checks it locally and passes it to the shared view model to connect.
 * onViewCreated first wires the views, then refills the field from saved validation state or the
 * view model's stored URL, then subscribes to loading and error updates. The login button, the
 * keyboard action and the IME submit all go through submit. submit clears old errors and stops at
 * the first failed check: no network, blank input, or a URL that is invalid after normalizing. A
 * 404 from the server replaces this screen with an error screen; other server errors are shown on
 * the input.
 */
package app.preferences

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.viewbinding.ViewBinding
import app.deeplink.hideKeyboard
import app.drive.DisplayPaths
import app.drive.ErrorMessages
import app.drive.InputFieldUtils
import app.fileversions.DialogData
import app.network.NetworkState
import app.ui.sheet.BaseOverlayFragment as ErrorSheetFragment
import com.google.android.material.textfield.TextInputEditText
import com.calralia.drive.vanilla.R
import app.ui.binding.LoginFormBinding3 as FragmentSetupStartBinding
import app.ui.binding.ViewerOverlayBinding
import java.net.HttpURLConnection

class SetupStartFragment : ErrorSheetFragment() {

    /**
     * The binding getter below casts the base class's stored binding back to this type, so the
     * inflated class and the cast must match.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentSetupStartBinding.inflate(inflater, container, false)
    }

    override fun getBannerBinding(): ViewerOverlayBinding = binding.headerInclude

    /**
     * The binding is asserted non-null, so reading it after the view is destroyed throws.
     */
    private val binding
        get() = getBinding()!! as FragmentSetupStartBinding

    // -- Private helpers --

    /**
     * Runs the start transition: animated and followed by focusing [scrollInput]
     * when it is given, immediate otherwise.
     */
    private fun runStartTransition(scrollInput: TextInputEditText? = null) {
        val shouldFocus = scrollInput != null
        setupLayout(
            if (shouldFocus) 300L else 0L,
            binding.contentLayout,
            binding.logoImage,
            binding.toolbar,
            binding.rightGuideline
        ) {
            // The separator is asserted here because an input is only passed from the separator's
            // own click listener, so the separator exists whenever this branch runs.
            if (shouldFocus) focusInput(listOf(binding.separator!!), scrollInput!!)
        }
    }

    /**
     * A nullable guideline marks a layout variant; when it is present, the banner view is shown
     * and the immediate transition is skipped.
     */
    private fun hasErrorView(): Boolean = binding.middleGuideline != null

    private fun submit() {
        // Errors are cleared before any check, so a passing attempt leaves no stale message
        // behind.
        clearErrors(formInputs)

        if (!NetworkState.isConnected()) {
            val msg = ErrorMessages.formatErrorWithCode(
                getString(R.string.error_no_network),
                108
            )
            showError(formInputs, msg)
            return
        }

        val text = binding.passwordInput.text

        if (text.isNullOrBlank()) {
            val msg = ErrorMessages.formatErrorWithCode(
                getString(R.string.error_no_serverbaseurl_provided),
                51
            )
            showError(formInputs, msg)
            return
        }

        // Trimming comes before normalizing, so " example.com " and "example.com" give the same
        // URL.
        val trimmedServerBaseUrl = text.toString().trim()
        val normalizedUrl = DisplayPaths.normalizeUrl(trimmedServerBaseUrl)

        if (!DisplayPaths.isValidUrl(normalizedUrl)) {
            val msg = ErrorMessages.formatErrorWithCode(
                getString(R.string.error_invalid_serverbaseurl_format),
                131
            )
            showError(formInputs, msg)
            return
        }

        // This is only reached once all three checks pass; the outcome comes back through the
        // loading and errorMessage observers.
        viewModel.connectServer(normalizedUrl)
    }

    private fun restoreInput() {
        // Saved text for this layout takes priority over the view model's URL; if both are null,
        // the field is set to empty.
        binding.passwordInput.setText(
            viewModel.validationState.getInputText(binding.passwordLayout)
                ?: viewModel.serverBaseUrl ?: ""
        )
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.passwordInput.isEnabled = !isLoading
            binding.loginButton.setLoading(isLoading)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            error?.let {
                // The error is cleared before it is handled, so a re-delivered value is null and
                // each error is shown only once.
                viewModel.clearError()
                if (it.hasHttpCode(HttpURLConnection.HTTP_NOT_FOUND)) {
                    showFragment(ErrorFragment.newInstance(ErrorType.NO_APPSUITE))
                } else {
                    showError(
                        formInputs,
                        ErrorMessages.appendErrorCode(it.getMessage(requireContext()), it.getDisplayCode())
                    )
                }
            }
        }
    }

    private fun setupViews() {
        setFormInputs(listOf(binding.passwordLayout))
        binding.messageText.text = getText(R.string.dialog_info_ox_server_url_message)
        binding.passwordLayout.hint = getText(R.string.label_server_url_input)
        binding.passwordLayout.prefixText = getText(R.string.prefix_https)
        if (hasErrorView()) showBannerView()

        // This button only opens an info dialog with a single OK action; it does not submit
        // anything.
        binding.submitButton.setOnClickListener {
            showDialog(
                DialogData(
                    1,
                    R.string.title_dialog_info_ox_server_url_missing,
                    getString(R.string.message_dialog_info_ox_server_url_missing),
                    android.R.string.ok,
                    null,
                    null
                )
            )
        }

        binding.passwordInput.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            // The login button stays enabled only while the field holds non-blank text, and the
            // editor action below depends on that state.
            addTextChangedListener(InputFieldUtils.textWatcher { isNullOrBlank ->
                binding.loginButton.isEnabled = !isNullOrBlank
            })

            setOnEditorActionListener { _, actionId, _ ->
                if (EditorInfo.IME_ACTION_NEXT == actionId && binding.loginButton.isEnabled) {
                    hideKeyboard {
                        submit()
                    }
                }
                // Returning true consumes every editor action, including the ones that do not
                // submit.
                true
            }
        }

        InputFieldUtils.onImeSubmit(binding.passwordInput) {
            binding.passwordInput.hideKeyboard { submit() }
        }

        binding.loginButton.setOnClickListener {
            hideKeyboard {
                submit()
            }
        }

        // The help link is only made clickable when the view model reports that it is ready.
        if (viewModel.isReady()) setClickableView(binding.cancelButton) {
            viewModel.openHelp(requireContext())
        }

        // Run the start transition right away, or once the footer is tapped
        if (viewModel.validationState.isFullScreen && !hasErrorView()) {
            // In full-screen state, the separator is hidden and the transition runs with a
            // duration of 0 and no focus.
            binding.separator?.visibility = View.GONE
            runStartTransition()
        } else {
            binding.separator?.setOnClickListener {
                runStartTransition(binding.passwordInput)
            }
        }

        // hasBanner is checked first, which guards the non-null assertion on bannerData.
        if (viewModel.validationState.hasBanner()) showBanner(viewModel.validationState.bannerData!!)
        if (viewModel.validationState.hasErrors()) InputFieldUtils.markInvalid(binding.passwordLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews attaches the text watcher before restoreInput sets the text, so restored text
        // enables the login button.
        setupViews()
        restoreInput()
        observeViewModel()
    }

    companion object
}
