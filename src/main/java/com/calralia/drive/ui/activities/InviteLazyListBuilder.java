/*
 * Builds the items of the new-invite lazy list from data captured at construction. The invite
 * content item always comes first. When the share data has new shares, it adds a recipient count
 * title and one row per recipient and stops there. Otherwise it may add an empty-state hint,
 * depending on the current route and the read-only flag.
 */
package com.calralia.drive.ui.activities;

import animatedlist.BottomSheetController;
import app.ui.compose.ComposeJava;

import composables.InviteComposables;

import invite.InviteHeader;
import app.invite.InviteResult;
import app.invite.ShareInvitesData;

import app.navigation.NavigationEventKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.navigation.NavController;

final class InviteLazyListBuilder extends Lambda implements Function1 {
    final BottomSheetController $controller;
    final InviteHeader $header;
    final InviteResult $lookupResult;
    final String $message;
    final NavController $navEntry;
    final List contacts;
    final ShareInviteActivity activity;
    final ShareInvitesData shareData;

    InviteLazyListBuilder(ShareInvitesData shareInvitesData, NavController navEntry, InviteHeader inviteHeader, ShareInviteActivity shareInviteActivity, List list, InviteResult inviteResult, String str, BottomSheetController bottomSheetController) {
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
    public Object invoke(Object obj) {
        buildLazyColumn((LazyListScope) obj);
        return Unit.INSTANCE;
    }

    public final void buildLazyColumn(LazyListScope listScope) {
        // composableLambdaInstance uses the same key that InviteContentItem passes to
        // traceEventStart. Wrapping the item this way gives the composer a stable lambda identity
        // across rebuilds of the list.
        ComposeJava.itemDefault(listScope, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(887551071, true, new InviteContentItem(this.$header, this.shareData, this.activity, this.contacts, this.$lookupResult, this.$message)), 3, null);
        if (this.shareData.hasNewShares()) {
            ComposeJava.itemDefault(listScope, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(1449900218, true, new RecipientCountItem(this.shareData, this.activity)), 3, null);
            // The item count, the content-type function and the row renderer all take this same
            // list, so every index from 0 to size-1 is valid for each of them.
            List list = this.shareData.getNewShareList();
            // A null key makes the lazy list key each recipient row by its position.
            listScope.items(list.size(), null, new RecipientAccessor(list), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new RecipientItem(list, this.shareData, this.activity, this.$controller)));
            return;
        }
        // The hint is left out on the manageInvite destination and for read-only shares, so it
        // appears only for an editable share with no new recipients on any other route.
        if (NavigationEventKt.matchesRoute(this.$navEntry.getCurrentDestination(), "manageInvite") || this.shareData.isReadOnly()) {
            return;
        }
        ComposeJava.itemDefault(listScope, null, null, InviteComposables.INSTANCE.emptyInviteHint(), 3, null);
    }
}
