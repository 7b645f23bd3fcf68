package app.ui.sheet

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Common base of the screens MainActivity hosts as the destination of a DeepLink. */
abstract class BaseSheet @JvmOverloads constructor(@LayoutRes layoutId: Int = 0) : Fragment(layoutId)
