/*
 * Renders the "manageInvite" destination by handing the activity, the view model's state and
 * result, and the bottom-sheet controller to the activity's manage-invite screen. invoke unboxes
 * its generic arguments and forwards them to renderManageInvite, which does not read the
 * back-stack entry.
 */
package com.calralia.drive.ui.activities;

import animatedlist.BottomSheetController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;

final class ManageInviteRoute extends Lambda implements Function3 {
    final ShareInviteActivity activity;
    final BottomSheetController $controller;

    ManageInviteRoute(ShareInviteActivity shareInviteActivity, BottomSheetController bottomSheetController) {
        super(3);
        this.activity = shareInviteActivity;
        this.$controller = bottomSheetController;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderManageInvite((NavBackStackEntry) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderManageInvite(NavBackStackEntry entry, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-235943209, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShareInviteActivity.kt:362)");
        }
        // State and result are both fetched from the view model on every call, so each
        // recomposition passes current values rather than ones captured when the graph was built.
        ShareInviteActivity.manageInviteScreen(this.activity, ShareInviteActivity.getViewModel(this.activity).getState(), this.$controller, ShareInviteActivity.getViewModel(this.activity).getResult(), composer, 4168);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
