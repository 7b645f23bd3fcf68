/*
 * Renders one list entry inside its visibility animation, as the content block passed to
 * AnimatedVisibility. Each instance is built per entry with the list orientation and spacing. Each
 * call lays out a single Box node whose modifier pads the entry on one side by the spacing, then
 * runs the entry's own composable inside that node. The Box is emitted by hand through the
 * composer, so every group and node it opens is closed again in reverse order before returning.
 */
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

import app.ui.compose.ComposeJava;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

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

    public final void invoke(androidx.compose.animation.AnimatedVisibilityScope visibilityScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-397685652, changed, -1,
                    "com.calralia.drive.ui.composables.animatedLazyListScope.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Animations.kt:128)");
        }
        // The mask marks which padding sides take their default. Mask 7 leaves only the fourth
        // side set and mask 11 leaves only the third, so exactly one side receives the spacing.
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Spacing goes below the item in a vertical list, after it otherwise
        Modifier paddedModifier = vertical ? ComposeJava.paddingDefault(modifierCompanion, 0.0F, 0.0F, 0.0F, spacing, 7, null)
                : ComposeJava.paddingDefault(modifierCompanion, 0.0F, 0.0F, spacing, 0.0F, 11, null);
        AnimatedItem current = item;
        // Each start call from here must be matched by the end calls below; unbalanced groups
        // corrupt the composer's slot table.
        composer.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeFactory = nodeCompanion.getConstructor();
        Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(paddedModifier);
        // The Box node needs a node applier; ComposablesKt.invalidApplier() is called when none is present.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is created. On later compositions the existing
        // node is reused and only its properties are updated.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = ComposeJava.updater(composer);
        ComposeJava.updaterSet(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        ComposeJava.updaterSet(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is written to the node only when inserting or when it differs from the
        // remembered one, which avoids a redundant update on each recomposition.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        // Applies the padded modifier to the node being built.
        skippableUpdate.invoke(ComposeJava.skippableUpdaterBox(ComposeJava.skippableUpdater(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // The entry's composable receives changed flags of 0, so it decides for itself whether to
        // skip.
        current.getValue().getComposable().invoke(composer, 0);
        composer.endReplaceableGroup();
        // Closes the node and then the two outer groups, mirroring the order in which they were
        // opened.
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((androidx.compose.animation.AnimatedVisibilityScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
