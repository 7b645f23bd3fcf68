/*
 * Callback that calls the view model's onBack with a flag saying whether the nav controller is on
 * the manageInvite destination. The destination is checked when the callback runs, not when it is
 * created, so the flag reflects the route shown at that moment.
 */
package com.calralia.drive.ui.activities;

import app.navigation.NavigationEventKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavController;

final class ManageInviteToggleAction extends Lambda implements Function0 {
    final ShareInviteActivity activity;
    final NavController $navEntry;

    ManageInviteToggleAction(NavController navEntry, ShareInviteActivity shareInviteActivity) {
        super(0);
        this.$navEntry = navEntry;
        this.activity = shareInviteActivity;
    }

    @Override
    public Object invoke() {
        toggleManageInvite();
        return Unit.INSTANCE;
    }

    public final void toggleManageInvite() {
        boolean isManageInvite = NavigationEventKt.matchesRoute(this.$navEntry.getCurrentDestination(), "manageInvite");
        ShareInviteActivity.getViewModel(this.activity).onBack(isManageInvite);
    }
}
