/*
 * Builds the content of one lazy-list slot by keeping a remembered visibility transition for the
 * entry and driving it from the entry's state. The transition object is cached per
 * key-and-position string and created with a starting visibility. Every composition then gives it
 * a target visibility, and the difference between the two is what plays an enter or exit
 * animation. The chosen enter and exit transitions go to AnimatedVisibility, whose content is an
 * AnimatedItemBox for the same entry, orientation and spacing.
 */
package animatedlist;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import kotlin.Unit;

import androidx.compose.animation.core.MutableTransitionState;

final class AnimatedItemContent extends Lambda implements Function3 {
    final AnimatedItem item;
    /**
     * Position of the entry in the current list; it becomes part of the remembered key.
     */
    final int index;
    final EnterTransition initialEnter;
    final EnterTransition enter;
    final ExitTransition finalExit;
    final ExitTransition exit;
    final boolean vertical;
    final float spacing;

    AnimatedItemContent(AnimatedItem item, int index, EnterTransition initialEnter, EnterTransition enter,
            ExitTransition finalExit, ExitTransition exit, boolean vertical, float spacing) {
        super(3);
        this.item = item;
        this.index = index;
        this.initialEnter = initialEnter;
        this.enter = enter;
        this.finalExit = finalExit;
        this.exit = exit;
        this.vertical = vertical;
        this.spacing = spacing;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope itemScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Skips the whole body only when the changed bits report nothing new for this block and
        // the composer permits skipping.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-167024060, changed, -1,
                        "com.calralia.drive.ui.composables.animatedLazyListScope.<anonymous>.<anonymous>.<anonymous> (Animations.kt:99)");
            }
            // For key "a" at index 2 this gives "a-2". If the entry moves to index 3 the key
            // becomes "a-3", so a fresh transition state is created instead of the old one being
            // reused.
            String entryKey = item.getValue().getKey() + "-" + index;
            composer.startReplaceableGroup(83464211);
            boolean keyChanged = composer.changed(entryKey);
            AnimatedItem current = item;
            Object cached = composer.rememberedValue();
            boolean visible = false;
            // A new state is built when the key changed since the last composition or when nothing
            // has been remembered yet.
            if (keyChanged || cached == Composer.Companion.getEmpty()) {
                // New and inserted items start hidden so that they animate in
                boolean initiallyVisible;
                switch (current.getState()) {
                    case INITIAL:
                    case INSERTED:
                        initiallyVisible = false;
                        break;
                    case REMOVED:
                    case IDLE:
                    case ALL_REMOVED:
                        initiallyVisible = true;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                Boolean initialValue = initiallyVisible;
                cached = new MutableTransitionState(initialValue);
                composer.updateRememberedValue(cached);
            }
            MutableTransitionState visibleState = (MutableTransitionState) cached;
            composer.endReplaceableGroup();
            // Traced per state: INSERTED starts hidden and targets visible, so it animates in.
            // REMOVED starts shown and targets hidden, so it animates out. IDLE starts and stays
            // shown, so nothing plays.
            switch (item.getState()) {
                case INITIAL:
                case INSERTED:
                case IDLE:
                    visible = true;
                    break;
                case REMOVED:
                case ALL_REMOVED:
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            visibleState.setTargetState(visible);
            EnterTransition enterTransition;
            // Only INITIAL entries use the separate first-appearance transition.
            switch (item.getState()) {
                case INITIAL:
                    enterTransition = initialEnter;
                    break;
                default:
                    enterTransition = enter;
                    break;
            }
            ExitTransition exitTransition;
            // Only ALL_REMOVED entries use the final exit transition.
            switch (item.getState()) {
                case ALL_REMOVED:
                    exitTransition = finalExit;
                    break;
                default:
                    exitTransition = exit;
                    break;
            }
            // Default mask 18 sets bits 1 and 4, so the modifier and label passed as null take
            // their defaults. The content lambda key matches the one traced inside
            // AnimatedItemBox.
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(visibleState, null, enterTransition, exitTransition, null,
                    (Function3) ComposableLambdaKt.composableLambda(composer, -397685652, true, new AnimatedItemBox(vertical, spacing, item)), composer,
                    MutableTransitionState.$stable | 0x30000, 18);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
