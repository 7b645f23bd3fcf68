package com.calralia.drive.ui.activities;

import A2.h_2;

import animatedlist.BottomSheetController;

import composables.InviteComposables;

import X.c_2;

import c8.J_2;

import q8.l_2;

import r8.t_2;

import z2.v_2;

import app.invite.InviteAction;

/**
 * Registers every destination of the share invite flow by route name.
 */
final class NavHostBuilder extends t_2 implements l_2 {
    final InviteAction $action;
    final BottomSheetController $controller;
    final v_2 $navController;
    final ShareInviteActivity activity;

    NavHostBuilder(ShareInviteActivity shareInviteActivity, v_2 navController, BottomSheetController bottomSheetController, InviteAction inviteAction) {
        super(1);
        this.activity = shareInviteActivity;
        this.$navController = navController;
        this.$controller = bottomSheetController;
        this.$action = inviteAction;
    }

    @Override
    public Object d(Object obj) {
        buildNavHost((z2.t_2) obj);
        return J_2.a;
    }

    public final void buildNavHost(z2.t_2 graphBuilder) {
        // The start route shows the shared loading content, not an activity-specific lambda.
        h_2.b(graphBuilder, "loading", null, null, InviteComposables.INSTANCE.loadingContent(), 6, null);
        // Route names are plain strings; checks elsewhere use "manageInvite" directly, so renaming
        // a route here also means updating those checks.
        h_2.b(graphBuilder, "newInvite", null, null, c_2.c(-526287847, true, new NewInviteRoute(this.activity, this.$navController, this.$controller)), 6, null);
        h_2.b(graphBuilder, "customPermissions", null, null, c_2.c(1766368120, true, new CustomPermissionsRoute(this.activity, this.$navController)), 6, null);
        h_2.b(graphBuilder, "manageInvite", null, null, c_2.c(-235943209, true, new ManageInviteRoute(this.activity, this.$controller)), 6, null);
        h_2.b(graphBuilder, "message", null, null, c_2.c(2056712758, true, new MessageRoute(this.activity)), 6, null);
        h_2.b(graphBuilder, "tabletPermissions", null, null, c_2.c(54401429, true, new TabletPermissionsRoute(this.activity, this.$action)), 6, null);
        h_2.b(graphBuilder, "criticalError", null, null, c_2.c(-1947909900, true, new CriticalErrorRoute(this.activity)), 6, null);
    }
}
