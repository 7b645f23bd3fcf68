/*
 * Brings stored app preferences up to date in two passes. upgrade first runs the default steps
 * when the stored app version code differs from the built-in one. It then runs the incremental
 * steps from the stored preferences version up to one more than their count, and records that
 * version. Each step runs its logged-in or logged-out branch using the check the subclass
 * supplies.
 */
package app.review;

import logging.AppLogger;

import drive.settings.DriveSettings;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UpgradeRunner {
    public static final Companion Companion = new Companion(null);
    public static final int CURRENT_VERSION = 8;
    private final List<? extends AuthStep> defaultUpgrades;
    /**
     * Ordered by the version they upgrade from; their count fixes the target version.
     */
    private final List<? extends AuthStep> incrementalUpgrades;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    protected abstract Function0<Boolean> getLoggedInCheck();

    // Runs the branch matching whether a user is logged in.
    public static abstract class AuthStep {
        public abstract void onLoggedIn();

        public abstract void onLoggedOut();

        public void run(Function0<Boolean> isLoggedIn) {
            Intrinsics.checkNotNullParameter(isLoggedIn, "isLoggedIn");
            if (((Boolean) isLoggedIn.invoke()).booleanValue()) {
                onLoggedIn();
            } else {
                onLoggedOut();
            }
        }
    }

    public UpgradeRunner(List<? extends AuthStep> defaultUpgrades, List<? extends AuthStep> incrementalUpgrades) {
        Intrinsics.checkNotNullParameter(defaultUpgrades, "defaultUpgrades");
        Intrinsics.checkNotNullParameter(incrementalUpgrades, "incrementalUpgrades");
        this.defaultUpgrades = defaultUpgrades;
        this.incrementalUpgrades = incrementalUpgrades;
    }

    private final int getStoredVersion() {
        return DriveSettings.INSTANCE.getInt("com.calralia.drive.model.Settings.mPreferencesVersion", 0);
    }

    private final int getTargetVersion() {
        return this.incrementalUpgrades.size() + 1;
    }

    private final boolean isAppVersionOutdated() {
        // An absent key reads as -1, so any stored value other than the constant, including a
        // missing one, counts as outdated.
        return DriveSettings.INSTANCE.getInt("com.calralia.drive.model.Settings.mAppVersionCode", -1) != 9151576;
    }

    private final void runUpgradeList(List<? extends AuthStep> list) {
        for (AuthStep authStep : list) {
            authStep.run(getLoggedInCheck());
        }
    }

    public final void upgrade() {
        if (isAppVersionOutdated()) {
            // The constant is stored here, so the default steps run once per change of the stored
            // code rather than on every start.
            DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mAppVersionCode", 9151576, null);
            runUpgradeList(this.defaultUpgrades);
        }
        int storedVersion = getStoredVersion();
        int targetVersion = getTargetVersion();
        // Version 0 means no version was ever stored, so a fresh install only records the target
        // and runs no incremental steps.
        if (storedVersion == 0) {
            AppLogger.INSTANCE.i("fresh installation, skipping upgrade");
            DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mPreferencesVersion", targetVersion, null);
            return;
        }
        upgradeFrom(storedVersion, targetVersion, this.incrementalUpgrades);
        // This is written only after upgradeFrom returns, so if it throws, the stored version is
        // kept and the next upgrade call tries again.
        DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mPreferencesVersion", targetVersion, null);
    }

    // The upgrade at index k moves the preferences from version k + 1 to k + 2.
    public final void upgradeFrom(int fromVersion, int toVersion, List<? extends AuthStep> upgrades) {
        Intrinsics.checkNotNullParameter(upgrades, "upgrades");
        if (fromVersion != toVersion) {
            // upgrade never passes 0 here because it returns earlier; other callers get the whole
            // list.
            if (fromVersion == 0) {
                AppLogger.INSTANCE.i("upgrade from unknown version, upgrading from 0 to " + toVersion);
                runUpgradeList(upgrades);
                return;
            }
            // From 3 to 15 this runs subList(2, 14), indexes 2 through 13; a stored version above
            // the target makes subList reject the range.
            int fromIndex = fromVersion - 1;
            int toIndex = toVersion - 1;
            // The end index may not exceed the list size; upgrade passes size + 1, so toIndex
            // equals the size and the check passes.
            if (upgrades.size() >= toIndex) {
                AppLogger.INSTANCE.i("upgrading from " + fromVersion + " to " + toVersion);
                runUpgradeList(upgrades.subList(fromIndex, toIndex));
                return;
            }
            throw new IllegalStateException("upgrade methods missing, for upgrade from " + fromVersion + " to " + toVersion);
        }
    }
}
