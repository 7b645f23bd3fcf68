/*
 * Renders the "criticalError" navigation destination as a message dialog whose action closes the
 * hosting activity. The navigation graph calls invoke with the back-stack entry, composer and
 * changed flags. invoke unboxes them and delegates to renderCriticalError, which reads a title and
 * a message from the activity's resources and hands both to the dialog factory.
 */
package com.calralia.drive.ui.activities;

import animatedlist.DialogConfig;
import animatedlist.DialogsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;

final class CriticalErrorRoute extends Lambda implements Function3 {
    final ShareInviteActivity activity;

    CriticalErrorRoute(ShareInviteActivity shareInviteActivity) {
        super(3);
        this.activity = shareInviteActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderCriticalError((NavBackStackEntry) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderCriticalError(NavBackStackEntry entry, Composer composer, int changed) {
        // Tracing is paired: traceEventEnd below runs under the same check, so each event started
        // here is closed once the dialog is emitted.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1947909900, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShareInviteActivity.kt:375)");
        }
        DialogConfig.Factory factory = DialogConfig.factory;
        String title = this.activity.getString(2131951823);
        String message = this.activity.getString(2131952250);
        // The title, message and FinishActivityAction fill the factory's first three slots, and
        // the two null arguments take the factory's defaults.
        DialogsKt.OxDialog(DialogConfig.Factory.createMessage$default(factory, title, message, new FinishActivityAction(this.activity), null, null, 24, null), null, composer, 8, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
