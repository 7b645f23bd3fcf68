package com.calralia.drive.ui.activities;

import P.l_2;
import P.o_2;

import c8.J_2;

import q8.q_2;

import r8.t_2;

import z2.j_2;
import z2.v_2;

/**
 * Navigation destination for editing custom permissions.
 */
final class CustomPermissionsRoute extends t_2 implements q_2 {
    final ShareInviteActivity activity;
    final v_2 $navController;

    CustomPermissionsRoute(ShareInviteActivity shareInviteActivity, v_2 navController) {
        super(3);
        this.activity = shareInviteActivity;
        this.$navController = navController;
    }

    @Override
    public Object j(Object obj, Object obj2, Object obj3) {
        renderCustomPermissions((j_2) obj, (l_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }

    public final void renderCustomPermissions(j_2 entry, l_2 composer, int changed) {
        if (o_2.G()) {
            o_2.S(1766368120, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShareInviteActivity.kt:356)");
        }
        // Permission state is read from the view model on each composition, not captured when the
        // route is built.
        ShareInviteActivity.customPermissionsScreen(this.activity, this.$navController, ShareInviteActivity.getViewModel(this.activity).getPermissionState(), composer, 584);
        if (o_2.G()) {
            o_2.R();
        }
    }
}
