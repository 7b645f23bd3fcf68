/*
 * Runs the automatic-upload step of the setup sheet. The positive button turns uploads on and
 * leaves the step. The negative button turns them on and then opens the upload preferences screen.
 * The neutral button leaves without changing anything. When SdkChecks.isSdk34() holds, access is
 * asked through ImagesPermissionActivity and its activity result; otherwise a PermissionRequest
 * reports a status to a handler, and each grant calls AutomaticUpload.Scheduler.setEnabled(true)
 * before moving on toward SetupStep.AUTOMATIC_UPLOAD_SETUP.
 */
package app.preferences

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.drive.PermissionRequest
import app.drive.SdkChecks
import app.drive.postDelayedMain
import app.fileversions.SetupStep
import app.ui.binding.DialogBinding as FragmentSetupAutomaticUploadBinding
import app.ui.sheet.SetupSheetFragment
import com.calralia.drive.R
import com.calralia.drive.automaticupload.AutomaticUpload
import com.calralia.drive.ui.activities.AutomaticUploadPreferencesActivity
import com.calralia.drive.ui.activities.ImagesPermissionActivity

/**
 * [AutomaticUploadSetupFragment]
 *
 * The setup step to set/configure automatic upload.
 *
 */
class AutomaticUploadSetupFragment : SetupSheetFragment<FragmentSetupAutomaticUploadBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSetupAutomaticUploadBinding.inflate(inflater, container, false)

    override fun getBannerBinding() = null

    // ------------------------------------------------------------------------------------------------------

    private val preferencesLauncher = registerForActivityResult(StartActivityForResult()) { onPreferencesResult(it) }

    /**
     * Activity-result launchers are registered as property initializers because AndroidX accepts
     * registration only before the fragment is created. The enable and configure launchers differ
     * only in what their result triggers.
     */
    private val enablePermissionLauncher = registerForActivityResult(StartActivityForResult()) { onEnablePermissionResult(it) }
    private val configurePermissionLauncher = registerForActivityResult(StartActivityForResult()) { onConfigurePermissionResult(it) }

    /**
     * Both are assigned in onViewCreated, so the click handlers calling request() depend on the
     * view having been created first.
     */
    private lateinit var permissionToEnable: PermissionRequest
    private lateinit var permissionToConfigure: PermissionRequest

    /**
     * Disables all three buttons first so that no second tap can start another request or
     * navigation during the delay. PermissionRequest handlers use the default of 0, while activity
     * results pass 200.
     */
    private fun navigateToSetupAfterDelay(extraDelay: Long = 0) = with(requireBinding()) {
        buttonPositive.isEnabled = false
        buttonNegative.isEnabled = false
        buttonNeutral.isEnabled = false
        postDelayedMain(extraDelay) {
            viewModel.navigateTo(SetupStep.AUTOMATIC_UPLOAD_SETUP)
        }
    }

    private fun onEnablePermissionResult(result: ActivityResult) {
        // Any other result code, such as backing out of ImagesPermissionActivity with
        // RESULT_CANCELED, leaves the step open with its buttons enabled.
        if (result.resultCode == Activity.RESULT_OK) {
            AutomaticUpload.Scheduler.setEnabled(true)
            navigateToSetupAfterDelay(200)
        }
    }

    private fun onConfigurePermissionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            AutomaticUpload.Scheduler.setEnabled(true)
            // Unlike the enable path, navigation here waits for the preferences screen's result.
            openPreferences()
        }
    }

    private fun onPreferencesResult(result: ActivityResult) {
        // The result code is ignored, so closing the preferences screen in any way ends the step.
        navigateToSetupAfterDelay(200)
    }

    // ------------------------------------------------------------------------------------------------------

    private fun setupViews() = with(requireBinding()) {
        textMessage.text = getString(R.string.drive_setup_image_upload_notification_text)
        textTitle.text = getString(R.string.drive_setup_image_upload_notification_title, getString(R.string.drive_name))
        buttonPositive.setOnClickListener(::onEnableClicked)
        buttonNegative.setOnClickListener(::onConfigureClicked)
        buttonNeutral.setOnClickListener(::onDoneClicked)
    }

    // ------------------------------------------------------------------------------------------------------

    private fun onEnableClicked(view: View) {
        when {
            SdkChecks.isSdk34() -> enablePermissionLauncher.launch(Intent(requireContext(), ImagesPermissionActivity::class.java))
            else -> permissionToEnable.request()
        }
    }

    private fun onConfigureClicked(view: View) {
        when {
            SdkChecks.isSdk34() -> configurePermissionLauncher.launch(Intent(requireContext(), ImagesPermissionActivity::class.java))
            else -> permissionToConfigure.request()
        }
    }

    private fun onDoneClicked(view: View) {
        viewModel.navigateTo(SetupStep.AUTOMATIC_UPLOAD_SETUP)
    }

    // ------------------------------------------------------------------------------------------------------

    private fun handlePermissionToConfigureResult(
        permission: PermissionRequest,
        result: PermissionRequest.Status
    ) {
        // A grant enables uploads and opens preferences, and a permanent refusal leaves the step.
        // A plain denial leaves only when showRationaleIfNeeded returns false. A status matching
        // none of these does nothing.
        when {
            result.isGrantedStatus -> {
                AutomaticUpload.Scheduler.setEnabled(true)
                openPreferences()
            }
            result.isPermanent -> navigateToSetupAfterDelay()
            result.isDenied -> {
                if (!permissionToConfigure.showRationaleIfNeeded()) {
                    navigateToSetupAfterDelay()
                }
            }
        }
    }

    private fun handlePermissionToEnableResult(
        permission: PermissionRequest,
        result: PermissionRequest.Status
    ) {
        // Makes the same decisions as the configure handler, except that a grant leaves the step
        // instead of opening preferences.
        when {
            result.isGrantedStatus -> {
                AutomaticUpload.Scheduler.setEnabled(true)
                navigateToSetupAfterDelay()
            }
            result.isPermanent -> navigateToSetupAfterDelay()
            result.isDenied -> {
                if (!permissionToEnable.showRationaleIfNeeded()) {
                    navigateToSetupAfterDelay()
                }
            }
        }
    }

    // ------------------------------------------------------------------------------------------------------

    private fun openPreferences() {
        val intent = Intent(requireContext(), AutomaticUploadPreferencesActivity::class.java)
        intent.putExtra("EXTRA_SOURCE", "SOURCE_SETUP")
        preferencesLauncher.launch(intent)
    }

    /**
     * These lambdas read the lateinit fields only when invoked. That lets the launchers be built
     * here, before onViewCreated assigns the fields.
     */
    private val permissionToEnableLazy = PermissionRequest.makeLauncher(this) { permissionToEnable }
    private val permissionToConfigureLazy = PermissionRequest.makeLauncher(this) { permissionToConfigure }

    // ------------------------------------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Both requests share one permission and one rationale text and differ only in launcher
        // and handler.
        val permission = AutomaticUpload.Scheduler.storagePermission
        permissionToEnable = PermissionRequest(requireActivity(), permission, permissionToEnableLazy, ::handlePermissionToEnableResult, R.string.drive_setup_image_rationale_text)
        permissionToConfigure = PermissionRequest(requireActivity(), permission, permissionToConfigureLazy, ::handlePermissionToConfigureResult, R.string.drive_setup_image_rationale_text)
    }

}
