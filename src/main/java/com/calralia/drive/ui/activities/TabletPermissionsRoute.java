/*
 * Renders the "tabletPermissions" destination by passing the view model's dialog state and the
 * captured invite action to the activity's tablet-permissions screen. invoke unboxes the
 * back-stack entry, composer and changed flags and forwards them to renderTabletPermissions. That
 * method does not read the entry and fetches the dialog state again on each recomposition.
 */
package com.calralia.drive.ui.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.invite.InviteAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;

final class TabletPermissionsRoute extends Lambda implements Function3 {
    final InviteAction $action;
    final ShareInviteActivity activity;

    TabletPermissionsRoute(ShareInviteActivity shareInviteActivity, InviteAction inviteAction) {
        super(3);
        this.activity = shareInviteActivity;
        this.$action = inviteAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderTabletPermissions((NavBackStackEntry) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderTabletPermissions(NavBackStackEntry entry, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(54401429, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShareInviteActivity.kt:372)");
        }
        // The invite action is the one LoadingScreenContent received and passed down through
        // NavHostBuilder; it is not read from the view model.
        ShareInviteActivity.tabletPermissionsScreen(this.activity, ShareInviteActivity.getViewModel(this.activity).getDialogState(), this.$action, composer, 520);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
