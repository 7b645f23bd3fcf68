/*
 * Asks for the POST_NOTIFICATIONS permission on the notification step of the setup sheet. The
 * action button calls request() on a PermissionRequest built in onCreate. Its status comes back to
 * handlePermissionResult, which moves on to SetupStep.NOTIFICATION_SETUP on a grant, or on a
 * denial when showRationaleIfNeeded returns false.
 */
package app.preferences

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.drive.PermissionRequest
import app.fileversions.SetupStep
import app.ui.binding.ScrollFormBinding as FragmentSetupNotificationBinding
import app.ui.sheet.SetupSheetFragment
import com.calralia.drive.R

/**
 * [NotificationSetupFragment]
 *
 * The setup step for a user to allow posting notification.
 *
 */
class NotificationSetupFragment : SetupSheetFragment<FragmentSetupNotificationBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSetupNotificationBinding.inflate(inflater, container, false)

    override fun getBannerBinding() = null

    // ------------------------------------------------------------------------------------------------------

    private lateinit var postNotificationsPermission: PermissionRequest
    /**
     * The lambda reads postNotificationsPermission only when invoked, so this launcher can be
     * created as a property initializer before onCreate assigns the field.
     */
    private val postNotificationsLauncher = PermissionRequest.makeLauncher(this) { postNotificationsPermission }

    // ------------------------------------------------------------------------------------------------------

    private fun handlePermissionResult(
        permission: PermissionRequest,
        result: PermissionRequest.Status
    ) {
        // There is no separate permanent-refusal branch here: a status that is neither granted nor
        // denied leaves the user on this step.
        when {
            result.isGrantedStatus -> {
                viewModel.navigateTo(SetupStep.NOTIFICATION_SETUP)
            }
            result.isDenied -> {
                // When showRationaleIfNeeded returns true the step stays open, and the action
                // button can be tapped again.
                if (!postNotificationsPermission.showRationaleIfNeeded()) {
                    viewModel.navigateTo(SetupStep.NOTIFICATION_SETUP)
                }
            }
        }
    }

    // ------------------------------------------------------------------------------------------------------

    private fun setupViews() = with(requireBinding()) {
        subtitleText.text = getString(R.string.drive_setup_notification_subtitle)
        titleText.text = getString(R.string.drive_setup_notification_title, getString(R.string.drive_name))
        actionButton.setOnClickListener(::onRequestClicked)
    }

    // ------------------------------------------------------------------------------------------------------

    private fun onRequestClicked(view: View) {
        // The lateinit field assigned in onCreate is always set by now, because the button only
        // gets its listener in onViewCreated, which runs after onCreate.
        postNotificationsPermission.request()
    }

    // ------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postNotificationsPermission = PermissionRequest(
            requireActivity(),
            POST_NOTIFICATIONS,
            postNotificationsLauncher,
            ::handlePermissionResult,
            R.string.drive_setup_notification_rationale_text
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

}
