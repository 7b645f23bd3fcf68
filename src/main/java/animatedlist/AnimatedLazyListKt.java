package animatedlist;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.ui.compose.ComposeJava;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import B8.M_2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import P.K_2;
import androidx.compose.runtime.ScopeUpdateScope;
import P.g1_2;
import androidx.compose.runtime.State;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;

import kotlin.Unit;

import java.util.List;

import u.j0_2;

public abstract class AnimatedLazyListKt {
    /**
     * Each $default bit marks a parameter left to its default; the matching $changed bits are
     * cleared so the default is treated as uncertain.
     */
    public static final void AnimatedLazyColumn(z.z_2 state, Modifier modifier, List<AnimatedLazyListItem> items,
            y.A_2 contentPadding, boolean reverseLayout, y.b_2.l_2 verticalArrangement, int animationDuration,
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
        y.A_2 actualPadding;
        if (($default & 8) != 0) {
            actualPadding = PaddingKt.a(ComposeJava.dp(0));
        } else {
            actualPadding = contentPadding;
        }
        if (($default & 0x10) != 0) {
            reverseLayout = false;
        }
        y.b_2.l_2 actualArrangement;
        int dirty;
        // The default arrangement follows reverseLayout, so it has to be chosen after
        // reverseLayout is defaulted.
        if (($default & 0x20) != 0) {
            y.b_2 arrangement = y.b_2.a;
            if (!reverseLayout) {
                actualArrangement = arrangement.f();
            } else {
                actualArrangement = arrangement.a();
            }
            dirty = $changed & ~0x70000;
        } else {
            actualArrangement = verticalArrangement;
            dirty = $changed;
        }
        if (($default & 0x40) != 0) {
            // Default duration is 400 ms; every default transition below is derived from this
            // value, so it must be resolved first.
            animationDuration = 400;
        }
        EnterTransition actualInitialEnter;
        if (($default & 0x80) != 0) {
            actualInitialEnter = EnterExitTransitionKt.m(null, 0.0F, 3, null);
        } else {
            actualInitialEnter = initialEnter;
        }
        EnterTransition actualEnter;
        if (($default & 0x100) != 0) {
            // Fade-in lasts a third of the duration and starts after no delay; at 400 ms that is
            // 133 ms, while the expand takes the full 400 ms.
            EnterTransition fade = EnterExitTransitionKt.m(u.j_2.i(0, animationDuration / 3, null, 5, null), 0.0F, 2, null);
            j0_2 expandSpec = u.j_2.i(animationDuration, 0, null, 6, null);
            c0.c_2.a_2 alignments = c0.c_2.a;
            // In a reversed list items expand from the opposite edge so growth looks anchored to
            // the visible end.
            actualEnter = fade.c(EnterExitTransitionKt.k(expandSpec, reverseLayout ? alignments.j() : alignments.a(), false, null, 12, null));
            dirty &= 0xf1ffffff;
        } else {
            actualEnter = enter;
        }
        ExitTransition actualExit;
        if (($default & 0x200) != 0) {
            ExitTransition fade = EnterExitTransitionKt.o(null, 0.0F, 3, null);
            j0_2 shrinkSpec = u.j_2.i(animationDuration, 0, null, 6, null);
            c0.c_2.a_2 alignments = c0.c_2.a;
            // The shrink anchor is the mirror of the expand anchor, so removal collapses toward
            // the same side that insertion grew from.
            actualExit = fade.c(EnterExitTransitionKt.s(shrinkSpec, reverseLayout ? alignments.a() : alignments.j(), false, null, 12, null));
            dirty &= 0x8fffffff;
        } else {
            actualExit = exit;
        }
        int dirty1;
        ExitTransition actualFinalExit;
        // Without an explicit final exit, removing the last items uses the ordinary exit.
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
        Composer.Companion composerCompanion = Composer.a;
        // The coroutine scope is created once and kept across recompositions so controller work is
        // not cancelled on every pass.
        if (cachedScope == composerCompanion.a()) {
            M_2 createdScope = K_2.g(g8.h_2.o, composer);
            P.z_2 scopeHolder = new P.z_2(createdScope);
            composer.updateRememberedValue(scopeHolder);
            cachedScope = scopeHolder;
        }
        composer.endReplaceableGroup();
        M_2 coroutineScope = ((P.z_2) cachedScope).a();
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(549165442);
        Object cachedController = composer.rememberedValue();
        // The controller is remembered with the first duration and reverseLayout; later changes to
        // those arguments do not reach it.
        if (cachedController == composerCompanion.a()) {
            cachedController = new AnimatedListController(coroutineScope, animationDuration, reverseLayout);
            composer.updateRememberedValue(cachedController);
        }
        AnimatedListController controller = (AnimatedListController) cachedController;
        composer.endReplaceableGroup();
        // Called on every composition so the controller diffs the newest items against its
        // animated list.
        controller.setItems(items);
        // Item spacing is applied as padding inside each item rather than by the list
        Function1 content = createScopeBuilder(unwrapItems(g1_2.a(controller.getAnimatedItems(), d8.s_2.k(), null, composer, 56, 2)),
                actualInitialEnter, actualEnter, actualExit, actualFinalExit, true, actualArrangement.a());
        int shifted = dirty >> 3;
        // Repacks the caller's dirty bits into the positions the lazy column expects for modifier,
        // state, padding and reverseLayout.
        z.a_2.a(actualModifier, state, actualPadding, reverseLayout, null, null, null, false, content, composer,
                shifted & 0xe | dirty << 3 & 0x70 | shifted & 0x380 | shifted & 0x1c00, 240);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Copies of reassigned locals so the restart lambda sees the values after defaults
            // were applied.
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
            scopeUpdate.a(new RecomposeLambda());
        }
    }

    private static final List<AnimatedItem> unwrapItems(State itemsState) {
        return (List) itemsState.getValue();
    }

    /**
     * Builds the lazy-list content, emitting one keyed entry per animated item with its index.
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

            public final void invoke(z.w_2 scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$null");
                int index = 0;
                for (Object element : currentItems) {
                    int nextIndex = index + 1;
                    // Guards against index overflow past Integer.MAX_VALUE.
                    if (index < 0) {
                        d8.s_2.t();
                    }
                    AnimatedItem animatedItem = (AnimatedItem) element;
                    // The item key becomes the lazy-list key, so duplicate keys across the current
                    // items are not allowed.
                    z.w_2.e(scope, animatedItem.getValue().getKey(), null,
                            ComposableLambdaKt.composableLambdaInstance(-167024060, true, new AnimatedItemContent(animatedItem, index, initialEnter, enter,
                                    finalExit, exit, vertical, spacing)), 2, null);
                    index = nextIndex;
                }
            }

            @Override
            public Object d(Object o) {
                invoke((z.w_2) o);
                return Unit.INSTANCE;
            }
        }
        return new ItemsScopeBuilder();
    }
}
