/*
 * Keeps one process-wide Context in a static field and derives the app label, version name and
 * package name from it. attach or setAppContext must run before any of those getters, because
 * getAppContext throws while the field is still null. The aliases get, getContext, getVersion and
 * getClientVersion each delegate to one of these. Two static flags, enabled and inBackground, are
 * plain get/set state kept beside it.
 */
package app.context;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppContext {

   public static Context appContext;
   private static boolean enabled = true;
   private static boolean inBackground = true;


    public static final Context getAppContext() {

        Context context = appContext;
        if (context == null) {
            // This helper always throws, so the null assignment below is never reached and
            // getAppContext never returns null.
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            context = null;
        }

        return context;
    }

    public static final Context get() {
        return getAppContext();
    }

    public static final Context getContext() {
        return getAppContext();
    }

    public static final void attach(Application application) {
        setAppContext(application);
    }

    public static final String getAppLabel() {
        String string = getAppContext().getString(2131951751);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static final String getVersionName() {
        try {
            PackageInfo pm;
            // getPackageInfo declares a checked NameNotFoundException; flags 0 asks for no extra
            // data, and any failure reaches the catch below.
            pm = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0);


            String versionName = pm.versionName;

            Intrinsics.checkNotNullExpressionValue(versionName, "versionName");
            return versionName;
        } catch (Throwable thrown) {
            // rethrow lets that checked exception propagate unchanged without a throws clause; the
            // outer throw only marks the branch as ending.
            throw rethrow(thrown);
        }
    }

    public static final String getVersion() {
        return getVersionName();
    }

    /** The client id the server sees: the application id. */
    public static final String getClientId() {
        return getAppContext().getPackageName();
    }

    public static final String getClientVersion() {
        return getVersionName();
    }

    /**
     * Lets callers test for the context first, since getAppContext throws rather than returning
     * null.
     */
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

    /** True until the process has a started activity, and again after the last one stops. */
    public static final boolean isInBackground() {
        return inBackground;
    }

    public static final void setInBackground(boolean value) {
        inBackground = value;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
