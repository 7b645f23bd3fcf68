/*
 * Singleton whose init rejects a null Application with an exception and does nothing else with it.
 */
package app.context;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class AppInitializer {
    public static final AppInitializer instance = new AppInitializer();

    private AppInitializer() {

    }
    public final void init( Application application) {
        Intrinsics.checkNotNullParameter(application, "application");

    }
}
