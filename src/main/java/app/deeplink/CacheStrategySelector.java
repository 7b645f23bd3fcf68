/*
 * Chooses the Glide transition for a finished image load. It cross-fades when the resource is the
 * first one shown and did not come from the memory cache; otherwise it applies no transition.
 */
package app.deeplink;

import app.drive.CrossFadeTransition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CacheStrategySelector extends Lambda implements Function2 {
    public static final CacheStrategySelector INSTANCE = new CacheStrategySelector();

    CacheStrategySelector() {
        super(2);
    }

    public final Transition selectStrategy(DataSource source, boolean isFirstResource) {
        return isFirstResource && source != DataSource.MEMORY_CACHE ? new CrossFadeTransition() : NoTransition.get();
    }

    @Override
    public Object invoke(Object dataSource, Object isFirstResource) {
        // Function2 entry point used by GlideRequestsKt; it casts and unboxes both arguments
        // before choosing.
        return selectStrategy((DataSource) dataSource, ((Boolean) isFirstResource));
    }
}
