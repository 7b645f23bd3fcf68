/*
 * Checks whether Google Play services can be used and publishes the result through one shared
 * LiveData, where null means usable or not fixable. getUnavailability turns the availability code
 * into a PlayServicesUnavailable with a fix kind, dialog texts and a resolution intent. When the
 * published value changes from a problem to null, the stored result is reset to 0 and Firebase
 * messaging auto-init is turned on after a delay. On dismissal the dialog stores the code it
 * showed, and resultChanged compares against that code so the same problem is not reported as new.
 */
package app.drive;

import com.calralia.drive.R;
import android.content.Intent;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

import com.google.android.gms.common.GoogleApiAvailability;
import app.context.AppContext;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import drive.settings.DriveSettings;
import logging.AppLogger;
import kotlin.jvm.functions.Function0;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public abstract class PlayServicesUtils {
    // Enables Firebase auto-init after a delay of one second
    private static final Function0 enableMessagingTask = () -> HandlerUtils.postDelayedMain(1000L, () -> {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.setAutoInitEnabled(true);
        return Unit.INSTANCE;
    });
    /**
     * Shared by all callers of getPlayServicesAvailability; its value starts as null.
     */
    private static final MutableLiveData availability = new MutableLiveData();

    private static final PlayServicesUnavailable getUnavailability() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int code = apiAvailability.isGooglePlayServicesAvailable(AppContext.getContext());
        PlayServicesUnavailable unavailable = null;
        // Code 0 means services can be used.
        if (code == 0) {
            return null;
        }
        PlayServicesUnavailable.Resolution resolution = toResolution(code);
        // Codes without a fix are only logged and reported as null, the same as usable.
        if (resolution == null) {
            AppLogger.INSTANCE.warn("Play services are permanently not available: " + code);
            return null;
        }
        AppLogger.INSTANCE.warn("play services are not available: " + code);
        PlayServicesUnavailable.Resources resources = resourcesFor(resolution);
        Intent intent = apiAvailability.getErrorResolutionIntent(code);
        // Also null when the platform offers no resolution intent for the code.
        return intent != null ? new PlayServicesUnavailable(code, resources, intent) : unavailable;
    }

    // 1: service missing, 2: update required, 3: service disabled
    private static final PlayServicesUnavailable.Resolution toResolution(int code) {
        return code != 1 ? code != 2 ? code != 3 ? null
                : PlayServicesUnavailable.Resolution.ENABLE
                : PlayServicesUnavailable.Resolution.UPDATE
                : PlayServicesUnavailable.Resolution.INSTALL;
    }

    private static final PlayServicesUnavailable.Resources resourcesFor(PlayServicesUnavailable.Resolution resolution) {
        PlayServicesUnavailable.Resources resources;
        switch (resolution) {
            case ENABLE:
                resources = new PlayServicesUnavailable.Resources(R.string.play_services_disabled_title,
                        R.string.play_services_disabled_message, R.string.action_update);
                break;
            case INSTALL:
                resources = new PlayServicesUnavailable.Resources(R.string.install_play_services_title,
                        R.string.install_play_services_message, R.string.action_install);
                break;
            case UPDATE:
                resources = new PlayServicesUnavailable.Resources(R.string.update_play_services_title,
                        R.string.update_play_services_message, R.string.action_update);
                break;
            default:
                // Cannot be reached while Resolution has only these three constants.
                throw new NoWhenBranchMatchedException();
        }
        return resources;
    }

    private static final void onServicesAvailable() {
        AppLogger.INSTANCE.warn("play services were made available");
        // Resetting the stored code to 0 makes a later problem code differ from it, so
        // resultChanged reports true again.
        DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mPlayServicesResult", 0,
                null);
        enableMessagingTask.invoke();
    }

    public static final boolean resultChanged(PlayServicesUnavailable unavailable) {
        // -1 is used when no code has been stored yet, so the first problem always counts as
        // changed. Example: stored 2 and current code 2 gives false.
        return DriveSettings.INSTANCE.getInt("com.calralia.drive.model.Settings.mPlayServicesResult", -1)
                != unavailable.getCode();
    }

    public static final AlertDialog showUnavailableDialog(AppCompatActivity activity, PlayServicesUnavailable unavailable) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(unavailable.getResources().getTitleId());
        builder.setMessage(unavailable.getResources().getMessageId());
        builder.setPositiveButton(unavailable.getResources().getActionId(),
                (dialog, which) -> activity.startActivity(unavailable.getIntent()));
        // Stores the code on any dismissal, including after the action button, which marks this
        // problem as already shown.
        builder.setOnDismissListener(dialog -> DriveSettings.INSTANCE.putPreference(
                "com.calralia.drive.model.Settings.mPlayServicesResult", unavailable.getCode(), null));
        AlertDialog dialog = builder.create();
        // Outside taps do not close the dialog, and the window gets tapjacking protection when it
        // exists.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            ContextUtils.protectFromTapjacking(window);
        }
        dialog.show();
        return dialog;
    }

    public static final LiveData<PlayServicesUnavailable> getPlayServicesAvailability() {
        PlayServicesUnavailable unavailable = getUnavailability();
        MutableLiveData availability = PlayServicesUtils.availability;
        // Fires onServicesAvailable only when the value changes from a problem to null; since the
        // value starts as null, a first check that finds services usable does not fire it.
        if (!Objects.equals(availability.getValue(), unavailable) && unavailable == null) {
            onServicesAvailable();
        }
        // setValue publishes on the calling thread, and LiveData requires that to be the main
        // thread.
        availability.setValue(unavailable);
        return availability;
    }
}
