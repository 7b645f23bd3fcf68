/*
 * Shows a bottom sheet for one of two error cases, picking its icon, title and message by the
 * ErrorType passed in the arguments. newInstance stores the type as a serializable argument.
 * onViewCreated reads it back and then binds the views, so the fragment should only be created
 * through newInstance.
 */
package app.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.drive.ContextUtils
import app.ui.binding.ToolbarBinding as FragmentErrorBinding
import com.calralia.drive.R
import app.ui.sheet.BindingFragment as BaseSheetFragment

class ErrorFragment : BaseSheetFragment() {

    private lateinit var error: ErrorType
    /**
     * The getter throws if no binding is present, so it can only be used while the view exists.
     */
    private val binding: FragmentErrorBinding get() = getBinding()!! as FragmentErrorBinding

    private fun readArguments() {
        val bundle = requireArguments()
        // The cast fails when the argument is absent, which happens if the fragment was built
        // without newInstance.
        error = bundle.get(ARG_TYPE) as ErrorType
    }

    private fun bindError() {
        val image: Int
        val title: Int
        val message: Int
        // The vals below are definitely assigned only because this when covers every ErrorType
        // constant; any new constant needs a branch here.
        when (error) {
            ErrorType.NO_DRIVE -> {
                image = R.drawable.ic_drive
                title = R.string.error_title_no_drive_folder
                message = R.string.error_message_no_drive_folder
            }

            ErrorType.NO_APPSUITE -> {
                image = R.drawable.ic_appsuite
                title = R.string.error_title_no_connection
                message = R.string.error_message_no_connection
            }
        }
        binding.iconImage.setImageResource(image)
        binding.titleText.setText(title)
        binding.subtitleText.setText(message)
        val toolbar = binding.toolbar
        ContextUtils.setupToolbarNavigation(toolbar, requireActivity(), R.attr.toolbarNavigationTint, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read first, because bindError reads the lateinit error field.
        readArguments()
        bindError()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentErrorBinding.inflate(inflater, container, false)
    }

    companion object {

        private const val ARG_TYPE = "errorType"

        fun newInstance(error: ErrorType): ErrorFragment {
            val fragment = ErrorFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_TYPE, error)
            fragment.arguments = bundle
            return fragment
        }
    }
}
