/*
 * Fills a content slot with the invite flow's navigation host, starting at the "loading"
 * destination. It is handed padding values and a composer. It skips when nothing changed and
 * otherwise builds a NavHost whose graph comes from NavHostBuilder. The activity, nav controller,
 * bottom-sheet controller and invite action it captured are passed on to that builder.
 */
package com.calralia.drive.ui.activities;

import app.ui.compose.ComposeJava;
import androidx.navigation.compose.NavHostKt;

import animatedlist.BottomSheetController;

import app.invite.InviteAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;





import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.navigation.NavHostController;

final class LoadingScreenContent extends Lambda implements Function3 {
    final InviteAction $action;
    final BottomSheetController $controller;
    final NavHostController $navController;
    final ShareInviteActivity activity;

    LoadingScreenContent(NavHostController navController, ShareInviteActivity shareInviteActivity, BottomSheetController bottomSheetController, InviteAction inviteAction) {
        super(3);
        this.$navController = navController;
        this.activity = shareInviteActivity;
        this.$controller = bottomSheetController;
        this.$action = inviteAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderLoadingScreen((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderLoadingScreen(PaddingValues padding, Composer composer, int changed) {
        // The body is skipped when the composer can skip and the flags mark the padding as
        // unchanged, so the host is not rebuilt.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(390121685, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous> (ShareInviteActivity.kt:337)");
        }
        // "loading" is the start destination, so the host first shows the loading content
        // registered in NavHostBuilder until navigation moves elsewhere. The modifier adds 16 dp
        // on the left and right, while the vertical padding keeps its default.
        NavHostKt.NavHost(this.$navController, "loading", ComposeJava.paddingSymmetricDefault(Modifier.Companion, ComposeJava.dp(16), 0.0f, 2, null), null, new NavHostBuilder(this.activity, this.$navController, this.$controller, this.$action), composer, 440, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
