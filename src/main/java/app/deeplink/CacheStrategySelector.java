package app.deeplink;

import app.drive.CrossFadeTransitionFactory;

import r8.t_2;

final class CacheStrategySelector extends t_2 implements q8.p_2 {
    public static final CacheStrategySelector INSTANCE = new CacheStrategySelector();

    CacheStrategySelector() {
        super(2);
    }

    public final A3.b_2 selectStrategy(g3.a_2 source, boolean isFirstResource) {
        // Resources served from memory appear instantly, so fading them in would only cause a
        // flicker.
        return isFirstResource && source != g3.a_2.MEMORY_CACHE ? new CrossFadeTransitionFactory() : A3.a_2.b();
    }

    @Override
    public Object t(Object dataSource, Object isFirstResource) {
        return selectStrategy((g3.a_2) dataSource, ((Boolean) isFirstResource));
    }
}
