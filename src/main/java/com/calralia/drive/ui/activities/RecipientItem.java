/*
 * Composes one recipient row of the new-share list for a given index. It works out which of its
 * two inputs changed and skips when neither did. Otherwise it wraps the recipient at that index,
 * with the share's read-only and file flags, into ShareItemData for the activity's shareItem
 * composable. The row's position is derived from the index and the list size.
 */
package com.calralia.drive.ui.activities;

import animatedlist.BottomSheetController;
import animatedlist.ItemPosition;

import app.invite.ShareInvitesData;
import app.invite.ShareItemData;

import app.drive.metadata.ExtendedItemPermission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class RecipientItem extends Lambda implements Function4 {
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
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        renderRecipientItem((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void renderRecipientItem(LazyItemScope itemScope, int index, Composer composer, int changed) {
        // When the caller left the scope's bits unset, the scope is compared with the composer's
        // remembered value and marked as changed or unchanged. The index bits are filled the same
        // way below.
        if ((changed & 14) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Skipping happens only when both inputs are marked unchanged and the composer is
        // skipping; a changed index forces the row to be composed again.
        if ((changed & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1091073711, changed, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
        }
        ExtendedItemPermission extendedItemPermission = this.$recipients.get(index);
        // The position uses the index and a count read again from shareData rather than from the
        // captured list, so the two lists are expected to have the same size. The null argument
        // keeps its default.
        ShareInviteActivity.shareItem(this.activity, new ShareItemData(extendedItemPermission, this.shareData.isReadOnly(), this.shareData.isFile(), null, 8, null), this.$controller, ItemPosition.Companion.fromIndex(index, this.shareData.getNewShareList().size()), composer, 4168);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
