package animatedlist;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import P.R0_2;
import P.v1_2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Wraps the item's composable in a Box whose padding supplies the list spacing.
 */
final class AnimatedItemBox extends Lambda implements Function3 {
    final boolean vertical;
    final float spacing;
    final AnimatedItem item;

    AnimatedItemBox(boolean vertical, float spacing, AnimatedItem item) {
        super(3);
        this.vertical = vertical;
        this.spacing = spacing;
        this.item = item;
    }

    public final void invoke(t.d_2 visibilityScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-397685652, changed, -1,
                    "com.calralia.drive.ui.composables.animatedLazyListScope.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Animations.kt:128)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Spacing goes below the item in a vertical list, after it otherwise
        Modifier paddedModifier = vertical ? PaddingKt.m(modifierCompanion, 0.0F, 0.0F, 0.0F, spacing, 7, null)
                : PaddingKt.m(modifierCompanion, 0.0F, 0.0F, spacing, 0.0F, 11, null);
        AnimatedItem current = item;
        composer.startReplaceableGroup(733328855);
        // Top-start alignment with children not propagating minimum size.
        MeasurePolicy measurePolicy = BoxKt.g(c0.c_2.a.l(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        x0.g_2.a_2 nodeCompanion = x0.g_2.m;
        Function0 nodeFactory = nodeCompanion.a();
        Function3 skippableUpdate = LayoutKt.a(paddedModifier);
        // The Box node needs a node applier; ComposablesKt.invalidApplier() is called when none is present.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // Creates the layout node on insertion and reuses the existing one otherwise.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = v1_2.a(composer);
        v1_2.b(updater, measurePolicy, nodeCompanion.c());
        v1_2.b(updater, localMap, nodeCompanion.e());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        // Only writes the composite key hash when inserting or when it differs from the stored
        // one.
        if (updater.l() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
            updater.H(compositeKeyHash);
            updater.G(compositeKeyHash, setCompositeKeyHash);
        }
        skippableUpdate.invoke(R0_2.a(R0_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        // The item's own composable is drawn with no changed flags, so it always runs on
        // recomposition.
        current.getValue().getComposable().t(composer, 0);
        // These closing calls must match the groups opened above in reverse order or the
        // composition becomes unbalanced.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((t.d_2) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
