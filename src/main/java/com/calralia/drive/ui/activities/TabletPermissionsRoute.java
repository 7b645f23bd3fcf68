package com.calralia.drive.ui.activities;

import P.l_2;
import P.o_2;

import app.invite.InviteAction;

import c8.J_2;

import q8.q_2;

import r8.t_2;

import z2.j_2;

/**
 * Navigation destination for permissions on tablets.
 */
final class TabletPermissionsRoute extends t_2 implements q_2 {
    final InviteAction $action;
    final ShareInviteActivity activity;

    TabletPermissionsRoute(ShareInviteActivity shareInviteActivity, InviteAction inviteAction) {
        super(3);
        this.activity = shareInviteActivity;
        this.$action = inviteAction;
    }

    @Override
    public Object j(Object obj, Object obj2, Object obj3) {
        renderTabletPermissions((j_2) obj, (l_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }

    public final void renderTabletPermissions(j_2 entry, l_2 composer, int changed) {
        if (o_2.G()) {
            o_2.S(54401429, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShareInviteActivity.kt:372)");
        }
        // Only this route and the nav host receive the invite action; the other routes read state
        // from the view model.
        ShareInviteActivity.tabletPermissionsScreen(this.activity, ShareInviteActivity.getViewModel(this.activity).getPermissionState(), this.$action, composer, 520);
        if (o_2.G()) {
            o_2.R();
        }
    }
}
