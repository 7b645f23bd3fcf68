package app.drive.migration;

import android.accounts.Account;
import android.accounts.AccountManager;

import logging.AppLogger;
import app.context.AppContext;
import app.review.UpgradeRunner;
import drive.settings.DriveSettings;
import session.AccountAuthorityHolder;
import session.LoginRequest;
import session.CredentialCipher;
import session.SessionHolder;

/**
 * Upgrade migration step to move credentials from an existing system account to the internal
 * authenticator credentials setting.
 */
public final class AccountManagerMigration extends UpgradeRunner.AuthStep {

    public static final AccountManagerMigration INSTANCE = new AccountManagerMigration();

    private AccountManagerMigration() {
        // singleton
    }

    /**
     * Works only when a login is stored; with no login the step does nothing and the system
     * account is kept.
     */
    @Override
    public void onLoggedIn() {
        try {
            // migrate the system account credentials if a login is known
            String login = SessionHolder.INSTANCE.getAccountName();
            if (null != login) {
                AccountAuthorityHolder accountConfig = AccountAuthorityHolder.getInstance();
                // The account is identified by login and configured type, which must match how the
                // legacy account was created.
                Account account = new Account(login, accountConfig.getAuthority());
                AccountManager accountManager = AccountManager.get(AppContext.get());
                String encrypted = accountManager.getPassword(account);
                String password = CredentialCipher.INSTANCE.decrypt(encrypted, login);
                LoginRequest credentials = new LoginRequest(login, password);
                DriveSettings.INSTANCE.setCredentials(credentials);
                // delete the legacy account
                accountManager.removeAccountExplicitly(account);
            }
        } catch (Throwable e) {
            // fallback: just log and continue
            AppLogger.INSTANCE.warn(e, "Account manager migration failed, re-login is required");
        }
    }

    @Override
    public void onLoggedOut() {
    }
}
