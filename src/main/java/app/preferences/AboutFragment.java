package app.preferences;

import android.content.Context;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import app.deeplink.DeepLink;
import app.drive.FeedbackHelper;
import app.navigation.Navigation;
import app.ui.compose.SettingsRows;
import app.ui.compose.Theme;
import app.ui.sheet.BasePreferenceFragment;

import c8.J_2;

import com.calralia.drive.R;

import P.o_2;

/**
 * Compose screen for the About page, with the list body in AboutContent and the theme and scaffold
 * wrapper in Screen.
 */
public final class AboutFragment extends BasePreferenceFragment {

    // Lazy list with the imprint, libraries and feedback entries followed by the static items.
    private final void AboutContent(final FocusRequester focusRequester, P.l_2 composer, final int changed) {
        // Bits of changed already known to callers are kept, and the loop below fills in the rest
        // per parameter.
        int dirty = changed;
        P.l_2 startedComposer = composer.p(546383398);
        // Bits 1 to 3 (mask 14) describe focusRequester; when none are set, the composer is asked,
        // and 4 means changed while 2 means unchanged.
        if ((changed & 14) == 0) {
            dirty = changed | (startedComposer.P(focusRequester) ? 4 : 2);
        }
        // Bits 4 to 6 (mask 112) describe this fragment, where 32 means changed and 16 means
        // unchanged.
        if ((changed & 112) == 0) {
            dirty |= startedComposer.P(this) ? 32 : 16;
        }
        // Skipped only when nothing changed and the composer allows skipping.
        int skipMask = dirty & 91;
        // 91 keeps the "changed" bits of both parameters plus bit 0; a value of exactly 18 means
        // both were reported unchanged, so the body is skipped only then.
        if (skipMask != 18 || !startedComposer.s()) {
            if (o_2.G()) {
                o_2.S(546383398, dirty, -1, "com.calralia.drive.ui.fragments.AboutFragment.About (AboutFragment.kt:47)");
            }
            c0.i_2 companion = c0.i_2.a_5;
            c0.i_2 fillModifier = androidx.compose.foundation.layout.p_2.d(companion, 0.0f, 1, null);
            startedComposer.e(122741703);
            // The cached list lambda is rebuilt when either the focus requester or the fragment
            // changed, since it captures both.
            boolean invalid = ((dirty & 14) == 4) | ((dirty & 112) == 32);

            Object listContent = startedComposer.f();
            // A remembered lambda is reused across recompositions; the empty sentinel means
            // nothing has been stored yet.
            if (invalid || listContent == P.l_2.a.a()) {
                final class ListContent extends r8.t_2 implements q8.l_2 {
                    ListContent() {
                        super(1);
                    }

                    @Override
                    public final Object d(Object scopeArg) {
                        z.w_2 listScope = (z.w_2) scopeArg;

                        final class ImprintItem extends r8.t_2 implements q8.q_2 {
                            ImprintItem() {
                                super(3);
                            }

                            @Override
                            public final Object j(Object itemScope, Object composerArg, Object changedArg) {
                                P.l_2 itemComposer = (P.l_2) composerArg;
                                int itemChanged = ((Number) changedArg).intValue();
                                // 81 masks the item scope and composer-change bits, and 16 means
                                // unchanged, so the row is skipped only when the composer also
                                // allows skipping.
                                if ((itemChanged & 81) != 16 || !itemComposer.s()) {
                                    if (o_2.G()) {
                                        o_2.S(1707689914, itemChanged, -1, "com.calralia.drive.ui.fragments.AboutFragment.About.<anonymous>.<anonymous>.<anonymous> (AboutFragment.kt:50)");
                                    }
                                    String title = A0.h_2.a(R.string.about_plugins_show, itemComposer, 6);
                                    // Only the first row gets the focus requester, so focus lands
                                    // on the imprint entry.
                                    c0.i_2 focusModifier = FocusRequesterModifierKt.focusRequester(c0.i_2.a_5, focusRequester);
                                    itemComposer.e(-61433271);
                                    // The click lambda captures the fragment, so it is recreated
                                    // when the fragment instance differs from the remembered one.
                                    boolean changedFragment = itemComposer.P(AboutFragment.this);
                                    Object onClick = itemComposer.f();
                                    if (changedFragment || onClick == P.l_2.a.a()) {
                                        final class OpenImprint extends r8.t_2 implements q8.a_2 {
                                            OpenImprint() {
                                                super(0);
                                            }

                                            @Override
                                            public final Object e() {
                                                Navigation.from(AboutFragment.this).navigate(new ImprintFragment());

                                                return J_2.a;
                                            }
                                        }
                                        onClick = new OpenImprint();
                                        itemComposer.H(onClick);
                                    }
                                    itemComposer.M();
                                    // 120 is the defaults mask for the unset optional parameters,
                                    // and it differs from the other rows because a modifier is
                                    // passed here.
                                    SettingsRows.SettingsRow(R.drawable.ic_imprint, title, focusModifier, null, false, null, null, (q8.a_2) onClick, itemComposer, 6, 120);
                                    if (o_2.G()) {
                                        o_2.R();
                                    }
                                } else {
                                    itemComposer.y();
                                }
                                return J_2.a;
                            }
                        }

                        final class LicensesItem extends r8.t_2 implements q8.q_2 {
                            LicensesItem() {
                                super(3);
                            }

                            @Override
                            public final Object j(Object itemScope, Object composerArg, Object changedArg) {
                                P.l_2 itemComposer = (P.l_2) composerArg;
                                int itemChanged = ((Number) changedArg).intValue();
                                if ((itemChanged & 81) != 16 || !itemComposer.s()) {
                                    if (o_2.G()) {
                                        o_2.S(-1763148239, itemChanged, -1, "com.calralia.drive.ui.fragments.AboutFragment.About.<anonymous>.<anonymous>.<anonymous> (AboutFragment.kt:65)");
                                    }
                                    String title = A0.h_2.a(R.string.lb_used_libraries, itemComposer, 6);
                                    itemComposer.e(-61432620);
                                    boolean changedFragment = itemComposer.P(AboutFragment.this);
                                    Object onClick = itemComposer.f();
                                    if (changedFragment || onClick == P.l_2.a.a()) {
                                        final class OpenLicenses extends r8.t_2 implements q8.a_2 {
                                            OpenLicenses() {
                                                super(0);
                                            }

                                            @Override
                                            public final Object e() {
                                                openLicenses(AboutFragment.this);

                                                return J_2.a;
                                            }
                                        }
                                        onClick = new OpenLicenses();
                                        itemComposer.H(onClick);
                                    }
                                    itemComposer.M();
                                    // 124 marks the modifier as defaulted as well, because this
                                    // row has no focus requester.
                                    SettingsRows.SettingsRow(R.drawable.ic_icon_app_specific_fill, title, null, null, false, null, null, (q8.a_2) onClick, itemComposer, 6, 124);
                                    if (o_2.G()) {
                                        o_2.R();
                                    }
                                } else {
                                    itemComposer.y();
                                }
                                return J_2.a;
                            }
                        }

                        final class FeedbackItem extends r8.t_2 implements q8.q_2 {
                            FeedbackItem() {
                                super(3);
                            }

                            @Override
                            public final Object j(Object itemScope, Object composerArg, Object changedArg) {
                                P.l_2 itemComposer = (P.l_2) composerArg;
                                int itemChanged = ((Number) changedArg).intValue();
                                if ((itemChanged & 81) != 16 || !itemComposer.s()) {
                                    if (o_2.G()) {
                                        o_2.S(708631794, itemChanged, -1, "com.calralia.drive.ui.fragments.AboutFragment.About.<anonymous>.<anonymous>.<anonymous> (AboutFragment.kt:79)");
                                    }
                                    String title = A0.h_2.a(R.string.about_feedback_item, itemComposer, 6);
                                    itemComposer.e(-61432046);
                                    boolean changedFragment = itemComposer.P(AboutFragment.this);
                                    Object onClick = itemComposer.f();
                                    if (changedFragment || onClick == P.l_2.a.a()) {
                                        final class SendFeedback extends r8.t_2 implements q8.a_2 {
                                            SendFeedback() {
                                                super(0);
                                            }

                                            @Override
                                            public final Object e() {
                                                Context context = AboutFragment.this.requireContext();
                                                // requireContext throws when the fragment is
                                                // detached, so this click only works while attached.
                                                r8.s_2.e(context, "requireContext(...)");
                                                FeedbackHelper.sendFeedback(context);

                                                return J_2.a;
                                            }
                                        }
                                        onClick = new SendFeedback();
                                        itemComposer.H(onClick);
                                    }
                                    itemComposer.M();
                                    SettingsRows.SettingsRow(R.drawable.ic_manual, title, null, null, false, null, null, (q8.a_2) onClick, itemComposer, 6, 124);
                                    if (o_2.G()) {
                                        o_2.R();
                                    }
                                } else {
                                    itemComposer.y();
                                }
                                return J_2.a;
                            }
                        }

                        // Items are added in display order, with the three clickable rows first
                        // and then the three static composables.
                        z.w_2.e(listScope, null, null, X.c_2.c(1707689914, true, new ImprintItem()), 3, null);
                        z.w_2.e(listScope, null, null, X.c_2.c(-1763148239, true, new LicensesItem()), 3, null);
                        z.w_2.e(listScope, null, null, X.c_2.c(708631794, true, new FeedbackItem()), 3, null);

                        AboutFragmentComposables aboutFragmentComposables = AboutFragmentComposables.INSTANCE;
                        z.w_2.e(listScope, null, null, aboutFragmentComposables.getServerUrlItem(), 3, null);
                        z.w_2.e(listScope, null, null, aboutFragmentComposables.getVersionItem(), 3, null);
                        z.w_2.e(listScope, null, null, aboutFragmentComposables.getCopyrightItem(), 3, null);

                        return J_2.a;
                    }
                }
                listContent = new ListContent();

                startedComposer.H(listContent);
            }
            q8.l_2 content = (q8.l_2) listContent;
            startedComposer.M();
            // The list fills the whole available size via fillModifier.
            z.a_2.a(fillModifier, null, null, false, null, null, null, false, content, startedComposer, 6, 254);
            if (o_2.G()) {
                o_2.R();
            }
        } else {
            startedComposer.y();
        }
        // When a restart scope exists, a recomposition re-runs AboutContent with the same focus
        // requester.
        P.P0_2 scope = startedComposer.v();
        if (scope != null) {
            final class AboutRestart extends r8.t_2 implements q8.p_2 {
                AboutRestart() {
                    super(2);
                }

                public final void a(P.l_2 restartComposer, int restartChanged) {
                    // changed | 1 forces the restart to recompose instead of skipping.
                    AboutFragment.this.AboutContent(focusRequester, restartComposer, P.F0_2.a(changed | 1));
                }

                @Override
                public Object t(Object composerArg, Object changedArg) {
                    a((P.l_2) composerArg, ((Number) changedArg).intValue());
                    return J_2.a;
                }
            }
            scope.a(new AboutRestart());
        }
    }

    /**
     * Static bridge used by generated lambdas to reach the private composable.
     */
    public static final void showAboutContent(AboutFragment fragment, FocusRequester focusRequester, P.l_2 composer, int changed) {
        fragment.AboutContent(focusRequester, composer, changed);
    }

    /**
     * Static bridge so the licenses click lambda can call the private navigation method.
     */
    public static final void openLicenses(AboutFragment fragment) {
        fragment.navigateToLicenses();
    }

    private final void navigateToLicenses() {
        Navigation.from(AboutFragment.this).navigate(new LibrariesFragment());
    }

    @Override
    public void renderContent(final z2.v_2 navController, final FocusRequester focusRequester, P.l_2 composer, final int changed) {
        r8.s_2.f(navController, "navController");
        r8.s_2.f(focusRequester, "focusRequester");
        P.l_2 startedComposer = composer.p(2047883708);
        int dirty;
        // In Screen, bits 4 to 6 (mask 112) track focusRequester and bits 7 to 9 (mask 896) track
        // this fragment; navController has no tracking bits.
        if ((changed & 112) == 0) {
            dirty = (startedComposer.P(focusRequester) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 896) == 0) {
            dirty |= startedComposer.P(this) ? 256 : 128;
        }
        // 721 keeps bit 0 and both "changed" bits, and 144 is both unchanged, so skipping happens
        // only in that case.
        if ((dirty & 721) != 144 || !startedComposer.s()) {
            if (o_2.G()) {
                o_2.S(2047883708, dirty, -1, "com.calralia.drive.ui.fragments.AboutFragment.Screen (AboutFragment.kt:36)");
            }
            final class ScreenContent extends r8.t_2 implements q8.p_2 {
                ScreenContent() {
                    super(2);
                }

                @Override
                public Object t(Object composerArg, Object changedArg) {
                    a((P.l_2) composerArg, ((Number) changedArg).intValue());

                    return J_2.a;
                }

                public final void a(P.l_2 contentComposer, int contentChanged) {
                    // 11 masks bit 0 and the composer slot, and 2 means unchanged.
                    if ((contentChanged & 11) != 2 || !contentComposer.s()) {
                        if (o_2.G()) {
                            o_2.S(-342380538, contentChanged, -1, "com.calralia.drive.ui.fragments.AboutFragment.Screen.<anonymous> (AboutFragment.kt:38)");
                        }

                        final FocusRequester requester = focusRequester;

                        final class BoxContent extends r8.t_2 implements q8.q_2 {
                            BoxContent() {
                                super(3);
                            }

                            @Override
                            public final Object j(Object paddingArg, Object composerArg, Object changedArg) {
                                P.l_2 boxComposer = (P.l_2) composerArg;
                                int boxChanged = ((Number) changedArg).intValue();
                                if ((boxChanged & 81) != 16 || !boxComposer.s()) {
                                    if (o_2.G()) {
                                        o_2.S(-2083555049, boxChanged, -1, "com.calralia.drive.ui.fragments.AboutFragment.Screen.<anonymous>.<anonymous> (AboutFragment.kt:39)");
                                    }
                                    boxComposer.e(733328855);
                                    c0.i_2.a_2 companion = c0.i_2.a_5;
                                    // Box layout with top-start alignment and no propagated min
                                    // constraints.
                                    v0.D_2 measurePolicy = androidx.compose.foundation.layout.d_2.g(c0.c_2.a.l(), false, boxComposer, 0);
                                    boxComposer.e(-1323940314);

                                    int currentCompositeKeyHash = P.i_2.a(boxComposer, 0);
                                    P.w_2 localMap = boxComposer.C();
                                    x0.g_2.a_2 nodeFactory = x0.g_2.m;
                                    q8.a_2 constructor = nodeFactory.a();
                                    q8.q_2 skippableContent = v0.v_2.a(companion);
                                    // The applier must be present before a layout node is emitted,
                                    // so a missing applier fails fast.
                                    if (boxComposer.t() == null) {
                                        P.i_2.c();
                                    }

                                    boxComposer.r();
                                    // A new node is created while inserting; otherwise the
                                    // existing node is reused.
                                    if (boxComposer.l()) {
                                        boxComposer.Q(constructor);
                                    } else {
                                        boxComposer.E();
                                    }
                                    P.l_2 updater = P.v1_2.a(boxComposer);
                                    P.v1_2.b(updater, measurePolicy, nodeFactory.c());
                                    P.v1_2.b(updater, localMap, nodeFactory.e());
                                    q8.p_2 setCompositeKeyHash = nodeFactory.b();
                                    // The composite key hash is only written when inserting or
                                    // when it differs from the stored value.
                                    if (updater.l() || !r8.s_2.a(updater.f(), Integer.valueOf(currentCompositeKeyHash))) {
                                        updater.H(Integer.valueOf(currentCompositeKeyHash));
                                        updater.G(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
                                    }
                                    skippableContent.j(P.R0_2.a(P.R0_2.b(boxComposer)), boxComposer, 0);
                                    boxComposer.e(2058660585);
                                    androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
                                    // Passing 0 lets AboutContent determine change state for both
                                    // its parameters itself.
                                    AboutFragment.this.AboutContent(requester, boxComposer, 0);
                                    boxComposer.M();
                                    // The group ends must mirror the starts above in reverse
                                    // order, or the composer's slot table becomes unbalanced.
                                    boxComposer.N();
                                    boxComposer.M();
                                    boxComposer.M();
                                    if (o_2.G()) {
                                        o_2.R();
                                    }
                                } else {
                                    boxComposer.y();
                                }
                                return J_2.a;
                            }
                        }

                        // 805306368 flags the content lambda as stable, and 447 marks the optional
                        // scaffold parameters left at their defaults.
                        L.q0_2.b(null, null, null, null, null, 0, L.S_2.a.a(contentComposer, L.S_2.b).a(), 0L, null,
                                X.c_2.b(contentComposer, -2083555049, true, new BoxContent()), contentComposer, 805306368, 447);
                        if (o_2.G()) {
                            o_2.R();
                        }
                    } else {
                        contentComposer.y();
                    }
                }
            }
            // The AppTheme flag is passed as false.
            Theme.AppTheme(false, X.c_2.b(startedComposer, -342380538, true, new ScreenContent()), startedComposer, 48, 1);
            if (o_2.G()) {
                o_2.R();
            }
        } else {
            startedComposer.y();
        }
        P.P0_2 scope = startedComposer.v();
        if (scope != null) {
            final class ScreenRestart extends r8.t_2 implements q8.p_2 {
                ScreenRestart() {
                    super(2);
                }

                @Override
                public Object t(Object composerArg, Object changedArg) {
                    a((P.l_2) composerArg, ((Number) changedArg).intValue());

                    return J_2.a;
                }

                public final void a(P.l_2 restartComposer, int restartChanged) {
                    AboutFragment.this.renderContent(navController, focusRequester, restartComposer, P.F0_2.a(changed | 1));
                }
            }
            scope.a(new ScreenRestart());
        }
    }

    @Override
    public DeepLink getCurrentFolder() {
        return new DeepLink(DeepLink.RootScreen.ABOUT, null);
    }

    @Override
    public String getScreenTitle() {
        String title = getString(R.string.about_activity);
        r8.s_2.e(title, "getString(...)");
        return title;
    }

    @Override
    public boolean isLoaded() {
        // This screen opens nested inside settings rather than as a root destination.
        return false;
    }
}
