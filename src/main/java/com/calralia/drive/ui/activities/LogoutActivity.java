/*
 * Runs a logout behind a progress layout. Launcher builds an intent that carries a parcelable
 * Config holding the clearData flag. onCreate reads that extra and fails if it is missing, then
 * calls SyncScheduler.runNoOp and asks the LogoutViewModel to log out or re-login with the flag.
 * While alive, the activity is registered with the default EventBus; on a LogoutEvent it opens the
 * start screen and finishes. Back presses only show a snackbar.
 */
package com.calralia.drive.ui.activities;

import app.deeplink.SnackbarUtilsKt;
import app.drive.ShareIntentsKt;
import app.fileversions.LogoutViewModel;
import app.ui.binding.CircularProgressBinding;

import events.LogoutEvent;

import kotlin.Lazy;

import com.calralia.drive.R;
import com.calralia.drive.sync.SyncScheduler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LogoutActivity extends AppCompatActivity {

    private CircularProgressBinding binding;
    /**
     * Set once in onCreate from the intent extra; startLogout throws if it reads the field before
     * then.
     */
    private Config config;

    /**
     * Static entry point for callers. Its public constructor ignores the marker argument and
     * delegates to the private one.
     */
    public static final Launcher LAUNCHER = new Launcher(null);
    private final Lazy<LogoutViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LogoutViewModel.class),
        () -> getViewModelStore(),
        () -> getDefaultViewModelProviderFactory(),
        () -> getDefaultViewModelCreationExtras());

    private final void startLogout() {
        SyncScheduler.runNoOp();
        LogoutViewModel viewModel = getViewModel();
        Config config = this.config;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            config = null;
        }
        viewModel.logoutOrRelogin(config.isClearData());
    }

    public final LogoutViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    /**
     * Does not call super, so back presses never leave the screen. Each one only shows the
     * file_save_error string in a snackbar anchored on the root layout.
     */
    @Override
    public  void onBackPressed() {
        String message = getString(R.string.file_save_error);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        CircularProgressBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        FrameLayout frameLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
        // default argument mask 24: the last two arguments take their default values
        SnackbarUtilsKt.makeSnackbarWithDefaults(frameLayout, 0, message, null, 0, 24, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the window is created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Registered before the logout starts, so a LogoutEvent posted during the logout reaches
        // this activity; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        CircularProgressBinding binding = CircularProgressBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setContentView(binding.getRoot());
        // The key must match the one Launcher.launch writes. Starting this activity without going
        // through Launcher ends in the exception below.
        Config config = getIntent().getParcelableExtra("EXTRA_CONFIG");
        if (config == null) {
            throw new IllegalArgumentException("config is not set");
        }
        this.config = config;
        // Runs on every onCreate, including recreation after a configuration change, because
        // nothing checks savedInstanceState.
        startLogout();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogoutEvent(LogoutEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Delivered on the main thread, as the Subscribe annotation sets, so it can start an
        // activity and finish directly.
        startActivity(ShareIntentsKt.createStartIntent(this));
        finish();
    }

    /**
     * Carries the clearData flag through the intent as a single int, 1 for true and 0 for false;
     * createFromParcel treats any non-zero value as true.
     */
    public static class Config implements Parcelable {
        public static final Parcelable.Creator<Config> CREATOR = new ConfigCreator();

        private final boolean clearData;

        public Config(boolean clearData) {
            this.clearData = clearData;
        }

        public final boolean isClearData() {
            return this.clearData;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.clearData ? 1 : 0);
        }

        public static final class ConfigCreator implements Parcelable.Creator<Config> {
            @Override
            public Config createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Config(parcel.readInt() != 0);
            }

            @Override
            public Config[] newArray(int i) {
                // Array factory required by Parcelable.Creator; every entry starts out null.
                return new Config[i];
            }
        }
    }

    public static final class Launcher {

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Example: startClearingData(ctx) builds Config(true), stores it under EXTRA_CONFIG and
         * starts LogoutActivity from ctx.
         */
        private void launch(Context context, boolean clearData) {
            Config config = new Config(clearData);
            Intent intent = new Intent(context, LogoutActivity.class);
            intent.putExtra("EXTRA_CONFIG", config);
            context.startActivity(intent);
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            launch(context, false);
        }

        public final void startClearingData(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            launch(context, true);
        }

        private Launcher() {
        }
    }
}
