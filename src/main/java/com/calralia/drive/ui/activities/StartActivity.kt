/*
 * Entry screen that watches the view model's setup step. Each step either swaps the matching setup
 * fragment into the container or, at DONE, launches the main screen and closes this one. The
 * main-screen intent carries a deep link taken from the starting intent: a viewed URI, a search
 * action with its query, or the saved start screen if it is still available. Back presses either
 * run the default behaviour or validate the current fragment's form inputs, depending on the view
 * model's error and sign-in state. A one-time dialog appears after the splash step when the view
 * model flags an upgrade reset.
 */
package com.calralia.drive.ui.activities

import android.app.SearchManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.calralia.drive.R
import app.ui.binding.FragmentContainerBinding
import app.deeplink.DeepLink
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.preferences.AutomaticUploadSetupFragment
import app.preferences.LoginFragment
import app.preferences.MultiFactorSetupFragment
import app.preferences.NotificationSetupFragment
import app.preferences.SetupStartFragment
import app.preferences.StartScreen
import app.ui.sheet.BaseOverlayFragment as StartFragment
import drive.settings.DriveSettings
import app.fileversions.AppStartViewModel
import app.fileversions.SetupStep
import splash.SplashHelper
import startup.StartupManager
import app.drive.ContextUtils
import app.drive.PlayServicesUtils

class StartActivity : AppCompatActivity() {
    private lateinit var binding: FragmentContainerBinding

    val viewModel: AppStartViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, and only when a window is present.
        window?.let { ContextUtils.protectFromTapjacking(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SplashHelper.install(this)
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each emitted step either shows its fragment or, for DONE, ends this activity by starting
        // the main screen.
        viewModel.navigationState.observe(this@StartActivity) { step: SetupStep ->
            if (step != SetupStep.DONE) {
                showStep(step)
            } else {
                launchMainActivity()
            }
            // The dialog is skipped while the step is SPLASH, so it appears only once a later step
            // arrives. Clearing the flag right after showing it stops later emissions from
            // reopening it.
            if (step != SetupStep.SPLASH && viewModel.showUpgradeReset) {
                showSetupDialog()
                viewModel.dismissUpgradeReset()
            }
        }
    }

    private fun launchMainActivity() {
        PlayServicesUtils.getPlayServicesAvailability()
        StartupManager.onAppStarted()
        val mainActivityIntent = Intent(this@StartActivity, MainActivity::class.java)
        // With CLEAR_TOP plus SINGLE_TOP, an existing main activity on top receives this intent
        // instead of a new one being stacked.
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent?.let { intent ->
            if (Intent.ACTION_VIEW == intent.action) {
                // When fromUri returns null, no extra is added and the main screen opens without a
                // deep link.
                DeepLink.fromUri(intent.data)?.let {
                    mainActivityIntent.putExtra("EXTRA_DEEPLINK", it)
                }
            } else if ("com.calralia.drive.SEARCH" == intent.action) {
                val searchQuery: String? = intent.extras?.getString(SearchManager.QUERY)
                // With no query, the search deep link is still sent, with null params.
                val params = searchQuery?.let {
                    mapOf("searchQuery" to it)
                }
                mainActivityIntent.putExtra("EXTRA_DEEPLINK", DeepLink(DeepLink.RootScreen.SEARCH, params))
            } else {
                // If the setting is empty or set to the PRIVATE screen, no deep link is added.
                val startScreen = DriveSettings.getString("com.calralia.drive.model.Settings.mStartScreen")
                // Check if startScreen is set and not private
                if (startScreen.isNotEmpty() && startScreen != StartScreen.PRIVATE.value) {
                    // firstOrNull() yields null if the stored value matches no StartScreen, so a
                    // stale or unknown saved value is reset like an unavailable one.
                    val match: StartScreen? = StartScreen.values().firstOrNull { it.value == startScreen }
                    if (match != null && match.isAvailable()) {
                        mainActivityIntent.putExtra("EXTRA_DEEPLINK", DeepLink.fromStartScreen(match))
                    } else {
                        // A saved value that matches no StartScreen, or one whose isAvailable() is
                        // false, clears the setting, and the main screen opens without a deep
                        // link.
                        DriveSettings.resetStartScreen()
                    }
                }
            }
        }
        startActivity(mainActivityIntent)
        // Finishing removes this activity from the back stack, so back from the main screen does
        // not return here.
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun showStep(step: SetupStep) {
        supportFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            setReorderingAllowed(true)
            when (step) {
                SetupStep.SPLASH -> {
                    // SPLASH adds no fragment. After the binding is laid out, the view model is
                    // told to navigate to SPLASH, and the transaction commits empty.
                    ContextUtils.awaitLayout(binding) { viewModel.navigateTo(SetupStep.SPLASH) }
                }

                // Every setup fragment shares the tag "fragment", which getFragmentItems looks up.
                SetupStep.SERVER_SETUP -> replace(R.id.container, SetupStartFragment::class.java, null, "fragment")
                SetupStep.LOGIN,
                SetupStep.RELOGIN -> replace(R.id.container, LoginFragment::class.java, null, "fragment")

                SetupStep.MULTI_FACTOR_SETUP,
                SetupStep.MULTI_FACTOR_SETUP_SESSION_RENEW -> replace(R.id.container, MultiFactorSetupFragment::class.java, null, "fragment")

                SetupStep.NOTIFICATION_SETUP -> replace(R.id.container, NotificationSetupFragment::class.java, null, "fragment")
                SetupStep.AUTOMATIC_UPLOAD_SETUP -> replace(R.id.container, AutomaticUploadSetupFragment::class.java, null, "fragment")
                else -> {}
            }
        }.commit()
    }

    /**
     * The cast throws if no fragment carries the tag or it is not a StartFragment.
     */
    private fun getFragmentItems() =
        (supportFragmentManager.findFragmentByTag("fragment") as StartFragment).getFormInputs()

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Default back handling runs, then the error flag is cleared, when a fullscreen error is
        // showing or sign-in is not required. Otherwise back is consumed to validate the current
        // form inputs.
        if (viewModel.validationState.isShowingFullscreenError() || !viewModel.isSignInRequired()) {
            super.onBackPressed()
            viewModel.validationState.setShowingFullscreenError(false)
        } else {
            val items = getFragmentItems()
            viewModel.applyValidation(items)
        }
    }

    private fun showSetupDialog() {
        DialogBuilder(this).apply {
            setMessage(R.string.updating_firmware)
            setPositiveButton(android.R.string.ok) { di: DialogInterface, _: Int -> dismissDialog(di) }
        }.create().apply {
            // Neither back nor outside taps close the dialog, so only the OK button dismisses it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    private fun dismissDialog(di: DialogInterface) {
        di.dismiss()
    }

    companion object
}
