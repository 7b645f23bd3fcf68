package com.calralia.drive.ui.activities;

import animatedlist.BottomSheetController;

import composables.InviteComposables;

import invite.InviteHeader;
import app.invite.InviteResult;
import app.invite.ShareInvitesData;

import navigation.NavArguments;

import X.c_2;

import c8.J_2;

import java.util.List;

import q8.l_2;

import r8.t_2;

import z.w_2;

import z2.m_2;

/**
 * Builds the lazy column: a fixed content item, then either the recipient section or an empty
 * hint.
 */
final class InviteLazyListBuilder extends t_2 implements l_2 {
    final BottomSheetController $controller;
    final InviteHeader $header;
    final InviteResult $lookupResult;
    final String $message;
    final m_2 $navEntry;
    final List contacts;
    final ShareInviteActivity activity;
    final ShareInvitesData shareData;

    InviteLazyListBuilder(ShareInvitesData shareInvitesData, m_2 navEntry, InviteHeader inviteHeader, ShareInviteActivity shareInviteActivity, List list, InviteResult inviteResult, String str, BottomSheetController bottomSheetController) {
        super(1);
        this.shareData = shareInvitesData;
        this.$navEntry = navEntry;
        this.$header = inviteHeader;
        this.activity = shareInviteActivity;
        this.contacts = list;
        this.$lookupResult = inviteResult;
        this.$message = str;
        this.$controller = bottomSheetController;
    }

    @Override
    public Object d(Object obj) {
        buildLazyColumn((w_2) obj);
        return J_2.a;
    }

    public final void buildLazyColumn(w_2 listScope) {
        w_2.e(listScope, null, null, c_2.c(887551071, true, new InviteContentItem(this.$header, this.shareData, this.activity, this.contacts, this.$lookupResult, this.$message)), 3, null);
        // With new shares, a count title and one row per recipient are added, and the empty hint
        // is never shown.
        if (this.shareData.hasNewShares()) {
            w_2.e(listScope, null, null, c_2.c(1449900218, true, new RecipientCountItem(this.shareData, this.activity)), 3, null);
            List list = this.shareData.getNewShareList();
            // The size, the accessor and the rows all use the same list instance, so their indexes
            // line up.
            listScope.b(list.size(), null, new RecipientAccessor(list), c_2.c(-1091073711, true, new RecipientItem(list, this.shareData, this.activity, this.$controller)));
            return;
        }
        // The empty hint is left out on the manage route and for read-only shares.
        if (NavArguments.hasRoute(this.$navEntry, "manageInvite") || this.shareData.isReadOnly()) {
            return;
        }
        w_2.e(listScope, null, null, InviteComposables.INSTANCE.emptyInviteHint(), 3, null);
    }
}
