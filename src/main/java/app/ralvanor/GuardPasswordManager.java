/*
 * Stores one guard password in DriveSettings' secure storage with an expiry time in epoch
 * milliseconds, and returns it only while that time is still ahead. setPassword writes both values
 * and, for durations other than Yes, queues a delayed GuardPasswordRemoval job through
 * WorkManager. getPassword also clears an expired entry itself when read, so expiry holds even
 * before that job runs.
 */
package app.ralvanor;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.context.AppContext;

import com.calralia.drive.guard.GuardPasswordRemoval;

import java.util.concurrent.TimeUnit;

import logging.AppLogger;

import drive.settings.DriveSettings;

public final class GuardPasswordManager {
    public static final GuardPasswordManager instance = new GuardPasswordManager();

    private GuardPasswordManager() {
    }

    /**
     * Turns a duration into the absolute time after which the password counts as expired. None
     * gives 0, which is already past, so the next read clears it. Yes gives Long.MAX_VALUE, which
     * is never reached. Example: Minutes10 at now = 1,000,000 gives 1,000,000 + 600,000 =
     * 1,600,000.
     */
    private final long expiryTime(RememberDuration rememberDuration) {
        long expiry;
        switch (rememberDuration) {
            case None:
                expiry = 0;
                break;
            case Yes:
                expiry = Long.MAX_VALUE;
                break;
            default:
                expiry = System.currentTimeMillis() + (rememberDuration.getMinutes() * 60 * 1000);
                break;
        }
        return expiry;
    }

    private final void scheduleRemoval(long minutes) {
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.i("Guard password will be removed in " + minutes + " minutes");
        // The delay starts at enqueue, so the job runs no earlier than the given number of
        // minutes.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(GuardPasswordRemoval.class).setInitialDelay(minutes, TimeUnit.MINUTES).build();
        WorkManager.getInstance(AppContext.getAppContext()).enqueue(request);
    }

    public final String getPassword() {
        DriveSettings driveSettings = DriveSettings.INSTANCE;
        // A missing entry reads as -1, so no password is returned.
        long rememberUntil = driveSettings.getSecureLong("com.calralia.drive.model.Settings.mGuardRemember", -1L);
        if (rememberUntil == -1L) {
            return null;
        }
        if (rememberUntil < System.currentTimeMillis()) {
            // Both keys are removed here, so later reads take the -1 path straight away.
            instance.clearPassword();
            return null;
        }
        return driveSettings.getSecureString("com.calralia.drive.model.Settings.mGuardPassword", null);
    }

    public final void clearPassword() {
        AppLogger.INSTANCE.i("removing Guard password");
        DriveSettings driveSettings = DriveSettings.INSTANCE;
        driveSettings.removeValue("com.calralia.drive.model.Settings.mGuardPassword");
        driveSettings.removeValue("com.calralia.drive.model.Settings.mGuardRemember");
    }

    public final void setPassword(String password, RememberDuration duration) {
        DriveSettings driveSettings = DriveSettings.INSTANCE;
        driveSettings.putSecureValue("com.calralia.drive.model.Settings.mGuardPassword", password);
        driveSettings.putSecureValue("com.calralia.drive.model.Settings.mGuardRemember", expiryTime(duration));
        // Yes never expires, so no removal job is queued for it.
        if (duration != RememberDuration.Yes) {
            scheduleRemoval(duration.getMinutes());
        }
    }
}
