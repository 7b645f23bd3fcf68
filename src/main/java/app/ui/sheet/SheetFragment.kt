package app.ui.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** A [BindingFragment] whose binding is of type [B]. */
abstract class SheetFragment<B : ViewBinding> : BindingFragment() {

    abstract override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /** The binding while the view exists; throws before the view is created and after it is destroyed. */
    @Suppress("UNCHECKED_CAST")
    fun requireBinding(): B = checkNotNull(binding) { "no view" } as B
}
