/*
 * Upgrade step that writes false to the media-location access preference whether or not a user is
 * logged in, because both callbacks store the same value.
 */
package app.drive.migration;

import app.review.UpgradeRunner;
import drive.settings.DriveSettings;

/**
 * Upgrade migration step that resets the media location access flag.
 */
public final class MediaLocationMigration extends UpgradeRunner.AuthStep {

    public static final MediaLocationMigration INSTANCE = new MediaLocationMigration();

    private MediaLocationMigration() {
        // singleton
    }

    @Override
    public void onLoggedIn() {
        // The third argument is null here and in onLoggedOut, so both branches store the
        // preference identically.
        DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mAccessMediaLocation", Boolean.FALSE, null);
    }

    @Override
    public void onLoggedOut() {
        DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mAccessMediaLocation", Boolean.FALSE, null);
    }
}
