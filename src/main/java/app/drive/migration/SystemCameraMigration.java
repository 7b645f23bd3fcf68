package app.drive.migration;

import app.drive.ShareIntentsKt;
import app.review.UpgradeRunner;
import drive.settings.DriveSettings;

/**
 * Upgrade migration step that refreshes the recent time stamp and the system camera setting.
 */
public final class SystemCameraMigration extends UpgradeRunner.AuthStep {

    public static final SystemCameraMigration INSTANCE = new SystemCameraMigration();

    private SystemCameraMigration() {
        // singleton
    }

    @Override
    public void onLoggedIn() {
        DriveSettings driveSettings = DriveSettings.INSTANCE;
        // Refreshes the recent time stamp, which RecentItemFilter uses as the lower bound for
        // recent entries.
        driveSettings.updateRecentSince();
        // Stored from the current device capability instead of keeping an earlier value.
        driveSettings.putPreference("com.calralia.drive.model.Settings.mUseSystemCamera", ShareIntentsKt.canCaptureImage(), null);
    }

    @Override
    public void onLoggedOut() {
    }
}
