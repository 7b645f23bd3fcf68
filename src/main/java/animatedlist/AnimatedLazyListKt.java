/*
 * Provides a vertical lazy list whose entries animate when they are added or removed.
 * AnimatedLazyColumn resolves its optional arguments and remembers a coroutine scope and an
 * AnimatedListController, both created once for this call site. On every composition it hands the
 * controller the latest entries and collects the controller's animated entries as state.
 * createScopeBuilder turns that list into LazyColumn content with one keyed item per entry, each
 * rendered by AnimatedItemContent. A restart lambda is registered so the composer can rerun the
 * call.
 */
package animatedlist;

import androidx.compose.ui.Alignment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.ui.compose.ComposeJava;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;

import kotlin.Unit;

import java.util.List;

import androidx.compose.animation.core.TweenSpec;

public abstract class AnimatedLazyListKt {
    /**
     * Each bit of $default marks an omitted argument: 2 modifier, 8 content padding, 0x10 reverse
     * layout, 0x20 arrangement, 0x40 duration, 0x80 initial enter, 0x100 enter, 0x200 exit and
     * 0x400 final exit. State and items are always required.
     */
    public static final void AnimatedLazyColumn(androidx.compose.foundation.lazy.LazyListState state, Modifier modifier, List<AnimatedLazyListItem> items,
            androidx.compose.foundation.layout.PaddingValues contentPadding, boolean reverseLayout, androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, int animationDuration,
            EnterTransition initialEnter, EnterTransition enter, ExitTransition exit, ExitTransition finalExit,
            Composer $composer, final int $changed, final int $changed1, final int $default) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(items, "items");
        Composer composer = $composer.startRestartGroup(-1710059120);
        Modifier actualModifier;
        if (($default & 2) != 0) {
            actualModifier = Modifier.Companion;
        } else {
            actualModifier = modifier;
        }
        androidx.compose.foundation.layout.PaddingValues actualPadding;
        if (($default & 8) != 0) {
            actualPadding = ComposeJava.paddingValuesAll(ComposeJava.dp(0));
        } else {
            actualPadding = contentPadding;
        }
        if (($default & 0x10) != 0) {
            reverseLayout = false;
        }
        androidx.compose.foundation.layout.Arrangement.Vertical actualArrangement;
        int dirty;
        // A defaulted arrangement follows the layout direction: top when not reversed, bottom when
        // reversed. Its three changed bits at 0x70000 are cleared because the value no longer
        // comes from the caller.
        if (($default & 0x20) != 0) {
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            if (!reverseLayout) {
                actualArrangement = arrangement.getTop();
            } else {
                actualArrangement = arrangement.getBottom();
            }
            dirty = $changed & ~0x70000;
        } else {
            actualArrangement = verticalArrangement;
            dirty = $changed;
        }
        if (($default & 0x40) != 0) {
            // Duration is in milliseconds and feeds both the default transitions below and the
            // controller.
            animationDuration = 400;
        }
        EnterTransition actualInitialEnter;
        if (($default & 0x80) != 0) {
            actualInitialEnter = ComposeJava.fadeInDefault(null, 0.0F, 3, null);
        } else {
            actualInitialEnter = initialEnter;
        }
        EnterTransition actualEnter;
        if (($default & 0x100) != 0) {
            // The default enter fades in after a delay of one third of the duration while the
            // height expands over the full duration, anchored at the bottom unless the layout is
            // reversed. With 400 the fade waits 133 ms, because the division is integer.
            EnterTransition fade = ComposeJava.fadeInDefault(ComposeJava.tweenDefault(0, animationDuration / 3, null, 5, null), 0.0F, 2, null);
            TweenSpec expandSpec = ComposeJava.tweenDefault(animationDuration, 0, null, 6, null);
            Alignment.Companion alignments = Alignment.Companion;
            actualEnter = fade.plus(ComposeJava.expandVerticallyDefault(expandSpec, reverseLayout ? alignments.getTop() : alignments.getBottom(), false, null, 12, null));
            // Clears the changed bits held for the enter argument.
            dirty &= 0xf1ffffff;
        } else {
            actualEnter = enter;
        }
        ExitTransition actualExit;
        if (($default & 0x200) != 0) {
            ExitTransition fade = ComposeJava.fadeOutDefault(null, 0.0F, 3, null);
            TweenSpec shrinkSpec = ComposeJava.tweenDefault(animationDuration, 0, null, 6, null);
            Alignment.Companion alignments = Alignment.Companion;
            // The default exit fades out with default timing while the height shrinks over the
            // full duration, toward the top unless the layout is reversed.
            actualExit = fade.plus(ComposeJava.shrinkVerticallyDefault(shrinkSpec, reverseLayout ? alignments.getBottom() : alignments.getTop(), false, null, 12, null));
            dirty &= 0x8fffffff;
        } else {
            actualExit = exit;
        }
        int dirty1;
        ExitTransition actualFinalExit;
        // Without a final exit the resolved exit is reused, so ALL_REMOVED entries animate out
        // like any other removal.
        if (($default & 0x400) != 0) {
            dirty1 = $changed1 & ~0xe;
            actualFinalExit = actualExit;
        } else {
            actualFinalExit = finalExit;
            dirty1 = $changed1;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1710059120, dirty, dirty1, "com.calralia.drive.ui.composables.AnimatedLazyColumn (Animations.kt:56)");
        }
        composer.startReplaceableGroup(773894976);
        composer.startReplaceableGroup(-492369756);
        Object cachedScope = composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        // The scope is created once and wrapped so that it is cancelled when this call leaves the
        // composition, as rememberCoroutineScope does.
        if (cachedScope == composerCompanion.getEmpty()) {
            CoroutineScope createdScope = EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
            androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller scopeHolder = new androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(createdScope);
            composer.updateRememberedValue(scopeHolder);
            cachedScope = scopeHolder;
        }
        composer.endReplaceableGroup();
        CoroutineScope coroutineScope = ((androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller) cachedScope).getCoroutineScope();
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(549165442);
        Object cachedController = composer.rememberedValue();
        // The controller is built only on first composition, so later changes to the duration or
        // reverse layout do not reach it.
        if (cachedController == composerCompanion.getEmpty()) {
            cachedController = new AnimatedListController(coroutineScope, animationDuration, reverseLayout);
            composer.updateRememberedValue(cachedController);
        }
        AnimatedListController controller = (AnimatedListController) cachedController;
        composer.endReplaceableGroup();
        // Every composition passes the current items, so the controller receives the caller's
        // latest list.
        controller.setItems(items);
        // Item spacing is applied as padding inside each item rather than by the list
        Function1 content = createScopeBuilder(unwrapItems(SnapshotStateKt.collectAsState(controller.getAnimatedItems(), kotlin.collections.CollectionsKt.emptyList(), null, composer, 56, 2)),
                actualInitialEnter, actualEnter, actualExit, actualFinalExit, true, ComposeJava.spacing(actualArrangement));
        // Collection starts from an empty list. The flags are realigned because LazyColumn orders
        // its parameters differently: the modifier's bits move from the second slot to the first,
        // state's bits move from the first slot to the second, and padding and reverse layout each
        // shift down one slot. Default mask 240 leaves arrangement, alignment, fling behaviour and
        // scroll enabling to LazyColumn.
        int shifted = dirty >> 3;
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(actualModifier, state, actualPadding, reverseLayout, null, null, null, false, content, composer,
                shifted & 0xe | dirty << 3 & 0x70 | shifted & 0x380 | shifted & 0x1c00, 240);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart lambda reruns this function with the resolved values, the original $default
        // and bit 1 of $changed set, so defaulted arguments are resolved again the same way.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            final boolean finalReverseLayout = reverseLayout;
            final int finalDuration = animationDuration;
            final class RecomposeLambda extends Lambda implements Function2 {
                RecomposeLambda() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    AnimatedLazyColumn(state, actualModifier, items, actualPadding, finalReverseLayout, actualArrangement,
                            finalDuration, actualInitialEnter, actualEnter, actualExit, actualFinalExit, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.updateScope(new RecomposeLambda());
        }
    }

    /**
     * Reading the state's value during composition subscribes this call, so a new list from the
     * controller recomposes it.
     */
    private static final List<AnimatedItem> unwrapItems(State itemsState) {
        return (List) itemsState.getValue();
    }

    /**
     * Returns the LazyColumn content block. It captures the list and transitions, and each run
     * emits one item per entry in list order.
     */
    public static final Function1 createScopeBuilder(final List currentItems, final EnterTransition initialEnter,
            final EnterTransition enter, final ExitTransition exit, final ExitTransition finalExit,
            final boolean vertical, final float spacing) {
        Intrinsics.checkNotNullParameter(currentItems, "currentItems");
        Intrinsics.checkNotNullParameter(initialEnter, "initialEnter");
        Intrinsics.checkNotNullParameter(enter, "enter");
        Intrinsics.checkNotNullParameter(exit, "exit");
        Intrinsics.checkNotNullParameter(finalExit, "finalExit");
        final class ItemsScopeBuilder extends Lambda implements Function1 {
            ItemsScopeBuilder() {
                super(1);
            }

            public final void invoke(androidx.compose.foundation.lazy.LazyListScope scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$null");
                int index = 0;
                for (Object element : currentItems) {
                    int nextIndex = index + 1;
                    // Guards against the index wrapping negative after overflow.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }
                    AnimatedItem animatedItem = (AnimatedItem) element;
                    // The entry key becomes the lazy item key, so keys must be unique within the
                    // list, as LazyColumn requires. The content lambda key matches the one traced
                    // in AnimatedItemContent.
                    ComposeJava.itemDefault(scope, animatedItem.getValue().getKey(), null,
                            (Function3) ComposableLambdaKt.composableLambdaInstance(-167024060, true, new AnimatedItemContent(animatedItem, index, initialEnter, enter,
                                    finalExit, exit, vertical, spacing)), 2, null);
                    index = nextIndex;
                }
            }

            @Override
            public Object invoke(Object o) {
                invoke((androidx.compose.foundation.lazy.LazyListScope) o);
                return Unit.INSTANCE;
            }
        }
        return new ItemsScopeBuilder();
    }
}
