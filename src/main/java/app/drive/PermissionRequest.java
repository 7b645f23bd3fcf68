/*
 * Wraps one runtime permission request for an activity. request() reports GRANTED at once through
 * the action callback when the permission is already held; otherwise it shows an optional
 * rationale dialog or launches the system prompt. The launcher is built first by makeLauncher with
 * a supplier that later returns the request, because the request's constructor takes that
 * launcher. When the system answers, onPermissionResult recomputes the status from the current
 * permission state and the launch time, passes it to the action and logs it. showSettingsRationale
 * covers the permanent case by sending the user to the app settings.
 */
package app.drive;

import com.calralia.drive.R;
import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.context.AppContext;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import logging.AppLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class PermissionRequest {
    public static final Companion Companion = new Companion();
    /**
     * Set when the system dialog is launched and cleared once the result is checked; when it is
     * null at checkStatus, only the platform rationale answer is used.
     */
    private Long requestedAt;
    /**
     * Set once the custom rationale has been shown, so shouldShowRationale returns false
     * afterwards and later request() calls go straight to the system prompt; this instance never
     * resets it.
     */
    private boolean rationaleShown;
    private final Activity activity;
    private final String permission;
    private final ActivityResultLauncher launcher;
    /**
     * Called with this request and the resulting Status: on an immediate grant, when the rationale
     * is cancelled, and after each system result.
     */
    private final Function2 action;
    private final Integer rationaleResId;

    public PermissionRequest(Activity activity, String permission, ActivityResultLauncher launcher, Function2 action,
            Integer rationaleResId) {
        this.activity = activity;
        this.permission = permission;
        this.launcher = launcher;
        this.action = action;
        this.rationaleResId = rationaleResId;
    }

    /**
     * Order matters: isPermanentlyDenied runs first and consumes requestedAt, and its answer wins
     * over the granted check, though it can only be true while the permission is not held.
     */
    private final Status checkStatus() {
        return isPermanentlyDenied() ? Status.PERMANENTLY_DENIED
                : Companion.isGranted(permission) ? Status.GRANTED : Status.DENIED;
    }

    // Permanently denied when the answer came back within 200 ms or no rationale would be shown
    private final boolean isPermanentlyDenied() {
        long now = System.currentTimeMillis();
        // A null timestamp counts as having waited, so only the rationale answer decides. Example:
        // launched at 1000 ms and answered at 1150 ms gives 150, not above 200, so a missing
        // permission is reported as permanently denied.
        boolean waitedLongEnough = requestedAt == null || now - requestedAt > 200L;
        boolean permanentlyDenied = !Companion.isGranted(permission) && (!waitedLongEnough
                || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission));
        // Cleared on every check, so a stale launch time cannot affect a later check.
        requestedAt = null;
        return permanentlyDenied;
    }

    private final void requestPermission() {
        launcher.launch(permission);
        // Recorded right after launching, so isPermanentlyDenied can measure how fast the answer
        // came back.
        requestedAt = System.currentTimeMillis();
    }

    private final boolean shouldShowRationale() {
        // Requires a rationale resource and no earlier rationale in this instance. The platform
        // must also say that a rationale is appropriate.
        return rationaleResId != null && !rationaleShown
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    private final void showRationale() {
        Integer resId = rationaleResId;
        if (resId == null) {
            return;
        }
        rationaleShown = true;
        // The rationale string is formatted with the app name as its single argument.
        String message = activity.getString(resId.intValue(), activity.getString(R.string.app_name));
        // OK launches the system prompt. Cancel reports DENIED to the action without launching, so
        // no result callback follows.
        new MaterialAlertDialogBuilder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requestPermission())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> action.invoke(this, Status.DENIED))
                .show();
    }

    public final void request() {
        if (Companion.isGranted(permission)) {
            action.invoke(this, Status.GRANTED);
        } else if (shouldShowRationale()) {
            showRationale();
        } else {
            requestPermission();
        }
    }

    /**
     * Returns whether the rationale dialog was shown, so callers can skip their own handling in
     * that case.
     */
    public final boolean showRationaleIfNeeded() {
        boolean shouldShow = shouldShowRationale();
        if (shouldShow) {
            showRationale();
        }
        return shouldShow;
    }

    public final void showSettingsRationale() {
        // The message embeds the readable permission description from getPermissionMessage.
        Object[] args = {Companion.getPermissionMessage(permission)};
        String message = activity.getResources().getString(R.string.dialog_permission_rationale, args);
        new MaterialAlertDialogBuilder(activity).setMessage(message)
                .setPositiveButton(R.string.action_settings, (dialog, which) -> {
                    ShareIntentsKt.openAppSettings(activity);
                    dialog.dismiss();
                })
                .setNegativeButton(2131952306, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Static form of Companion.isGranted, for Kotlin callers. */
    public static boolean isGranted(String permission) {
        return Companion.isGranted(permission);
    }

    /** Static form of Companion.getPermissionMessage, for Kotlin callers. */
    public static String getPermissionMessage(String permission) {
        return Companion.getPermissionMessage(permission);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The Boolean from the system is ignored; the status is recomputed from the actual
         * permission state and timing. getPermission is called on each result, so it must return
         * the request whose launcher fired.
         */
        private static final void onPermissionResult(Function0 getPermission, Boolean result) {
            PermissionRequest request = (PermissionRequest) getPermission.invoke();
            Status status = request.checkStatus();
            request.action.invoke(request, status);
            // Permanent is tested before denied because isDenied is also true for
            // PERMANENTLY_DENIED.
            if (status.isPermanent()) {
                AppLogger.INSTANCE.info("permission " + request.permission + " permanently denied");
            } else if (status.isDenied()) {
                AppLogger.INSTANCE.info("permission " + request.permission + " denied");
            } else if (status.isGrantedStatus()) {
                AppLogger.INSTANCE.info("permission " + request.permission + " granted");
            }
        }

        /**
         * Called before the request is built, since the request's constructor takes the returned
         * launcher; the supplier bridges that order.
         */
        public final ActivityResultLauncher makeLauncher(ActivityResultCaller caller, Function0 getPermission) {
            return caller.registerForActivityResult(new RequestPermission(),
                    result -> onPermissionResult(getPermission, (Boolean) result));
        }

        /**
         * Maps a permission name to a readable string resource; READ_MEDIA_IMAGES and
         * READ_MEDIA_VIDEO share one.
         */
        public final String getPermissionMessage(String permission) {
            Integer messageId;
            switch (permission) {
                case "android.permission.POST_NOTIFICATIONS":
                    messageId = R.string.chat_error_files_notification;
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                    messageId = R.string.element_files;
                    break;
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO":
                    messageId = R.string.element_pictures;
                    break;
                case "android.permission.CAMERA":
                    messageId = R.string.doc_camera_error;
                    break;
                case "android.permission.READ_MEDIA_AUDIO":
                    messageId = R.string.doc_audio_error;
                    break;
                case "android.permission.READ_CONTACTS":
                    messageId = R.string.stringPermissionContacts;
                    break;
                default:
                    messageId = null;
                    break;
            }
            // Unlisted permissions, or a null lookup, fall back to the raw permission name.
            // Example: android.permission.RECORD_AUDIO is not listed, so it comes back unchanged.
            if (messageId != null) {
                String message = AppContext.getContext().getString(messageId.intValue());
                if (message != null) {
                    permission = message;
                }
            }
            return permission;
        }

        public final boolean isGranted(String permission) {
            // 0 is the platform's PERMISSION_GRANTED value; the check uses the application
            // context, not the activity.
            return ContextCompat.checkSelfPermission(AppContext.getContext(), permission) == 0;
        }
    }

    public enum Status {
        GRANTED,
        DENIED,
        PERMANENTLY_DENIED;

        /**
         * True for both DENIED and PERMANENTLY_DENIED.
         */
        public final boolean isDenied() {
            return isPermanent() || this == DENIED;
        }

        public final boolean isGrantedStatus() {
            return this == GRANTED;
        }

        public final boolean isPermanent() {
            return this == PERMANENTLY_DENIED;
        }
    }

    /** Static form of {@link Companion#makeLauncher}, as Kotlin callers write it. */
    public static ActivityResultLauncher makeLauncher(ActivityResultCaller caller, Function0 getPermission) {
        return Companion.makeLauncher(caller, getPermission);
    }
}
