/*
 * Shows an ImagesPermissionFragment inside an inflated LinearFrameBinding layout. The content view
 * is set first, so R.id.containerView exists before the fragment transaction is handed to
 * runIfLastActive as a callback.
 */
package com.calralia.drive.ui.activities;

import base.BaseActivity;

import com.calralia.drive.R;

import app.deeplink.ActiveCounterKt;
import app.preferences.ImagesPermissionFragment;
import app.ui.binding.LinearFrameBinding;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ImagesPermissionActivity extends BaseActivity {

    private LinearFrameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearFrameBinding binding = LinearFrameBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        // inflate's result already passed its null check, so this branch is not taken; the throw
        // only guards the field read.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setContentView(binding.getRoot());
        // The lambda returns Unit because the callee takes a Kotlin function. If runIfLastActive
        // does not call it, no fragment is added and the container stays empty.
        ActiveCounterKt.runIfLastActive(this, () -> {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
            // Added only on first creation; after recreation the restored fragment is kept.
            if (savedInstanceState == null) {
                beginTransaction.add(R.id.containerView, new ImagesPermissionFragment());
                beginTransaction.commit();
            }
            return Unit.INSTANCE;
        });
    }
}
