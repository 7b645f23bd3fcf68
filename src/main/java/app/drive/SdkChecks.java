/*
 * Compares the running device's API level against fixed thresholds. Several methods are aliases
 * with identical results. isSdkAbove28 and the three 29 checks all mean level 29 or higher. The
 * three 30 checks are equal, and so are the four 33 checks.
 */
package app.drive;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.text.StringsKt;

public abstract class SdkChecks {
    public static final boolean isSdkAbove28() {
        return Build.VERSION.SDK_INT > 28;
    }

    public static final boolean isSdk29() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static final boolean isSdk29Latest() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static final boolean isSdk29Plus() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static final boolean isSdk30() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static final boolean isSdk30Minimum() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static final boolean isSdk30Plus() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static final boolean isSdk31() {
        return Build.VERSION.SDK_INT >= 31;
    }

    public static final boolean isSdk33() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static final boolean isSdk33Extra() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static final boolean isSdk33Latest() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static final boolean isSdk33Plus() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static final boolean isSdk34() {
        return Build.VERSION.SDK_INT >= 34;
    }

    /**
     * Below API 31 it returns false without inspecting the URI. Otherwise it returns true when the
     * URI's string form starts with MediaStore.AUTHORITY_URI's string form, compared
     * case-sensitively.
     */
    public static final boolean isMediaStoreAuthorityUri(Uri uri) {
        if (isSdk31()) {
            String uriString = uri.toString();
            String authorityString = MediaStore.AUTHORITY_URI.toString();
            if (StringsKt.startsWith(uriString, authorityString, false)) {
                return true;
            }
        }
        return false;
    }
}
