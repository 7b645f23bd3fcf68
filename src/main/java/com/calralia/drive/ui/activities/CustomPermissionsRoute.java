/*
 * Renders the "customPermissions" destination by passing the activity, its navigation controller
 * and the view model's dialog state to the activity's custom-permissions screen. invoke unboxes
 * the three generic arguments and forwards them to renderCustomPermissions, which does not read
 * the back-stack entry. The nav controller captured at construction is passed through unchanged.
 */
package com.calralia.drive.ui.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

final class CustomPermissionsRoute extends Lambda implements Function3 {
    final ShareInviteActivity activity;
    final NavHostController $navController;

    CustomPermissionsRoute(ShareInviteActivity shareInviteActivity, NavHostController navController) {
        super(3);
        this.activity = shareInviteActivity;
        this.$navController = navController;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderCustomPermissions((NavBackStackEntry) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderCustomPermissions(NavBackStackEntry entry, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1766368120, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShareInviteActivity.kt:356)");
        }
        // The dialog state is fetched from the view model on every call rather than captured, so
        // each recomposition passes the current value.
        ShareInviteActivity.customPermissionsScreen(this.activity, this.$navController, ShareInviteActivity.getViewModel(this.activity).getDialogState(), composer, 584);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
