/*
 * Asks the user to grant image-read access and closes the host activity with RESULT_OK once
 * READ_MEDIA_IMAGES is granted. Permission is checked at creation and again whenever the
 * app-settings screen returns. Until then, the view shows an optional explanatory message and a
 * button that opens the app's settings.
 */
package app.preferences

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.drive.PermissionRequest
import app.drive.createAppSettingsIntent
import app.ui.sheet.BindingFragment as SheetFragment
import com.calralia.drive.vanilla.R
import app.ui.binding.ItemActionBinding as FragmentImagesPermissionBinding

class ImagesPermissionFragment : SheetFragment() {

    /**
     * The result code is ignored; returning from settings only triggers another permission check.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finishIfPermissionGranted()
    }

    private val viewBinding: FragmentImagesPermissionBinding
        get() = binding!! as FragmentImagesPermissionBinding

    /**
     * Does nothing while the permission is still denied, leaving the screen open.
     */
    private fun finishIfPermissionGranted() {
        if (PermissionRequest.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Checking here finishes before any view is shown if access was already granted.
        finishIfPermissionGranted()
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        bindViews()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentImagesPermissionBinding.inflate(inflater, container, false)

    private fun bindViews() {
        // The subtitle is replaced only when a message exists for the permission; otherwise the
        // layout's own text stays.
        PermissionRequest.getPermissionMessage(Manifest.permission.READ_MEDIA_IMAGES)?.let {
            viewBinding.subtitleText.text = getString(R.string.mosp_permission_denied_body, it)
        }
        viewBinding.actionButton.setOnClickListener { view ->
            resultLauncher.launch(requireContext().createAppSettingsIntent())
        }
    }

}
