package com.calralia.drive.ui.activities;

import P.l_2;
import P.o_2;

import c8.J_2;

import q8.q_2;

import r8.t_2;

import z2.j_2;

/**
 * Navigation destination for editing the invite message.
 */
final class MessageRoute extends t_2 implements q_2 {
    final ShareInviteActivity activity;

    MessageRoute(ShareInviteActivity shareInviteActivity) {
        super(3);
        this.activity = shareInviteActivity;
    }

    @Override
    public Object j(Object obj, Object obj2, Object obj3) {
        renderMessage((j_2) obj, (l_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }

    public final void renderMessage(j_2 entry, l_2 composer, int changed) {
        if (o_2.G()) {
            o_2.S(2056712758, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShareInviteActivity.kt:369)");
        }
        // Passes the current message, which is also shown by the message row on the invite screen.
        ShareInviteActivity.messageScreen(this.activity, ShareInviteActivity.getViewModel(this.activity).getMessage(), composer, 64);
        if (o_2.G()) {
            o_2.R();
        }
    }
}
