package app.preferences

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Obtains the [ViewModelStore] of the lazily resolved owner.
 */
class ViewModelStoreProviderAlt(
    private val lazyOwner: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Accessing value forces the lazy owner on first call; later calls reuse it.
        return lazyOwner.value.viewModelStore
    }
}
