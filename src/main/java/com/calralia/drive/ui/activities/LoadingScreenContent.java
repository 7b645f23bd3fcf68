package com.calralia.drive.ui.activities;

import A2.j_2;

import animatedlist.BottomSheetController;

import app.invite.InviteAction;

import P.l_2;
import P.o_2;

import Q0.h_2;

import androidx.compose.foundation.layout.m_2;

import c0.i_2;

import c8.J_2;

import q8.q_2;

import r8.t_2;

import y.A_2;

import z2.v_2;

/**
 * Scaffold body hosting the navigation graph, with 16 dp horizontal padding.
 */
final class LoadingScreenContent extends t_2 implements q_2 {
    final InviteAction $action;
    final BottomSheetController $controller;
    final v_2 $navController;
    final ShareInviteActivity activity;

    LoadingScreenContent(v_2 navController, ShareInviteActivity shareInviteActivity, BottomSheetController bottomSheetController, InviteAction inviteAction) {
        super(3);
        this.$navController = navController;
        this.activity = shareInviteActivity;
        this.$controller = bottomSheetController;
        this.$action = inviteAction;
    }

    @Override
    public Object j(Object obj, Object obj2, Object obj3) {
        renderLoadingScreen((A_2) obj, (l_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }

    public final void renderLoadingScreen(A_2 padding, l_2 composer, int changed) {
        // Skips recomposition when the inputs did not change and the composer allows skipping.
        if ((changed & 81) == 16 && composer.s()) {
            composer.y();
            return;
        }
        if (o_2.G()) {
            o_2.S(390121685, changed, -1, "com.calralia.drive.ui.activities.ShareInviteActivity.Screen.<anonymous>.<anonymous> (ShareInviteActivity.kt:337)");
        }
        // The start destination is "loading", so that route must stay registered in the graph
        // built below.
        j_2.a(this.$navController, "loading", m_2.k(i_2.a_5, h_2.g(16), 0.0f, 2, null), null, new NavHostBuilder(this.activity, this.$navController, this.$controller, this.$action), composer, 440, 8);
        if (o_2.G()) {
            o_2.R();
        }
    }
}
