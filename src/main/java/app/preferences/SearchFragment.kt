package app.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SearchListBinding
import app.ui.sheet.BaseSheet

/** Search screen; its arguments are "argumentsConfig" (the root searched) and "argumentsSearchQuery". */
class SearchFragment : BaseSheet() {
    private var binding: SearchListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SearchListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        if (savedInstanceState == null) {
            arguments?.getString("argumentsSearchQuery")?.let { b.searchInput.setText(it) }
        }
        b.searchInput.requestFocus()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
