/*
 * Zero-argument callback that closes the captured activity when invoked; the critical-error dialog
 * uses it as its action.
 */
package com.calralia.drive.ui.activities;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class FinishActivityAction extends Lambda implements Function0 {
    final ShareInviteActivity activity;

    FinishActivityAction(ShareInviteActivity shareInviteActivity) {
        super(0);
        this.activity = shareInviteActivity;
    }

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity() {
        this.activity.finish();
    }
}
