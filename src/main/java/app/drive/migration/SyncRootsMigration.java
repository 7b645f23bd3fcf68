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
        settings.putPreference("com.calralia.drive.model.Settings.mSyncPublicFiles",
                !settings.getBoolean("com.calralia.drive.io.rootids.excluded.public", false), null);
        settings.putPreference("com.calralia.drive.model.Settings.mSyncSharedFiles",
                !settings.getBoolean("com.calralia.drive.io.rootids.excluded.shared", false), null);
    }

    @Override
    public void onLoggedOut() {
    }
}
