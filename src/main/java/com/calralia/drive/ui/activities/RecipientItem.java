package com.calralia.drive.ui.activities;

import animatedlist.BottomSheetController;
import animatedlist.ItemPosition;

import app.invite.ShareInvitesData;
import app.invite.ShareItemData;

import app.drive.metadata.ExtendedItemPermission;

import P.l_2;
import P.o_2;

import c8.J_2;

import java.util.List;

import q8.r_2;

import r8.t_2;

import z.b_2;

/**
 * Renders one recipient row of the lazy list, chosen by index.
 */
public final class RecipientItem extends t_2 implements r_2 {
    final BottomSheetController $controller;
    final List<ExtendedItemPermission> $recipients;
    final ShareInviteActivity activity;
    final ShareInvitesData shareData;

    public RecipientItem(List<ExtendedItemPermission> list, ShareInvitesData shareInvitesData, ShareInviteActivity shareInviteActivity, BottomSheetController bottomSheetController) {
        super(4);
        this.$recipients = list;
        this.shareData = shareInvitesData;
        this.activity = shareInviteActivity;
        this.$controller = bottomSheetController;
    }

    @Override
    public Object o(Object obj, Object obj2, Object obj3, Object obj4) {
        renderRecipientItem((b_2) obj, ((Number) obj2).intValue(), (l_2) obj3, ((Number) obj4).intValue());
        return J_2.a;
    }

    public final void renderRecipientItem(b_2 itemScope, int index, l_2 composer, int changed) {
        // Records whether the item scope or the index changed, when the caller has not already
        // said so.
        if ((changed & 14) == 0) {
            changed |= composer.P(itemScope) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            changed |= composer.h(index) ? 32 : 16;
        }
        // Skips the row when neither input changed and the composer allows skipping.
        if ((changed & 731) == 146 && composer.s()) {
            composer.y();
            return;
        }
        if (o_2.G()) {
            o_2.S(-1091073711, changed, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
        }
        ExtendedItemPermission extendedItemPermission = this.$recipients.get(index);
        // The position is based on the size of the new share list, so the first and last rows get
        // their own look; the list given here must be that same list.
        ShareInviteActivity.shareItem(this.activity, new ShareItemData(extendedItemPermission, this.shareData.isReadOnly(), this.shareData.isFile(), null, 8, null), this.$controller, ItemPosition.Companion.fromIndex(index, this.shareData.getNewShareList().size()), composer, 4168);
        if (o_2.G()) {
            o_2.R();
        }
    }
}
