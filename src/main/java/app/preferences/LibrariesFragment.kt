/*
 * Shows a titled list of open-source library licenses. The recycler gets a fresh adapter, the view
 * model loads the licenses, and each emitted list is submitted to the adapter.
 */
package app.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.deeplink.ActiveCounterKt.runIfLastActive
import app.fileversions.LicensesViewModel
import app.navigation.Navigation
import app.ui.sheet.BindingFragment as SheetFragment
import com.calralia.drive.R
import app.ui.binding.ListContentBinding as FragmentLibrariesBinding

class LibrariesFragment : SheetFragment() {

    /**
     * Scoped to this fragment via viewModels, so loaded licenses survive configuration changes.
     */
    val viewModel: LicensesViewModel by viewModels()

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        Navigation.requireActionBar(this).setTitle(R.string.mosp_preferences_opensource)
        LibrariesAdapter().also { adapter ->
            (binding as FragmentLibrariesBinding).recyclerList.run {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = adapter
                // Tells the recycler that content changes do not alter its own size, so it need
                // not re-measure itself.
                setHasFixedSize(true)
            }
            runIfLastActive(this) {
                viewModel.loadLicenses(requireContext())
            }
            // Observed with the fragment as owner rather than viewLifecycleOwner, so the observer
            // follows the fragment's lifecycle.
            viewModel.licenses.observe(this) { adapter.submitList(it) }
        }
    }

    /**
     * Inflates with the fragment's layoutInflater and no parent, ignoring both parameters.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLibrariesBinding =
        FragmentLibrariesBinding.inflate(layoutInflater)
}
