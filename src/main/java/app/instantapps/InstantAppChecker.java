package app.instantapps;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.SdkVersion;

public abstract class InstantAppChecker {
    private static Boolean instantAppResult;
    private static Context appContext;

    /**
     * The result is cached per application context, and a different application context computes
     * it again. Synchronized guards both static fields, which must be read and written together.
     */
    public static synchronized boolean isInstantApp2(@NonNull Context context) {
        // check that we reuse the results only for the same context!
        Context appCtx = context.getApplicationContext();
        if (appContext != null && instantAppResult != null && appContext == appCtx) {
            return instantAppResult;
        }
        instantAppResult = null;
        // check if we are running on an Android O+ device and the app is running instantly
        if (SdkVersion.isAtLeastO()) {
            instantAppResult = appCtx.getPackageManager().isInstantApp();
        } else {
            // Before O there is no platform query, so the check looks for that runtime class
            // through the caller's class loader. Any ClassNotFoundException counts as not instant.
            try {
                // if this class is available we are running on an instant enabled device and the
                // app is running instantly.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppResult = true;
            } catch (ClassNotFoundException e) {
                instantAppResult = false;
            }
        }

        appContext = appCtx;
        return instantAppResult;
    }
}
