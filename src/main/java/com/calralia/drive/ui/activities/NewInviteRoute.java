package com.calralia.drive.ui.activities;

import animatedlist.BottomSheetController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

/**
 * Navigation destination for the new-invite screen.
 */
final class NewInviteRoute extends Lambda implements Function3 {
    final ShareInviteActivity activity;
    final BottomSheetController $controller;
    final NavHostController $navController;

    NewInviteRoute(ShareInviteActivity shareInviteActivity, NavHostController navController, BottomSheetController bottomSheetController) {
        super(3);
        this.activity = shareInviteActivity;
        this.$navController = navController;
        this.$controller = bottomSheetController;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderNewInvite((NavBackStackEntry) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderNewInvite(NavBackStackEntry entry, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-526287847, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShareInviteActivity.kt:345)");
        }
        // Every input is read fresh from the view model each time this recomposes, so it always
        // shows the current header, share data, contacts, message and search result.
        // The changed flags mark only the activity and the nav controller as unstable: marking the
        // message and the result so too made newInviteScreen keep its list built for their former values.
        ShareInviteActivity.newInviteScreen(this.activity, this.$navController, ShareInviteActivity.getViewModel(this.activity).getHeader(), ShareInviteActivity.getViewModel(this.activity).getState(), ShareInviteActivity.getViewModel(this.activity).getContacts(), ShareInviteActivity.getViewModel(this.activity).getMessage(), this.$controller, ShareInviteActivity.getViewModel(this.activity).getResult(), composer, 72);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
