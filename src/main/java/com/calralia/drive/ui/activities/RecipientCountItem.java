package com.calralia.drive.ui.activities;

import A0.h_2;

import animatedlist.TextComposables;

import app.invite.ShareInvitesData;

import P.l_2;
import P.o_2;

import c8.J_2;

import com.calralia.drive.R;

import q8.q_2;

import r8.t_2;

import z.b_2;

/**
 * Section title showing how many new recipients are in the share data.
 */
final class RecipientCountItem extends t_2 implements q_2 {
    final ShareInviteActivity activity;
    final ShareInvitesData shareData;

    RecipientCountItem(ShareInvitesData shareInvitesData, ShareInviteActivity shareInviteActivity) {
        super(3);
        this.shareData = shareInvitesData;
        this.activity = shareInviteActivity;
    }

    @Override
    public Object j(Object obj, Object obj2, Object obj3) {
        renderRecipientCount((b_2) obj, (l_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }

    public final void renderRecipientCount(b_2 itemScope, l_2 composer, int changed) {
        if ((changed & 81) == 16 && composer.s()) {
            composer.y();
            return;
        }
        if (o_2.G()) {
            o_2.S(1449900218, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.NewInviteScreen.<anonymous>.<anonymous> (ShareInviteActivity.kt:474)");
        }
        // The count comes from the new share list at composition time, so it follows that list as
        // it grows or shrinks.
        TextComposables.SectionTitle(h_2.b(R.string.share_invite_recipients_count, new Object[]{Integer.valueOf(this.shareData.getNewShareList().size())}, composer, 70), ShareInviteActivity.recipientsTitleStyle(this.activity), null, null, composer, 0, 12);
        if (o_2.G()) {
            o_2.R();
        }
    }
}
