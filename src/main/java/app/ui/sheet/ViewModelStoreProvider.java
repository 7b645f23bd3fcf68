/*
 * Invokes the wrapped producer and casts its result to ViewModelStoreOwner, so a producer
 * returning any other type fails with ClassCastException.
 */
package app.ui.sheet;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Function0 $ownerProducer;

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) $ownerProducer.invoke();
    }
}
