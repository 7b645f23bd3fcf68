/*
 * Configures UpgradeRunner with this app's steps. There is one step for each change of the stored
 * app version code, and an ordered list of fourteen version steps. Every step picks its branch by
 * whether a session is logged in.
 */
package app.review;

import app.drive.migration.AccountManagerMigration;
import app.drive.migration.MediaLocationMigration;
import app.drive.migration.NoopSettingsMigration;
import app.drive.migration.PendingItemsFlusher;
import app.drive.migration.PhotostreamMigration;
import app.drive.migration.ServerUrlMigration;
import app.drive.migration.SessionCleanupMigration;
import app.drive.migration.SyncRootsMigration;
import app.drive.migration.SystemCameraMigration;
import app.drive.migration.UpgradeResetMigration;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import session.SessionHolder;

public final class DefaultUpgrades extends UpgradeRunner {
    public static final DefaultUpgrades INSTANCE = new DefaultUpgrades();
    /**
     * The runner fetches this once per step, and each call reads the session anew, so a step that
     * changes the session changes the branch taken by later steps.
     */
    private static final Function0<Boolean> loggedInCheck = IsLoggedInCheck.INSTANCE;

    static final class IsLoggedInCheck extends Lambda<Boolean> implements Function0<Boolean> {
        public static final IsLoggedInCheck INSTANCE = new IsLoggedInCheck();

        IsLoggedInCheck() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            return Boolean.valueOf(SessionHolder.INSTANCE.isLoggedIn());
        }
    }

    private DefaultUpgrades() {
        // Position in the second list decides which stored versions a step runs for. With fourteen
        // entries the target is 15, so UpgradeResetMigration at index 6 runs only when the stored
        // version is 7 or lower.
        super(CollectionsKt.listOf(ServerUrlMigration.INSTANCE), CollectionsKt.listOf(NoopSettingsMigration.INSTANCE, NoopSettingsMigration.INSTANCE, NoopSettingsMigration.INSTANCE, NoopSettingsMigration.INSTANCE, NoopSettingsMigration.INSTANCE, NoopSettingsMigration.INSTANCE, UpgradeResetMigration.INSTANCE, PhotostreamMigration.INSTANCE, SystemCameraMigration.INSTANCE, AccountManagerMigration.INSTANCE, SessionCleanupMigration.INSTANCE, MediaLocationMigration.INSTANCE, SyncRootsMigration.INSTANCE, PendingItemsFlusher.INSTANCE));
    }

    @Override
    protected Function0<Boolean> getLoggedInCheck() {
        return loggedInCheck;
    }
}
