package app.drive.migration;

import app.review.UpgradeRunner;
import drive.settings.DriveSettings;

/**
 * Upgrade migration step to adapt the "sync public/shared files" settings.
 */
public final class SyncRootsMigration extends UpgradeRunner.AuthStep {

    public static final SyncRootsMigration INSTANCE = new SyncRootsMigration();

    private SyncRootsMigration() {
        // singleton
    }

    @Override
    public void onLoggedIn() {
        // apply the inverted legacy excluded public and shared roots values as the new sync flags
        DriveSettings settings = DriveSettings.INSTANCE;
        DriveSettings.put$default(settings, "com.calralia.drive.model.Settings.mSyncPublicFiles",
                !DriveSettings.getBoolean$default(settings, "com.calralia.drive.io.rootids.excluded.public", false, 2, null), null, 4, null);
        DriveSettings.put$default(settings, "com.calralia.drive.model.Settings.mSyncSharedFiles",
                !DriveSettings.getBoolean$default(settings, "com.calralia.drive.io.rootids.excluded.shared", false, 2, null), null, 4, null);
    }

    @Override
    public void onLoggedOut() {
    }
}
