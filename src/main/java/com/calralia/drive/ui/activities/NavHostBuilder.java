/*
 * Registers the invite flow's seven destinations on the navigation graph: loading, newInvite,
 * customPermissions, manageInvite, message, tabletPermissions and criticalError. Every route
 * except loading is backed by a route lambda. Each lambda captures only what its screen needs from
 * the activity, nav controller, bottom-sheet controller and invite action. "loading" must match
 * the start destination named in LoadingScreenContent, and other classes compare against
 * "manageInvite", so renaming a route means changing those literals too.
 */
package com.calralia.drive.ui.activities;

import app.ui.compose.ComposeJava;

import animatedlist.BottomSheetController;

import composables.InviteComposables;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import androidx.navigation.NavGraphBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavHostController;

import app.invite.InviteAction;

final class NavHostBuilder extends Lambda implements Function1 {
    final InviteAction $action;
    final BottomSheetController $controller;
    final NavHostController $navController;
    final ShareInviteActivity activity;

    NavHostBuilder(ShareInviteActivity shareInviteActivity, NavHostController navController, BottomSheetController bottomSheetController, InviteAction inviteAction) {
        super(1);
        this.activity = shareInviteActivity;
        this.$navController = navController;
        this.$controller = bottomSheetController;
        this.$action = inviteAction;
    }

    @Override
    public Object invoke(Object obj) {
        buildNavHost((NavGraphBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void buildNavHost(NavGraphBuilder graphBuilder) {
        // Loading uses a shared composable from InviteComposables instead of a route class, so it
        // captures no state.
        ComposeJava.composableDefault(graphBuilder, "loading", null, null, InviteComposables.INSTANCE.loadingContent(), 6, null);
        // Each composableLambdaInstance key equals the key its route class passes to
        // traceEventStart, for example -526287847 for newInvite. The two null arguments take
        // composableDefault's defaults.
        ComposeJava.composableDefault(graphBuilder, "newInvite", null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-526287847, true, new NewInviteRoute(this.activity, this.$navController, this.$controller)), 6, null);
        ComposeJava.composableDefault(graphBuilder, "customPermissions", null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(1766368120, true, new CustomPermissionsRoute(this.activity, this.$navController)), 6, null);
        ComposeJava.composableDefault(graphBuilder, "manageInvite", null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-235943209, true, new ManageInviteRoute(this.activity, this.$controller)), 6, null);
        ComposeJava.composableDefault(graphBuilder, "message", null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(2056712758, true, new MessageRoute(this.activity)), 6, null);
        ComposeJava.composableDefault(graphBuilder, "tabletPermissions", null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(54401429, true, new TabletPermissionsRoute(this.activity, this.$action)), 6, null);
        ComposeJava.composableDefault(graphBuilder, "criticalError", null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-1947909900, true, new CriticalErrorRoute(this.activity)), 6, null);
    }
}
