/*
 * Turns an untyped supplier into a ViewModelStoreOwner supplier. A null or non-owner result makes
 * the cast throw.
 */
package app.preferences

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val provider: () -> Any?
): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
