package app.preferences

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Obtain the [CreationExtras] that should be provided to the default [ViewModelProvider.Factory].
 */
class CreationExtrasProviderAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    /**
     * A non-null producer wins even when the owner has its own defaults; the owner is resolved
     * only when the producer is null or returns null.
     */
    override fun invoke(): CreationExtras {
        // Use the producer's extras, else the owner's default extras, else empty ones
        return extrasProducer?.invoke() ?:
        lazyOwner.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
