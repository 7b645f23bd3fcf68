package animatedlist;

import P.R0_2;
import P.v1_2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import c8.J_2;

import v0.D_2;

/**
 * Wraps the item's composable in a Box whose padding supplies the list spacing.
 */
final class AnimatedItemBox extends r8.t_2 implements q8.q_2 {
    final boolean vertical;
    final float spacing;
    final AnimatedItem item;

    AnimatedItemBox(boolean vertical, float spacing, AnimatedItem item) {
        super(3);
        this.vertical = vertical;
        this.spacing = spacing;
        this.item = item;
    }

    public final void invoke(t.d_2 visibilityScope, P.l_2 composer, int changed) {
        r8.s_2.f(visibilityScope, "$this$AnimatedVisibility");
        if (P.o_2.G()) {
            P.o_2.S(-397685652, changed, -1,
                    "com.calralia.drive.ui.composables.animatedLazyListScope.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Animations.kt:128)");
        }
        c0.i_2.a_2 modifierCompanion = c0.i_2.a_5;
        // Spacing goes below the item in a vertical list, after it otherwise
        c0.i_2 paddedModifier = vertical ? PaddingKt.m(modifierCompanion, 0.0F, 0.0F, 0.0F, spacing, 7, null)
                : PaddingKt.m(modifierCompanion, 0.0F, 0.0F, spacing, 0.0F, 11, null);
        AnimatedItem current = item;
        composer.e(733328855);
        // Top-start alignment with children not propagating minimum size.
        D_2 measurePolicy = BoxKt.g(c0.c_2.a.l(), false, composer, 0);
        composer.e(-1323940314);
        int compositeKeyHash = P.i_2.a(composer, 0);
        P.w_2 localMap = composer.C();
        x0.g_2.a_2 nodeCompanion = x0.g_2.m;
        q8.a_2 nodeFactory = nodeCompanion.a();
        q8.q_2 skippableUpdate = v0.v_2.a(paddedModifier);
        // The Box node needs a node applier; P.i_2.c() is called when none is present.
        if (composer.t() == null) {
            P.i_2.c();
        }
        composer.r();
        // Creates the layout node on insertion and reuses the existing one otherwise.
        if (composer.l()) {
            composer.Q(nodeFactory);
        } else {
            composer.E();
        }
        P.l_2 updater = v1_2.a(composer);
        v1_2.b(updater, measurePolicy, nodeCompanion.c());
        v1_2.b(updater, localMap, nodeCompanion.e());
        q8.p_2 setCompositeKeyHash = nodeCompanion.b();
        // Only writes the composite key hash when inserting or when it differs from the stored
        // one.
        if (updater.l() || !r8.s_2.a(updater.f(), compositeKeyHash)) {
            updater.H(compositeKeyHash);
            updater.G(compositeKeyHash, setCompositeKeyHash);
        }
        skippableUpdate.j(R0_2.a(R0_2.b(composer)), composer, 0);
        composer.e(2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        // The item's own composable is drawn with no changed flags, so it always runs on
        // recomposition.
        current.getValue().getComposable().t(composer, 0);
        // These closing calls must match the groups opened above in reverse order or the
        // composition becomes unbalanced.
        composer.M();
        composer.N();
        composer.M();
        composer.M();
        if (P.o_2.G()) {
            P.o_2.R();
        }
    }

    @Override
    public Object j(Object o, Object o1, Object o2) {
        invoke((t.d_2) o, (P.l_2) o1, ((Number) o2).intValue());
        return J_2.a;
    }
}
