package app.drive.migration;

import app.drive.SessionResetterKt;
import app.review.UpgradeRunner;
import drive.settings.DriveSettings;
import kotlin.jvm.functions.Function0;

/**
 * Upgrade migration step that sets the upgrade reset hint flag and resets the session.
 */
public final class UpgradeResetMigration extends UpgradeRunner.AuthStep {

    public static final UpgradeResetMigration INSTANCE = new UpgradeResetMigration();

    private UpgradeResetMigration() {
        // singleton
    }

    /**
     * Overrides run so the flag is set and the session reset regardless of login state; onLoggedIn
     * and onLoggedOut stay empty here.
     */
    @Override
    public void run(Function0 isLoggedIn) {
        resetUpgradeFlag();
    }

    @Override
    public void onLoggedIn() {
    }

    @Override
    public void onLoggedOut() {
    }

    private void resetUpgradeFlag() {
        // set the flag to trigger the upgrade reset hint
        DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mShowUpgradeReset", Boolean.TRUE, null);

        // Runs after the flag is written, so the hint is stored before the session is cleared.
        SessionResetterKt.reset(false, false);
    }
}
