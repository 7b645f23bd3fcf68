package com.calralia.drive.ui.activities;

import animatedlist.BottomSheetController;

import P.l_2;
import P.o_2;

import c8.J_2;

import q8.q_2;

import r8.t_2;

import z2.j_2;
import z2.v_2;

/**
 * Navigation destination for the new-invite screen.
 */
final class NewInviteRoute extends t_2 implements q_2 {
    final ShareInviteActivity activity;
    final BottomSheetController $controller;
    final v_2 $navController;

    NewInviteRoute(ShareInviteActivity shareInviteActivity, v_2 navController, BottomSheetController bottomSheetController) {
        super(3);
        this.activity = shareInviteActivity;
        this.$navController = navController;
        this.$controller = bottomSheetController;
    }

    @Override
    public Object j(Object obj, Object obj2, Object obj3) {
        renderNewInvite((j_2) obj, (l_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }

    public final void renderNewInvite(j_2 entry, l_2 composer, int changed) {
        if (o_2.G()) {
            o_2.S(-526287847, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShareInviteActivity.kt:345)");
        }
        // Every input is read fresh from the view model each time this recomposes, so it always
        // shows the current header, share data, contacts, message and search result.
        ShareInviteActivity.newInviteScreen(this.activity, this.$navController, ShareInviteActivity.getViewModel(this.activity).getHeader(), ShareInviteActivity.getViewModel(this.activity).getShareData(), ShareInviteActivity.getViewModel(this.activity).getContacts(), ShareInviteActivity.getViewModel(this.activity).getMessage(), this.$controller, ShareInviteActivity.getViewModel(this.activity).getSearchResult(), composer, 17039944);
        if (o_2.G()) {
            o_2.R();
        }
    }
}
