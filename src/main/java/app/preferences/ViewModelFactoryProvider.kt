/*
 * Builds the factory only when invoked, so the lazy owner is not read until the first call. The
 * fragment's factory is used only when that owner does not implement
 * HasDefaultViewModelProviderFactory.
 */
package app.preferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the owner's default [ViewModelProvider.Factory], falling back to the fragment's.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return lazyOwner.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory
            else
                fragment.defaultViewModelProviderFactory
        }
    }
}
