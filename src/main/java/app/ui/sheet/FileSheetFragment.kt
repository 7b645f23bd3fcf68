/*
 * Provides a base bottom sheet for acting on one file: subclasses supply the view binding, and the
 * base loads the FileInfo, expands the sheet and reports its lifecycle. Factory.create stores the
 * file id and parent in the arguments, and onCreate reads them back, loading the record through a
 * blocking database call. Open and Closed BottomSheetEvent2 events bracket the sheet's life, and
 * while started it listens on the default EventBus so that a DeepLink event dismisses it.
 */
package app.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.drive.EventBusUtils
import app.drive.postDelayedMain
import app.files.db.ServiceLocator
import model.FileInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import events.BottomSheetEvent2
import app.deeplink.DeepLink as DeepLinkEvent
import events.SheetAction
import app.ui.sheet.FileCount as SheetParent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class FileSheetFragment : BottomSheetDialogFragment() {
    private var binding: ViewBinding? = null
    fun getBinding() = binding
    lateinit var parent: SheetParent

    var fileInfo: FileInfo? = null
        private set

    // Dismisses the sheet before running the given action.
    fun createClickListener(block: () -> Unit): View.OnClickListener {
        return View.OnClickListener {
            dismiss()
            block()
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = requireArguments()
        parent = arguments.getSerializable(ARGUMENT_PARENT) as SheetParent

        // When the id key is absent, fileInfo stays null; when present, a missing database row
        // makes the non-null assertion throw.
        if (arguments.containsKey(ARGUMENT_FILE_INFO_ID)) {
            val fileInfoId = arguments.getInt(ARGUMENT_FILE_INFO_ID)
            fileInfo = ServiceLocator.runBlockingDb {
                ServiceLocator.database().fileInfoDao.loadById(fileInfoId)!!
            } as FileInfo
        }

        EventBusUtils.postStickyIfSubscribed(BottomSheetEvent2(SheetAction.Open, parent))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept so subclasses can reach it through getBinding until onDestroyView.
        return createBinding(inflater, container).also { binding = it }.root
    }

    override fun onDestroy() {
        // Closed goes through postDelayedMain with a 300L delay instead of being posted at once,
        // pairing with the Open posted in onCreate.
        postDelayedMain(300L) { EventBusUtils.postStickyIfSubscribed(BottomSheetEvent2(SheetAction.Closed, parent)) }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getBinding returns null until the next onCreateView.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means deep links dismiss the sheet only
        // while it is started.
        EventBus.getDefault().register(this)
        // The fragment view's parent is taken as the sheet container, so the sheet opens fully
        // expanded on each start.
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeepLinkEvent(event: DeepLinkEvent) {
        dismiss()
    }

    companion object Factory {
        private const val ARGUMENT_FILE_INFO_ID = "ARGUMENT_FILE_INFO_ID"
        private const val ARGUMENT_PARENT = "ARGUMENT_PARENT"

        fun create(fileInfo: FileInfo, clazz: Class<*>, parent: SheetParent): FileSheetFragment {
            // clazz must be a FileSheetFragment subclass with a no-argument constructor, or
            // newInstance or the cast throws.
            return (clazz.newInstance() as FileSheetFragment).apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENT_FILE_INFO_ID, fileInfo.id)
                    putSerializable(ARGUMENT_PARENT, parent)
                }
            }
        }
    }

}
