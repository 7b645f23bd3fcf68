package com.calralia.drive.ui.activities;

import animatedlist.DialogConfig;
import animatedlist.DialogsKt;

import P.l_2;
import P.o_2;

import c8.J_2;

import q8.q_2;

import r8.t_2;

import z2.j_2;

/**
 * Terminal error destination: shows a message dialog whose action finishes the whole activity.
 */
final class CriticalErrorRoute extends t_2 implements q_2 {
    final ShareInviteActivity activity;

    CriticalErrorRoute(ShareInviteActivity shareInviteActivity) {
        super(3);
        this.activity = shareInviteActivity;
    }

    @Override
    public Object j(Object obj, Object obj2, Object obj3) {
        renderCriticalError((j_2) obj, (l_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }

    public final void renderCriticalError(j_2 entry, l_2 composer, int changed) {
        if (o_2.G()) {
            o_2.S(-1947909900, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShareInviteActivity.kt:375)");
        }
        DialogConfig.Factory factory = DialogConfig.factory;
        String title = this.activity.getString(2131951823);
        String message = this.activity.getString(2131952250);
        // Dismissing through the dialog action ends the activity, so there is no way back into the
        // flow from here.
        DialogsKt.MessageDialog(DialogConfig.Factory.create(factory, title, message, new FinishActivityAction(this.activity), null, null, 24, null), null, composer, 8, 2);
        if (o_2.G()) {
            o_2.R();
        }
    }
}
