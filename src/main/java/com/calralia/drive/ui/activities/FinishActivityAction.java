package com.calralia.drive.ui.activities;

import c8.J_2;

import q8.a_2;

import r8.t_2;

/**
 * Closes the activity; used as the confirm action of the critical error dialog.
 */
final class FinishActivityAction extends t_2 implements a_2 {
    final ShareInviteActivity activity;

    FinishActivityAction(ShareInviteActivity shareInviteActivity) {
        super(0);
        this.activity = shareInviteActivity;
    }

    @Override
    public Object e() {
        finishActivity();
        return J_2.a;
    }

    public final void finishActivity() {
        this.activity.finish();
    }
}
