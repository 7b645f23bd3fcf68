package com.calralia.drive.ui.activities;

import A0.h_2;

import animatedlist.ContactSearch;
import animatedlist.InviteFields;
import animatedlist.ItemPosition;
import animatedlist.TextComposables;

import invite.InviteHeader;
import app.invite.InviteResult;
import app.invite.ShareInvitesData;

import P.l_2;
import P.o_2;

import androidx.compose.foundation.e_2;
import androidx.compose.foundation.layout.m_2;
import androidx.compose.foundation.layout.p_2;

import c0.i_2;

import c8.J_2;

import com.calralia.drive.R;

import java.util.List;

import q8.q_2;

import r8.t_2;

import z.b_2;

/**
 * Renders the single top item of the invite list: the header info row, then either a read-only
 * notice or the recipient search field plus message row.
 */
final class InviteContentItem extends t_2 implements q_2 {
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
    public Object j(Object obj, Object obj2, Object obj3) {
        renderInviteContent((b_2) obj, (l_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }

    public final void renderInviteContent(b_2 itemScope, l_2 composer, int changed) {
        // Skips work when the composer reports that nothing changed and it may skip, reusing the
        // previous output.
        if ((changed & 81) == 16 && composer.s()) {
            composer.y();
            return;
        }
        if (o_2.G()) {
            o_2.S(887551071, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.NewInviteScreen.<anonymous>.<anonymous> (ShareInviteActivity.kt:428)");
        }
        String title = this.$header.getTitle();
        int iconRes = this.$header.getIconRes();
        // The same position value is used for both the header row and the message row below.
        ItemPosition itemPosition = ItemPosition.All;
        String subtitle = this.$header.getSubtitle();
        InviteFields.InfoItem(title, iconRes, itemPosition, null, this.$header.getImage(), subtitle, null, 0L, null, null, null, false, false, false, false, composer, 384, 3072, 24520);
        // Read-only shares show only the notice, so no search field or message row can be used to
        // add recipients.
        if (this.shareData.isReadOnly()) {
            composer.e(251314699);
            ShareInviteActivity.readOnlyNotice(this.activity, composer, 8);
            composer.M();
        } else {
            composer.e(251314759);
            TextComposables.SectionTitle(h_2.a(R.string.share_invite_who_label, composer, 6), ShareInviteActivity.inviteTitleStyle(this.activity), null, null, composer, 0, 12);
            ContactSearch.SearchField(this.contacts, new SearchQueryAction(this.activity), new ContactSelectedAction(this.activity), new ContactRemovedAction(this.activity), 2131231026, 2131231044, new SearchSubmitAction(this.activity), this.$lookupResult, p_2.h(i_2.a_5, 0.0f, 1, null), composer, 100884488);
            TextComposables.SectionDescription(h_2.a(R.string.share_invite_who_description, composer, 6), m_2.m(i_2.a_5, 0.0f, Q0.h_2.g(8), 0.0f, Q0.h_2.g(24), 5, null), composer, 48, 0);
            // This group wraps only the placeholder lookup, so the string resource is read inside
            // its own group.
            composer.e(251316096);
            String str = this.$message;
            // An empty message shows the placeholder text, but the line limit below still checks
            // the real message.
            if (str.length() == 0) {
                str = h_2.a(R.string.share_invite_message_placeholder, composer, 6);
            }
            composer.M();
            // A real message is limited to 2 lines; the placeholder gets Integer.MAX_VALUE, so it
            // is never cut off.
            InviteFields.ActionItem(R.drawable.ic_message_24px, R.string.share_invite_message_label, str, itemPosition, e_2.e(i_2.a_5, false, null, null, new OpenMessageAction(this.activity), 7, null), R.drawable.ic_chevron_right_24px, this.$message.length() > 0 ? 2 : Integer.MAX_VALUE, composer, 199734, 0);
            composer.M();
        }
        if (o_2.G()) {
            o_2.R();
        }
    }
}
