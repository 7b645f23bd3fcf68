package app.context;

import android.content.Context;
import android.content.pm.PackageInfo;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppContext {

   public static Context appContext;
   private static boolean enabled = true;


    /**
     * Throws Kotlin's UninitializedPropertyAccessException when setAppContext has not run yet, so
     * the throw call never returns. Code that may run earlier should check hasAppContext first.
     */
    public static final Context getAppContext() {

        Context context = appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            context = null;
        }

        return context;
    }

    public static final String getAppLabel() {
        String string = getAppContext().getString(2131951751);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Any failure, including the checked NameNotFoundException from getPackageInfo, reaches the
     * caller unchanged rather than wrapped.
     */
    public static final String getVersionName() {
        try {
            PackageInfo pm;
            pm = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0);


            String versionName = pm.versionName;

            // A null versionName throws NullPointerException here instead of being returned.
            Intrinsics.checkNotNullExpressionValue(versionName, "versionName");
            return versionName;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final boolean hasAppContext() {
        return appContext != null;
    }

    public static final void setAppContext( Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        appContext = context;
    }

    public static final boolean getEnabled() {
        return enabled;
    }

    public static final void setEnabled(boolean value) {
        enabled = value;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
