package app.drive.migration;

import app.review.UpgradeRunner;
import drive.settings.DriveSettings;

/**
 * Upgrade migration step to delete legacy config entries with authentication ID and client token.
 */
public final class SessionCleanupMigration extends UpgradeRunner.AuthStep {

    public static final SessionCleanupMigration INSTANCE = new SessionCleanupMigration();

    private SessionCleanupMigration() {
        // singleton
    }

    @Override
    public void onLoggedIn() {
        // remove legacy keys
        DriveSettings driveSettings = DriveSettings.INSTANCE;
        // Removing an absent key is expected here, so running the step twice does no harm.
        driveSettings.removeKey("com.calralia.drive.model.security.SessionManager.mAuthId");
        driveSettings.removeKey("com.calralia.drive.model.security.SessionManager.mClientToken");
    }

    @Override
    public void onLoggedOut() {
    }
}
