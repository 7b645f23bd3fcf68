package app.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import android.os.Build
import app.api.ResponseWrapper
import app.context.AppContext
import app.drive.ErrorMessages
import app.drive.fadeIn
import app.drive.fadeOut
import app.drive.isHttpUrl
import app.drive.isNightMode
import app.drive.openUrl
import app.drive.postDelayed
import app.navigation.Navigation
import app.ui.binding.WebViewBinding as FragmentWebviewBinding
import com.calralia.drive.R
import app.ui.sheet.SheetFragment
import drive.settings.DriveSettings
import kotlinx.coroutines.launch

/**
 * [WebPageFragment]
 *
 * A fragment to display a web page.
 *
 * @param config param: [WebPageConfig] the configuration for the web page to load (title OR type)
 */
abstract class WebPageFragment(
    private val config: WebPageConfig
) : SheetFragment<FragmentWebviewBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentWebviewBinding.inflate(layoutInflater)

    // ------------------------------------------------------------------------------------------------------

    private fun handleDynamicError(error: ResponseWrapper.Error? = null) {
        val message = error?.getMessage(requireContext()) ?: getString(R.string.generic_unknown_error)
        val code = error?.getDisplayCode() ?: ErrorMessages.notFoundErrorCode()
        ErrorMessages.showErrorSnackbar(requireBinding().root, message, null, null, code)
        // leave this page
        Navigation.findNavController(this)?.popBackStack() ?: requireActivity().finish()
    }

    /**
     * A missing link from settings (empty, as the settings give an unset one) counts as an error: a snackbar is shown and the page is left.
     */
    private fun openLinkOrError(link: String?) = link?.takeIf { it.isNotEmpty() }?.let { loadUrl(link) } ?: handleDynamicError()

    private fun openSettingsLink(type: LinkType) {
        when (type) {
            LinkType.Support -> openLinkOrError(DriveSettings.getString("com.calralia.drive.model.Settings.mHelpLink"))
            LinkType.QuotaManagement -> openLinkOrError(DriveSettings.getString("com.calralia.drive.model.Settings.mQuotaLink"))
        }
    }

    private fun loadAssetPage(fileName: String) {
        val language = resources.configuration.locales[0].language
        // Uses the asset folder for the device language only if it holds this file; otherwise
        // "default" is used.
        val languageFolderExist =
            resources.assets.list("websites/$language")?.contains(fileName) ?: false
        val assetFolderName = if (languageFolderExist) language else "default"
        loadUrl("file:///android_asset/websites/$assetFolderName/$fileName")
    }

    private fun loadUrl(url: String) = lifecycleScope.launch {
        requireBinding().webView.loadUrl(url)
    }

    private fun loadContent() {
        val target = config.title
        val type = config.type
        when {
            // A title that is an http URL loads remotely; any other title is taken as an asset
            // file name.
            target != null -> if (target.isHttpUrl()) loadUrl(target) else loadAssetPage(target)
            type != null -> openSettingsLink(type)
            else -> throw IllegalArgumentException("config doesn't define a target to load")
        }
    }

    private fun setupWebView() = with(requireActivity()) {
        setTitle(config.code)
        val binding = requireBinding()
        // The indicator appears only if the page takes longer than 300 ms, so fast loads never
        // flash a spinner.
        postDelayed(300L) {
            if (!pageLoaded) {
                binding.loadingIndicator.fadeIn(300L)
            }
        }
        val webView = binding.webView
        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                pageLoaded = true
                binding.loadingIndicator.fadeOut(200L)
                webView.fadeIn(300L)
            }

            // Until the first page finishes, navigation stays inside the WebView so redirects of
            // the initial load still work; after that every link opens outside through openUrl.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (!pageLoaded) {
                    return false
                }
                view.context.openUrl(url)
                return true
            }
        }
        val settings = webView.settings
        settings.javaScriptEnabled = true
        // Algorithmic darkening follows night mode only where the WebView supports the feature;
        // elsewhere the page keeps its own colours.
        // (the platform's setting from Android 13; the webkit library here, 1.4.0, has no call for it)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settings.isAlgorithmicDarkeningAllowed = requireContext().isNightMode
        }
    }

    /**
     * Set by the first onPageFinished and never reset, so it gates both the delayed indicator and
     * in-page link handling.
     */
    private var pageLoaded = false

    // ------------------------------------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        loadContent()
    }

    // ------------------------------------------------------------------------------------------------------

    companion object {

        const val MAX_DEPTH = 8
    }

    /**
     * [WebPageConfig]
     *
     * Defines the configuration for displaying a web page.
     * Either [title] or [type] should be defined to display proper web page.
     *
     * @param code param: (Int) the string resource of the page title.
     * @param titleRes param: (Int) the string resource holding the URL or asset file name of the content.
     * @param type param: ([LinkType]) the type of the content.
     */
    class WebPageConfig(
        val code: Int,
        titleRes: Int? = null,
        val type: LinkType? = null
    ) {
        /** The defaults constructor in the form that Java callers (QuotaFragment) write: bit 2 of [mask] leaves out [titleRes], bit 4 [type]. */
        constructor(code: Int, titleRes: Int?, type: LinkType?, mask: Int, marker: Any?) :
            this(code, if (mask and 2 != 0) null else titleRes, if (mask and 4 != 0) null else type)

        /**
         * Resolved once, when the config is built, using the application context.
         */
        val title: String? = titleRes?.let { AppContext.getContext().getString(it) }
    }

    /**
     * [LinkType]
     *
     * Defines the type of link.
     *
     */
    enum class LinkType {

        /**
         * [Support] Support link
         * */
        Support,

        /**
         * [QuotaManagement] Get more space link
         * */
        QuotaManagement
    }
}
