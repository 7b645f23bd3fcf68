/*
 * Locks the screen behind a biometric or device-credential prompt and finishes only when
 * authentication succeeds. onCreate attaches the LockViewModel, inflates the layout, wires the
 * action button and starts a prompt at once, and each tap on the button starts a fresh prompt. The
 * info view fades in when a prompt starts and fades out when the user cancels. Back presses are
 * swallowed, so only a successful authentication closes the activity.
 */
package com.calralia.drive.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import com.calralia.drive.R;

import java.util.concurrent.Executor;

import kotlin.Lazy;

import app.drive.TextAnimator;
import app.ui.binding.PreviewFooterBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import lock.LockViewModel;

public final class LockActivity extends AppCompatActivity {

    private PreviewFooterBinding binding;
    /**
     * Created on the first getViewModel call and scoped to this activity's ViewModelStore, so the
     * same instance survives configuration changes.
     */
    private final Lazy<LockViewModel> viewModel =
        new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LockViewModel.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory(),
            () -> getDefaultViewModelCreationExtras());

    public LockActivity() {
    }

    /**
     * Static accessor that the anonymous callback below uses to read the binding field.
     */
    public static final PreviewFooterBinding getBinding(LockActivity lockActivity) {
        return lockActivity.binding;
    }

    private LockViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    private static final void onAuthenticateClick(LockActivity lockActivity, View view) {
        Intrinsics.checkNotNullParameter(lockActivity, "this$0");
        lockActivity.startAuthentication();
    }

    private void startAuthentication() {
        PreviewFooterBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        Intrinsics.checkNotNullExpressionValue(binding.contentLayout, "info");
        // default argument mask 4: onEnd takes its default value
        TextAnimator.fadeIn$default(binding.contentLayout, 120L, null, 4, null);
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(getString(R.string.login_authentication));
        // BIOMETRIC_WEAK | DEVICE_CREDENTIAL
        builder.setAllowedAuthenticators(33023);
        BiometricPrompt.PromptInfo promptInfo = builder.build();
        Intrinsics.checkNotNullExpressionValue(promptInfo, "build(...)");
        // Its methods run on the main executor passed to BiometricPrompt below, so they can touch
        // views directly.
        BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errCode, CharSequence errString) {
                Intrinsics.checkNotNullParameter(errString, "errString");
                super.onAuthenticationError(errCode, errString);
                // 10: the user cancelled the prompt
                if (errCode == 10) {
                    // Only a cancel hides the info view again; other errors leave it shown and the
                    // activity stays open.
                    PreviewFooterBinding binding = LockActivity.getBinding(LockActivity.this);
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }
                    Intrinsics.checkNotNullExpressionValue(binding.contentLayout, "info");
                    TextAnimator.fadeOut$default(binding.contentLayout, 0L, 0.0F, null, 14, null);
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                // Success is the only path that closes this activity.
                LockActivity.this.finish();
            }
        };
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        // A new BiometricPrompt is built on every call, bound to this activity and the callback
        // above.
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, mainExecutor, authenticationCallback);
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Empty override with no super call, so the back button neither finishes the activity nor
     * dismisses the lock.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getViewModel creates the view model here on first access, before the layout exists.
        getViewModel().attach(this);
        PreviewFooterBinding binding = PreviewFooterBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.getRoot());
        binding.actionButton.setOnClickListener((view) -> {
            onAuthenticateClick(LockActivity.this,view);
        });
        // Must be assigned before startAuthentication, which reads the field and throws if it is
        // still null.
        this.binding = binding;
        startAuthentication();
    }
}
