/*
 * Returns the ViewModelStore of the owner held by the lazy and creates that owner on first use;
 * every call reads the same lazy, so the store always comes from one owner.
 */
package app.ui.sheet;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    final Lazy $storeProducer$delegate;

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.$storeProducer$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) $storeProducer$delegate.getValue()).getViewModelStore();
    }
}
