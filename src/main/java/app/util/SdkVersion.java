package app.util;

import android.os.Build;

/** Platform version checks. */
public final class SdkVersion {

    private SdkVersion() {
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
