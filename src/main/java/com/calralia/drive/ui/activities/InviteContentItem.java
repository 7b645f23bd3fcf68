/*
 * Composes the top item of the new-invite list: a header row for the shared item, followed by
 * either a read-only notice or the invite form. The form pairs a contact auto-complete field with
 * a clickable message row whose click runs OpenMessageAction. The auto-complete field sends
 * search, selection, removal and submit to separate activity-bound callbacks. Every value shown is
 * captured at construction by InviteLazyListBuilder and held in final fields, so showing new
 * values takes a new instance.
 */
package com.calralia.drive.ui.activities;

import app.ui.compose.ComposeJava;
import androidx.compose.ui.res.StringResources_androidKt;

import animatedlist.InteractionsKt;
import animatedlist.ItemsKt;
import animatedlist.ItemPosition;
import animatedlist.TextComposables;

import invite.InviteHeader;
import app.invite.InviteResult;
import app.invite.ShareInvitesData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;





import androidx.compose.ui.Modifier;

import kotlin.Unit;

import com.calralia.drive.R;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

final class InviteContentItem extends Lambda implements Function3 {
    final InviteHeader $header;
    final InviteResult $lookupResult;
    final String $message;
    final ShareInviteActivity activity;
    final List contacts;
    final ShareInvitesData shareData;

    InviteContentItem(InviteHeader inviteHeader, ShareInvitesData shareInvitesData, ShareInviteActivity shareInviteActivity, List list, InviteResult inviteResult, String str) {
        super(3);
        this.$header = inviteHeader;
        this.shareData = shareInvitesData;
        this.activity = shareInviteActivity;
        this.contacts = list;
        this.$lookupResult = inviteResult;
        this.$message = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderInviteContent((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderInviteContent(LazyItemScope itemScope, Composer composer, int changed) {
        // When the changed flags mark no input as changed and the composer is skipping, the whole
        // body is skipped and neither the header nor the form is emitted again.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(887551071, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.NewInviteScreen.<anonymous>.<anonymous> (ShareInviteActivity.kt:428)");
        }
        String title = this.$header.getTitle();
        int iconRes = this.$header.getIconRes();
        ItemPosition itemPosition = ItemPosition.All;
        String subtitle = this.$header.getSubtitle();
        // The header row uses ItemPosition.All, and the same position is reused for the message
        // row further down.
        ItemsKt.SizedFileItem(title, iconRes, itemPosition, null, this.$header.getImage(), subtitle, null, 0L, null, null, null, false, false, false, false, composer, 384, 3072, 24520);
        // The two branches open replaceable groups with different keys, so switching between
        // read-only and editable is treated as a change of structure and slots from the other
        // branch are not reused.
        if (this.shareData.isReadOnly()) {
            composer.startReplaceableGroup(251314699);
            ShareInviteActivity.readOnlyNotice(this.activity, composer, 8);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(251314759);
            TextComposables.SectionTitle(StringResources_androidKt.stringResource(R.string.share_invite_who_label, composer, 6), ShareInviteActivity.inviteTitleStyle(this.activity), null, null, composer, 0, 12);
            // Each callback is a fresh object bound to the activity. The lookup result captured at
            // construction is passed in with them, and the modifier makes the field fill the
            // available width.
            InteractionsKt.contactAutoComplete(this.contacts, new SearchQueryAction(this.activity), new ContactSelectedAction(this.activity), new ContactRemovedAction(this.activity), 2131231026, 2131231044, new SearchSubmitAction(this.activity), this.$lookupResult, ComposeJava.fillMaxWidthDefault(Modifier.Companion, 0.0f, 1, null), composer, 100884488);
            TextComposables.SectionDescription(StringResources_androidKt.stringResource(R.string.share_invite_who_description, composer, 6), ComposeJava.paddingDefault(Modifier.Companion, 0.0f, ComposeJava.dp(8), 0.0f, ComposeJava.dp(24), 5, null), composer, 48, 0);
            composer.startReplaceableGroup(251316096);
            // An empty message is replaced by the placeholder string for display: "" shows the
            // placeholder, while "Hi" shows "Hi". The string lookup sits in its own group because
            // it runs only on the empty branch.
            String str = this.$message;
            if (str.length() == 0) {
                str = StringResources_androidKt.stringResource(R.string.share_invite_message_placeholder, composer, 6);
            }
            composer.endReplaceableGroup();
            // The last int argument depends on the raw message, not on the displayed text. It is 2
            // when the user's message is non-empty and Integer.MAX_VALUE when the placeholder is
            // shown.
            ItemsKt.FileItem(R.drawable.ic_message_24px, R.string.share_invite_message_label, str, itemPosition, ComposeJava.clickableDefault(Modifier.Companion, false, null, null, new OpenMessageAction(this.activity), 7, null), R.drawable.ic_chevron_right_24px, this.$message.length() > 0 ? 2 : Integer.MAX_VALUE, composer, 199734, 0);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
