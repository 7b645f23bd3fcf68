/*
 * Thin wrappers that forward package queries to the PackageManager of the held Context. Each
 * method looks up the PackageManager again on every call and passes its arguments through
 * unchanged, so any NameNotFoundException reaches the caller. No results are cached, and no method
 * depends on another being called first.
 */
package app.instantapps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Size;

public class PackageHelper {

    /**
     * Every query runs through this Context's PackageManager, so results are those visible to the
     * package that owns this context.
     */
    protected final Context context;

    public PackageHelper(final Context context) {
        this.context = context;
    }

    /**
     * @see PackageManager#checkPermission
     */
    @CheckResult
    public int checkPermission2(@NonNull @Size(min = 1) String permName, @NonNull @Size(min = 1) String pkgName) {
        return context.getPackageManager().checkPermission(permName, pkgName);
    }

    /**
     * @see PackageManager#getApplicationInfo
     */
    @CheckResult
    @NonNull
    public ApplicationInfo getApplicationInfo2(@NonNull @Size(min = 1) String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * @see PackageManager#getApplicationLabel
     */
    @CheckResult
    @NonNull
    public CharSequence getApplicationLabel2(@NonNull @Size(min = 1) String packageName) throws PackageManager.NameNotFoundException {
        // Fetches ApplicationInfo with flags 0 first and then asks for its label, so an unknown
        // package fails with NameNotFoundException before any label lookup.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    /**
     * @see PackageManager#getPackageInfo
     */
    @CheckResult
    @NonNull
    public PackageInfo getPackageInfo2(@NonNull @Size(min = 1) String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
