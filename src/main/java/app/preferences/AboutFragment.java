/*
 * Renders the About screen as Jetpack Compose content inside a fragment and routes its item
 * clicks. renderContent wraps everything in the app theme, a scaffold with the theme background
 * and a hand-built Box layout node, and the Box body calls AboutContent with the shared focus
 * requester. AboutContent builds a full-size lazy column whose item builder is remembered and
 * rebuilt only when the focus requester or the fragment instance changes. Both composables
 * register a restart lambda that re-invokes them with the same arguments, and both decide whether
 * to skip by reading per-argument flag bits from their changed value. Clicks navigate through
 * Navigation.from on this fragment or send feedback using the fragment's context.
 */
package app.preferences;

import android.content.Context;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavHostController;

import app.deeplink.DeepLink;
import app.drive.FeedbackHelper;
import app.navigation.Navigation;
import animatedlist.AppTheme;
import animatedlist.PreferenceComposablesKt;
import app.ui.compose.ComposeJava;
import app.ui.sheet.BasePreferenceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.calralia.drive.R;

import androidx.compose.runtime.ComposerKt;

/**
 * Besides the composable content, it gives the base class a deep link rooted at the About screen,
 * a title read from a string resource, and a loaded flag that stays false.
 */
public final class AboutFragment extends BasePreferenceFragment {

    // Lazy list with the imprint, libraries and feedback entries followed by the static items.
    private final void AboutContent(final FocusRequester focusRequester, Composer composer, final int changed) {
        // Flag layout used here: bits 1–3 (mask 14) describe focusRequester and bits 4–6 (mask
        // 112) describe the fragment itself. Within a slot, 2 or 16 means the same as last time,
        // and 4 or 32 means different. A slot the caller left at zero is filled in by asking the
        // composer whether the value changed.
        int dirty = changed;
        Composer startedComposer = composer.startRestartGroup(546383398);
        if ((changed & 14) == 0) {
            dirty = changed | (startedComposer.changed(focusRequester) ? 4 : 2);
        }
        if ((changed & 112) == 0) {
            dirty |= startedComposer.changed(this) ? 32 : 16;
        }
        // Skipped only when nothing changed and the composer allows skipping.
        int skipMask = dirty & 91;
        // Example: called with changed 0 and neither value changed, dirty is 2|16 = 18 and 18 & 91
        // = 18, so the body can be skipped. If focusRequester changed, dirty is 4|16 = 20 and 20 &
        // 91 = 16, so the body runs. Any incoming flags with bit 0 set also fail the match,
        // because 91 includes bit 0.
        if (skipMask != 18 || !startedComposer.getSkipping()) {
            // Each traceEventStart in this file is paired with a traceEventEnd on the same path,
            // before the group closes.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(546383398, dirty, -1, "com.calralia.drive.ui.fragments.AboutFragment.About (AboutFragment.kt:47)");
            }
            Modifier companion = Modifier.Companion;
            Modifier fillModifier = ComposeJava.fillMaxSizeDefault(companion, 0.0f, 1, null);
            // This replaceable group brackets only the remember lookup and is closed right after
            // the cached builder is read, before LazyColumn is emitted, so the slot stays at a
            // fixed position.
            startedComposer.startReplaceableGroup(122741703);
            // invalid is true when either tracked slot reads as different (4 in bits 1–3 or 32 in
            // bits 4–6). In that case the builder is replaced, because the old one captured the
            // previous requester and fragment.
            boolean invalid = ((dirty & 14) == 4) | ((dirty & 112) == 32);

            Object listContent = startedComposer.rememberedValue();
            // getEmpty() marks a slot that has never held a value, so the builder is still created
            // on the first composition even when nothing is flagged as changed.
            if (invalid || listContent == Composer.Companion.getEmpty()) {
                final class ListContent extends Lambda implements Function1 {
                    ListContent() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object scopeArg) {
                        LazyListScope listScope = (LazyListScope) scopeArg;

                        // First row. It is the only row that gets the focus requester passed into
                        // AboutContent, so a focus request on that requester lands here. Its click
                        // opens ImprintFragment.
                        final class ImprintItem extends Lambda implements Function3 {
                            ImprintItem() {
                                super(3);
                            }

                            @Override
                            public final Object invoke(Object itemScope, Object composerArg, Object changedArg) {
                                Composer itemComposer = (Composer) composerArg;
                                int itemChanged = ((Number) changedArg).intValue();
                                // The row is skipped only when the masked flags equal 16 and the
                                // composer allows skipping. For example, flags 16 give 16 & 81 =
                                // 16, so a skip is possible. Flags 17 give 17 because bit 0 is
                                // set, so the row is emitted.
                                if ((itemChanged & 81) != 16 || !itemComposer.getSkipping()) {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(1707689914, itemChanged, -1, "com.calralia.drive.ui.fragments.AboutFragment.About.<anonymous>.<anonymous>.<anonymous> (AboutFragment.kt:50)");
                                    }
                                    String title = StringResources_androidKt.stringResource(R.string.about_plugins_show, itemComposer, 6);
                                    Modifier focusModifier = FocusRequesterModifierKt.focusRequester(Modifier.Companion, focusRequester);
                                    itemComposer.startReplaceableGroup(-61433271);
                                    // The click lambda is remembered per fragment instance. It is
                                    // rebuilt only when the fragment differs or the slot is still
                                    // empty, so recompositions hand PreferenceItem the same
                                    // onClick object.
                                    boolean changedFragment = itemComposer.changed(AboutFragment.this);
                                    Object onClick = itemComposer.rememberedValue();
                                    if (changedFragment || onClick == Composer.Companion.getEmpty()) {
                                        final class OpenImprint extends Lambda implements Function0 {
                                            OpenImprint() {
                                                super(0);
                                            }

                                            @Override
                                            public final Object invoke() {
                                                // Each click pushes a fresh ImprintFragment through
                                                // this fragment's navigation owner.
                                                Navigation.from(AboutFragment.this).navigate(new ImprintFragment());

                                                return Unit.INSTANCE;
                                            }
                                        }
                                        onClick = new OpenImprint();
                                        itemComposer.updateRememberedValue(onClick);
                                    }
                                    // Closes the group opened for the remember lookup. Start and
                                    // end calls must stay paired, or the composer's slot table
                                    // goes out of step.
                                    itemComposer.endReplaceableGroup();
                                    // Of the three rows, only this one passes a modifier, the one
                                    // carrying the focus requester. The libraries and feedback
                                    // rows pass null in that position.
                                    PreferenceComposablesKt.PreferenceItem(R.drawable.ic_imprint, title, focusModifier, null, false, null, null, (Function0) onClick, itemComposer, 6, 120);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                } else {
                                    // When skipped, the previously emitted row is left as it was.
                                    itemComposer.skipToGroupEnd();
                                }
                                return Unit.INSTANCE;
                            }
                        }

                        // Second row. It uses the same remember-and-emit steps as the imprint row
                        // but has no focus modifier. Its click goes through the static
                        // openLicenses helper to LibrariesFragment.
                        final class LicensesItem extends Lambda implements Function3 {
                            LicensesItem() {
                                super(3);
                            }

                            @Override
                            public final Object invoke(Object itemScope, Object composerArg, Object changedArg) {
                                Composer itemComposer = (Composer) composerArg;
                                int itemChanged = ((Number) changedArg).intValue();
                                if ((itemChanged & 81) != 16 || !itemComposer.getSkipping()) {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(-1763148239, itemChanged, -1, "com.calralia.drive.ui.fragments.AboutFragment.About.<anonymous>.<anonymous>.<anonymous> (AboutFragment.kt:65)");
                                    }
                                    String title = StringResources_androidKt.stringResource(R.string.lb_used_libraries, itemComposer, 6);
                                    itemComposer.startReplaceableGroup(-61432620);
                                    boolean changedFragment = itemComposer.changed(AboutFragment.this);
                                    Object onClick = itemComposer.rememberedValue();
                                    if (changedFragment || onClick == Composer.Companion.getEmpty()) {
                                        final class OpenLicenses extends Lambda implements Function0 {
                                            OpenLicenses() {
                                                super(0);
                                            }

                                            @Override
                                            public final Object invoke() {
                                                openLicenses(AboutFragment.this);

                                                return Unit.INSTANCE;
                                            }
                                        }
                                        onClick = new OpenLicenses();
                                        itemComposer.updateRememberedValue(onClick);
                                    }
                                    itemComposer.endReplaceableGroup();
                                    PreferenceComposablesKt.PreferenceItem(R.drawable.ic_icon_app_specific_fill, title, null, null, false, null, null, (Function0) onClick, itemComposer, 6, 124);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                } else {
                                    itemComposer.skipToGroupEnd();
                                }
                                return Unit.INSTANCE;
                            }
                        }

                        // Third row. Its click looks up the fragment's context at click time and
                        // hands it to FeedbackHelper.sendFeedback.
                        final class FeedbackItem extends Lambda implements Function3 {
                            FeedbackItem() {
                                super(3);
                            }

                            @Override
                            public final Object invoke(Object itemScope, Object composerArg, Object changedArg) {
                                Composer itemComposer = (Composer) composerArg;
                                int itemChanged = ((Number) changedArg).intValue();
                                if ((itemChanged & 81) != 16 || !itemComposer.getSkipping()) {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(708631794, itemChanged, -1, "com.calralia.drive.ui.fragments.AboutFragment.About.<anonymous>.<anonymous>.<anonymous> (AboutFragment.kt:79)");
                                    }
                                    String title = StringResources_androidKt.stringResource(R.string.about_feedback_item, itemComposer, 6);
                                    itemComposer.startReplaceableGroup(-61432046);
                                    boolean changedFragment = itemComposer.changed(AboutFragment.this);
                                    Object onClick = itemComposer.rememberedValue();
                                    if (changedFragment || onClick == Composer.Companion.getEmpty()) {
                                        final class SendFeedback extends Lambda implements Function0 {
                                            SendFeedback() {
                                                super(0);
                                            }

                                            @Override
                                            public final Object invoke() {
                                                // requireContext throws IllegalStateException if the
                                                // fragment is not attached when the click arrives.
                                                // The context is fetched inside the click, not
                                                // captured during composition.
                                                Context context = AboutFragment.this.requireContext();
                                                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                FeedbackHelper.sendFeedback(context);

                                                return Unit.INSTANCE;
                                            }
                                        }
                                        onClick = new SendFeedback();
                                        itemComposer.updateRememberedValue(onClick);
                                    }
                                    itemComposer.endReplaceableGroup();
                                    PreferenceComposablesKt.PreferenceItem(R.drawable.ic_manual, title, null, null, false, null, null, (Function0) onClick, itemComposer, 6, 124);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                } else {
                                    itemComposer.skipToGroupEnd();
                                }
                                return Unit.INSTANCE;
                            }
                        }

                        // Items appear top to bottom in the order they are added. Each body is
                        // wrapped by composableLambdaInstance under the same key its trace call
                        // uses.
                        ComposeJava.itemDefault(listScope, null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1707689914, true, new ImprintItem()), 3, null);
                        ComposeJava.itemDefault(listScope, null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1763148239, true, new LicensesItem()), 3, null);
                        ComposeJava.itemDefault(listScope, null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(708631794, true, new FeedbackItem()), 3, null);

                        // The last three items come from the AboutFragmentComposables singleton
                        // and take no argument from this fragment.
                        AboutFragmentComposables aboutFragmentComposables = AboutFragmentComposables.INSTANCE;
                        ComposeJava.itemDefault(listScope, null, null, aboutFragmentComposables.getServerUrlItem(), 3, null);
                        ComposeJava.itemDefault(listScope, null, null, aboutFragmentComposables.getVersionItem(), 3, null);
                        ComposeJava.itemDefault(listScope, null, null, aboutFragmentComposables.getCopyrightItem(), 3, null);

                        return Unit.INSTANCE;
                    }
                }
                listContent = new ListContent();

                // Once stored, the builder is reused by later recompositions until invalid becomes
                // true.
                startedComposer.updateRememberedValue(listContent);
            }
            Function1 content = (Function1) listContent;
            startedComposer.endReplaceableGroup();
            LazyDslKt.LazyColumn(fillModifier, null, null, false, null, null, null, false, content, startedComposer, 6, 254);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted list in place.
            startedComposer.skipToGroupEnd();
        }
        // When the composer returns a scope, it receives a lambda that reruns AboutContent with
        // the same captured focus requester.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final class AboutRestart extends Lambda implements Function2 {
                AboutRestart() {
                    super(2);
                }

                public final void a(Composer restartComposer, int restartChanged) {
                    // The restart passes the captured changed flags, with bit 0 set, through
                    // updateChangedFlags. A set bit 0 keeps the masked value from equalling 18, so
                    // the restarted call does not take the skip path.
                    AboutFragment.this.AboutContent(focusRequester, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    a((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new AboutRestart());
        }
    }

    /**
     * Static entry point that composes the About list for the given fragment and passes the
     * caller's flags through unchanged.
     */
    public static final void showAboutContent(AboutFragment fragment, FocusRequester focusRequester, Composer composer, int changed) {
        fragment.AboutContent(focusRequester, composer, changed);
    }

    /**
     * Static bridge used by the libraries row's click lambda to reach the private navigation
     * method.
     */
    public static final void openLicenses(AboutFragment fragment) {
        fragment.navigateToLicenses();
    }

    /**
     * Pushes a new LibrariesFragment through the fragment's navigation owner, creating a fresh
     * instance on every call.
     */
    private final void navigateToLicenses() {
        Navigation.from(AboutFragment.this).navigate(new LibrariesFragment());
    }

    /**
     * Overrides the base fragment's content hook for the whole screen. Here focusRequester
     * occupies bits 4–6 (mask 112) and the fragment bits 7–9 (mask 896). Both object arguments are
     * null-checked first, so a null throws before any composer group is opened.
     */
    @Override
    public void renderContent(final NavHostController navController, final FocusRequester focusRequester, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(focusRequester, "focusRequester");
        Composer startedComposer = composer.startRestartGroup(2047883708);
        int dirty;
        // If the caller left the focusRequester slot at zero, the composer is asked: 32 means it
        // changed, 16 means it is the same.
        if ((changed & 112) == 0) {
            dirty = (startedComposer.changed(focusRequester) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // Fragment slot: 256 if this instance differs from the last composition, 128 if it is the
        // same.
        if ((changed & 896) == 0) {
            dirty |= startedComposer.changed(this) ? 256 : 128;
        }
        // 721 covers bit 0 and the upper two bits of each tracked slot. Example: flags 0 with
        // nothing changed give dirty 16|128 = 144, and 144 & 721 = 144, so the screen can be
        // skipped. A changed requester gives 32|128 = 160 and 160 & 721 = 128, so it recomposes.
        if ((dirty & 721) != 144 || !startedComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2047883708, dirty, -1, "com.calralia.drive.ui.fragments.AboutFragment.Screen (AboutFragment.kt:36)");
            }
            // Theme body. It lays out a scaffold whose background colour comes from the current
            // Material color scheme and whose content is BoxContent.
            final class ScreenContent extends Lambda implements Function2 {
                ScreenContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    a((Composer) composerArg, ((Number) changedArg).intValue());

                    return Unit.INSTANCE;
                }

                public final void a(Composer contentComposer, int contentChanged) {
                    // Skipped only when the flags masked with 11 equal 2 and the composer allows
                    // it. Flags 2 give 2, while flags 3 give 3 and force the body to run.
                    if ((contentChanged & 11) != 2 || !contentComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-342380538, contentChanged, -1, "com.calralia.drive.ui.fragments.AboutFragment.Screen.<anonymous> (AboutFragment.kt:38)");
                        }

                        // The nested box body captures this requester and hands it to
                        // AboutContent.
                        final FocusRequester requester = focusRequester;

                        // Scaffold content. It emits one Box layout node, aligned top-start, by
                        // calling the composer directly, and composes AboutContent inside it.
                        final class BoxContent extends Lambda implements Function3 {
                            BoxContent() {
                                super(3);
                            }

                            @Override
                            public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
                                Composer boxComposer = (Composer) composerArg;
                                int boxChanged = ((Number) changedArg).intValue();
                                if ((boxChanged & 81) != 16 || !boxComposer.getSkipping()) {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(-2083555049, boxChanged, -1, "com.calralia.drive.ui.fragments.AboutFragment.Screen.<anonymous>.<anonymous> (AboutFragment.kt:39)");
                                    }
                                    // Three replaceable groups and one reusable node are opened
                                    // here. They are closed in reverse order at the end, and
                                    // changing that pairing breaks the composer's slot table.
                                    boxComposer.startReplaceableGroup(733328855);
                                    Modifier.Companion companion = Modifier.Companion;
                                    MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, boxComposer, 0);
                                    boxComposer.startReplaceableGroup(-1323940314);

                                    // The composite key hash and the current composition locals
                                    // are captured here, so both can be set on the node below.
                                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(boxComposer, 0);
                                    CompositionLocalMap localMap = boxComposer.getCurrentCompositionLocalMap();
                                    ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                                    Function0 constructor = nodeFactory.getConstructor();
                                    Function3 skippableContent = LayoutKt.modifierMaterializerOf(companion);
                                    // invalidApplier throws when no applier is present, so no node
                                    // is created in that case.
                                    if (boxComposer.getApplier() == null) {
                                        ComposablesKt.invalidApplier();
                                    }

                                    boxComposer.startReusableNode();
                                    // On first insertion a new layout node is created from the
                                    // factory. On later passes the existing node is reused.
                                    if (boxComposer.getInserting()) {
                                        boxComposer.createNode(constructor);
                                    } else {
                                        boxComposer.useNode();
                                    }
                                    Composer updater = ComposeJava.updater(boxComposer);
                                    ComposeJava.updaterSet(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
                                    ComposeJava.updaterSet(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                                    Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
                                    // The key hash is written only when inserting or when the
                                    // remembered hash differs. An unchanged hash is not re-applied
                                    // on every recomposition.
                                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                                        updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                                        updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
                                    }
                                    // Applies the modifier, here the empty Modifier.Companion, to
                                    // the node before its children are composed.
                                    skippableContent.invoke(ComposeJava.skippableUpdaterBox(ComposeJava.skippableUpdater(boxComposer)), boxComposer, 0);
                                    boxComposer.startReplaceableGroup(2058660585);
                                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                                    // Passing 0 leaves both flag slots undecided, so AboutContent
                                    // asks the composer whether the requester and the fragment
                                    // changed.
                                    AboutFragment.this.AboutContent(requester, boxComposer, 0);
                                    boxComposer.endReplaceableGroup();
                                    boxComposer.endNode();
                                    boxComposer.endReplaceableGroup();
                                    boxComposer.endReplaceableGroup();
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                } else {
                                    boxComposer.skipToGroupEnd();
                                }
                                return Unit.INSTANCE;
                            }
                        }

                        // The colour scheme is read from MaterialTheme each time this body
                        // composes, so a theme change reaches the scaffold background.
                        ComposeJava.scaffold(null, null, null, null, null, 0, ComposeJava.background(MaterialTheme.INSTANCE.getColorScheme(contentComposer, MaterialTheme.$stable)), 0L, null,
                                (Function3) ComposableLambdaKt.composableLambda(contentComposer, -2083555049, true, new BoxContent()), contentComposer, 805306368, 447);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        contentComposer.skipToGroupEnd();
                    }
                }
            }
            // ScreenContent is wrapped by composableLambda under a fixed key, which lets the
            // composer keep the lambda's identity across recompositions.
            AppTheme.ThemeSurface(false, ComposableLambdaKt.composableLambda(startedComposer, -342380538, true, new ScreenContent()), startedComposer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            final class ScreenRestart extends Lambda implements Function2 {
                ScreenRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    a((Composer) composerArg, ((Number) changedArg).intValue());

                    return Unit.INSTANCE;
                }

                public final void a(Composer restartComposer, int restartChanged) {
                    // A restart reruns the whole screen with the original navController and
                    // focusRequester, with bit 0 set in the flags as in AboutContent's restart.
                    AboutFragment.this.renderContent(navController, focusRequester, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            scope.updateScope(new ScreenRestart());
        }
    }

    /**
     * Reports the About root with no further path, building a new DeepLink on each call.
     */
    @Override
    public DeepLink getCurrentFolder() {
        return new DeepLink(DeepLink.RootScreen.ABOUT, null);
    }

    @Override
    public String getScreenTitle() {
        // Reads the title through the fragment's resources, which requires the fragment to be
        // attached.
        String title = getString(R.string.about_activity);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        return title;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }
}
