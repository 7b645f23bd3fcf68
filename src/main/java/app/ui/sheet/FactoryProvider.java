/*
 * Chooses the ViewModelProvider.Factory for a lazily created view model. It uses the owner's
 * default factory when the owner implements HasDefaultViewModelProviderFactory, otherwise the
 * fragment's own default factory. Reading the lazy may create the owner.
 */
package app.ui.sheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    final Fragment $fragment;
    final Lazy $storeProducer$delegate;

    public FactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.$fragment = fragment;
        this.$storeProducer$delegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) $storeProducer$delegate.getValue();
        HasDefaultViewModelProviderFactory hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = hasDefaultFactory != null ? hasDefaultFactory.getDefaultViewModelProviderFactory() : null;
        // With the fragment itself as owner, as in BasePreferenceFragment, this is skipped because
        // Fragment implements HasDefaultViewModelProviderFactory.
        if (factory == null) {
            factory = $fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        }
        return factory;
    }
}
