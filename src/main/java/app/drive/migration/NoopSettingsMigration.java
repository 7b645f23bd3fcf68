/*
 * Upgrade step whose onLoggedIn and onLoggedOut both have empty bodies, so neither login state
 * changes any setting here.
 */
package app.drive.migration;

import app.review.UpgradeRunner;

/**
 * Empty, no-op settings migration.
 */
public final class NoopSettingsMigration extends UpgradeRunner.AuthStep {

    public static final NoopSettingsMigration INSTANCE = new NoopSettingsMigration();

    private NoopSettingsMigration() {
        // singleton
    }

    @Override
    public void onLoggedIn() {
    }

    @Override
    public void onLoggedOut() {
    }
}
