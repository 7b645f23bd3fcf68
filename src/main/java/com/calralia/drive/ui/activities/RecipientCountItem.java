/*
 * Composes the section title above the recipient rows, showing how many new shares there are. The
 * count is read from the share data's new-share list each time the item composes. It is passed as
 * the single format argument of the recipients-count string, so three recipients give that string
 * formatted with 3. The title style comes from the activity.
 */
package com.calralia.drive.ui.activities;

import androidx.compose.ui.res.StringResources_androidKt;

import animatedlist.TextComposables;

import app.invite.ShareInvitesData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import com.calralia.drive.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

final class RecipientCountItem extends Lambda implements Function3 {
    final ShareInviteActivity activity;
    final ShareInvitesData shareData;

    RecipientCountItem(ShareInvitesData shareInvitesData, ShareInviteActivity shareInviteActivity) {
        super(3);
        this.shareData = shareInvitesData;
        this.activity = shareInviteActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderRecipientCount((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderRecipientCount(LazyItemScope itemScope, Composer composer, int changed) {
        // The title is skipped when the composer can skip and the flags mark the item scope as
        // unchanged, and in that case the count is not read again.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1449900218, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.NewInviteScreen.<anonymous>.<anonymous> (ShareInviteActivity.kt:474)");
        }
        TextComposables.SectionTitle(StringResources_androidKt.stringResource(R.string.share_invite_recipients_count, new Object[]{Integer.valueOf(this.shareData.getNewShareList().size())}, composer, 70), ShareInviteActivity.recipientsTitleStyle(this.activity), null, null, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
