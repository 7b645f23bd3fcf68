package app.ui.sheet;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    final Lazy $storeProducer$delegate;

    public ViewModelStoreGetter(Lazy lazy) {
        this.$storeProducer$delegate = lazy;
        super(0);
    }

    @Override
    public final ViewModelStore e() {
        // Resolves the owner lazily, so the store is read only when the ViewModel is first needed.
        return FragmentViewModelLazyKt.a($storeProducer$delegate).z();
    }
}
