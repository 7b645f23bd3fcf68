package app.ui.sheet

import androidx.viewbinding.ViewBinding

/** A setup step screen whose view binding is of type [B]. */
abstract class SetupSheetFragment<B : ViewBinding> : BaseOverlayFragment() {

    @Suppress("UNCHECKED_CAST")
    fun requireBinding(): B = binding!! as B
}
