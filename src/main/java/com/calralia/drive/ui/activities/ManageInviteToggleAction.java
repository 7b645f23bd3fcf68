package com.calralia.drive.ui.activities;

import navigation.NavArguments;

import c8.J_2;

import q8.a_2;

import r8.t_2;

import z2.m_2;

/**
 * Back action that tells the view model whether the current entry is the manage route.
 */
final class ManageInviteToggleAction extends t_2 implements a_2 {
    final ShareInviteActivity activity;
    final m_2 $navEntry;

    ManageInviteToggleAction(m_2 navEntry, ShareInviteActivity shareInviteActivity) {
        super(0);
        this.$navEntry = navEntry;
        this.activity = shareInviteActivity;
    }

    @Override
    public Object e() {
        toggleManageInvite();
        return J_2.a;
    }

    public final void toggleManageInvite() {
        // The route check decides how the view model handles going back.
        boolean isManageInvite = NavArguments.hasRoute(this.$navEntry, "manageInvite");
        ShareInviteActivity.getViewModel(this.activity).onBack(isManageInvite);
    }
}
