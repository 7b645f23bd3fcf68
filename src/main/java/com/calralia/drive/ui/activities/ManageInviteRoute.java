package com.calralia.drive.ui.activities;

import animatedlist.BottomSheetController;

import P.l_2;
import P.o_2;

import c8.J_2;

import q8.q_2;

import r8.t_2;

import z2.j_2;

/**
 * Navigation destination for managing an existing invite.
 */
final class ManageInviteRoute extends t_2 implements q_2 {
    final ShareInviteActivity activity;
    final BottomSheetController $controller;

    ManageInviteRoute(ShareInviteActivity shareInviteActivity, BottomSheetController bottomSheetController) {
        super(3);
        this.activity = shareInviteActivity;
        this.$controller = bottomSheetController;
    }

    @Override
    public Object j(Object obj, Object obj2, Object obj3) {
        renderManageInvite((j_2) obj, (l_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }

    public final void renderManageInvite(j_2 entry, l_2 composer, int changed) {
        if (o_2.G()) {
            o_2.S(-235943209, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShareInviteActivity.kt:362)");
        }
        // Shares the same share data and search result source as the new-invite route, so both
        // show one state.
        ShareInviteActivity.manageInviteScreen(this.activity, ShareInviteActivity.getViewModel(this.activity).getShareData(), this.$controller, ShareInviteActivity.getViewModel(this.activity).getSearchResult(), composer, 4168);
        if (o_2.G()) {
            o_2.R();
        }
    }
}
