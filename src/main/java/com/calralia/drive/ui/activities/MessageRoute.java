/*
 * Renders the "message" destination by passing the view model's message to the activity's message
 * screen. The navigation graph calls invoke with the back-stack entry, composer and changed flags.
 * invoke unboxes them and forwards them to renderMessage, which ignores the entry and reads the
 * message again on each recomposition.
 */
package com.calralia.drive.ui.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;

final class MessageRoute extends Lambda implements Function3 {
    final ShareInviteActivity activity;

    MessageRoute(ShareInviteActivity shareInviteActivity) {
        super(3);
        this.activity = shareInviteActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderMessage((NavBackStackEntry) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderMessage(NavBackStackEntry entry, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2056712758, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShareInviteActivity.kt:369)");
        }
        ShareInviteActivity.messageScreen(this.activity, ShareInviteActivity.getViewModel(this.activity).getMessage(), composer, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
