/*
 * Supplies CreationExtras for a lazily created view model. An explicit producer's result wins,
 * then the default extras of the lazily obtained owner, then CreationExtras.Empty.
 * BasePreferenceFragment passes a null producer, so only the fallbacks apply there.
 */
package app.ui.sheet;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $storeProducer$delegate;

    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$storeProducer$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = $extrasProducer;
        // A producer that returns null also falls through to the owner.
        CreationExtras extras = function0 != null ? (CreationExtras) function0.invoke() : null;
        if (extras != null) {
            return extras;
        }
        ViewModelStoreOwner owner = (ViewModelStoreOwner) $storeProducer$delegate.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // An owner without HasDefaultViewModelProviderFactory gets empty extras.
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
