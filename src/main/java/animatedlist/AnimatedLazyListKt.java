package animatedlist;

import B8.M_2;

import P.F0_2;
import P.K_2;
import P.P0_2;
import P.g1_2;
import P.q1_2;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;

import c8.J_2;

import java.util.List;

import u.j0_2;

public abstract class AnimatedLazyListKt {
    /**
     * Each $default bit marks a parameter left to its default; the matching $changed bits are
     * cleared so the default is treated as uncertain.
     */
    public static final void AnimatedLazyColumn(z.z_2 state, c0.i_2 modifier, List<AnimatedLazyListItem> items,
            y.A_2 contentPadding, boolean reverseLayout, y.b_2.l_2 verticalArrangement, int animationDuration,
            EnterTransition initialEnter, EnterTransition enter, ExitTransition exit, ExitTransition finalExit,
            P.l_2 $composer, final int $changed, final int $changed1, final int $default) {
        r8.s_2.f(state, "state");
        r8.s_2.f(items, "items");
        P.l_2 composer = $composer.p(-1710059120);
        c0.i_2 actualModifier;
        if (($default & 2) != 0) {
            actualModifier = c0.i_2.a_5;
        } else {
            actualModifier = modifier;
        }
        y.A_2 actualPadding;
        if (($default & 8) != 0) {
            actualPadding = PaddingKt.a(Q0.h_2.g(0));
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
        if (P.o_2.G()) {
            P.o_2.S(-1710059120, dirty, dirty1, "com.calralia.drive.ui.composables.AnimatedLazyColumn (Animations.kt:56)");
        }
        composer.e(773894976);
        composer.e(-492369756);
        Object cachedScope = composer.f();
        P.l_2.a_2 composerCompanion = P.l_2.a;
        // The coroutine scope is created once and kept across recompositions so controller work is
        // not cancelled on every pass.
        if (cachedScope == composerCompanion.a()) {
            M_2 createdScope = K_2.g(g8.h_2.o, composer);
            P.z_2 scopeHolder = new P.z_2(createdScope);
            composer.H(scopeHolder);
            cachedScope = scopeHolder;
        }
        composer.M();
        M_2 coroutineScope = ((P.z_2) cachedScope).a();
        composer.M();
        composer.e(549165442);
        Object cachedController = composer.f();
        // The controller is remembered with the first duration and reverseLayout; later changes to
        // those arguments do not reach it.
        if (cachedController == composerCompanion.a()) {
            cachedController = new AnimatedListController(coroutineScope, animationDuration, reverseLayout);
            composer.H(cachedController);
        }
        AnimatedListController controller = (AnimatedListController) cachedController;
        composer.M();
        // Called on every composition so the controller diffs the newest items against its
        // animated list.
        controller.setItems(items);
        // Item spacing is applied as padding inside each item rather than by the list
        q8.l_2 content = createScopeBuilder(unwrapItems(g1_2.a(controller.getAnimatedItems(), d8.s_2.k(), null, composer, 56, 2)),
                actualInitialEnter, actualEnter, actualExit, actualFinalExit, true, actualArrangement.a());
        int shifted = dirty >> 3;
        // Repacks the caller's dirty bits into the positions the lazy column expects for modifier,
        // state, padding and reverseLayout.
        z.a_2.a(actualModifier, state, actualPadding, reverseLayout, null, null, null, false, content, composer,
                shifted & 0xe | dirty << 3 & 0x70 | shifted & 0x380 | shifted & 0x1c00, 240);
        if (P.o_2.G()) {
            P.o_2.R();
        }
        P0_2 scopeUpdate = composer.v();
        if (scopeUpdate != null) {
            // Copies of reassigned locals so the restart lambda sees the values after defaults
            // were applied.
            final boolean finalReverseLayout = reverseLayout;
            final int finalDuration = animationDuration;
            final class RecomposeLambda extends r8.t_2 implements q8.p_2 {
                RecomposeLambda() {
                    super(2);
                }

                public final void invoke(P.l_2 restartComposer, int force) {
                    AnimatedLazyColumn(state, actualModifier, items, actualPadding, finalReverseLayout, actualArrangement,
                            finalDuration, actualInitialEnter, actualEnter, actualExit, actualFinalExit, restartComposer,
                            F0_2.a($changed | 1), F0_2.a($changed1), $default);
                }

                @Override
                public Object t(Object o, Object o1) {
                    invoke((P.l_2) o, ((Number) o1).intValue());
                    return J_2.a;
                }
            }
            scopeUpdate.a(new RecomposeLambda());
        }
    }

    private static final List<AnimatedItem> unwrapItems(q1_2 itemsState) {
        return (List) itemsState.getValue();
    }

    /**
     * Builds the lazy-list content, emitting one keyed entry per animated item with its index.
     */
    public static final q8.l_2 createScopeBuilder(final List currentItems, final EnterTransition initialEnter,
            final EnterTransition enter, final ExitTransition exit, final ExitTransition finalExit,
            final boolean vertical, final float spacing) {
        r8.s_2.f(currentItems, "currentItems");
        r8.s_2.f(initialEnter, "initialEnter");
        r8.s_2.f(enter, "enter");
        r8.s_2.f(exit, "exit");
        r8.s_2.f(finalExit, "finalExit");
        final class ItemsScopeBuilder extends r8.t_2 implements q8.l_2 {
            ItemsScopeBuilder() {
                super(1);
            }

            public final void invoke(z.w_2 scope) {
                r8.s_2.f(scope, "$this$null");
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
                            X.c_2.c(-167024060, true, new AnimatedItemContent(animatedItem, index, initialEnter, enter,
                                    finalExit, exit, vertical, spacing)), 2, null);
                    index = nextIndex;
                }
            }

            @Override
            public Object d(Object o) {
                invoke((z.w_2) o);
                return J_2.a;
            }
        }
        return new ItemsScopeBuilder();
    }
}
