/*
 * Draws two Compose screens: a centred column showing an optional icon, a message and an optional
 * detail line, and a loading view that fades in around a circular progress indicator with optional
 * text beneath it. Each entry point starts a restart group, folds per-argument change flags into a
 * mask, and skips its body when the mask and composer allow it. Otherwise it resolves default
 * arguments, builds layout nodes through paired start/end group calls, and ends by registering a
 * lambda that calls itself again when its scope is invalidated. The loading screen keeps a
 * remembered float state that a side effect raises to 1, and that drives the fade.
 */
package animatedlist;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.text.TextStyle;

import app.ui.compose.ComposeJava;
import app.ui.compose.ComposeJava;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.foundation.ScrollKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import kotlin.Unit;

import androidx.compose.animation.core.AnimateAsStateKt;

import androidx.compose.ui.draw.AlphaKt;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.style.TextAlign;

/**
 * Holds only static members. InfoScreen and LoadingScreen are the composable entry points; the
 * private helpers read and write the loading screen's float states.
 */
public abstract class ScreensKt {

    /**
     * Parameter n packs three change bits per argument, starting at bit 1 (messageResId in bits
     * 1–3, modifier 4–6, detail 7–9, icon 10–12, scaleIcon 13–15). defaultsMask has one bit per
     * defaultable argument: 1 for messageResId, then 2, 4, 8 and 16 for the rest. A set bit means
     * that argument should take its default.
     */
    public static final void InfoScreen(int messageResId, Modifier modifier, String detail, Integer icon, boolean scaleIcon, Composer scropeInstance, int n, int defaultsMask) {
        int currentMask = n;
        // Every start group here must be matched by an endRestartGroup on both the skip and the
        // full path. The key must stay stable so the slot table lines up between compositions.
        Composer $composer = scropeInstance.startRestartGroup(554118027);
        // A defaulted argument's slot becomes 0b11 (6 here). If the caller left the slot at 0, the
        // composer is asked whether the value changed, giving 4 (changed) or 2 (same).
        if ((defaultsMask & 1) != 0) {
            currentMask = n | 6;
        } else if ((n & 0xe) == 0) {
            currentMask = ($composer.changed(messageResId) ? 4 : 2) | n;
        }
        // The same pattern repeats for each later argument in its own 3-bit slot. For modifier,
        // 0x30 marks a default, 0x20 a change and 0x10 no change. The value itself is kept as
        // passed until the skip decision is made.
        int modifierDefault = defaultsMask & 2;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            currentMask |= 0x30;
            currentModifier = modifier;
        } else if ((n & 112) == 0) {
            currentModifier = modifier;
            currentMask |= $composer.changed(modifier) ? 0x20 : 0x10;
        } else {
            currentModifier = modifier;
        }
        int detailDefault = defaultsMask & 4;
        String currentDetail;
        if (detailDefault != 0) {
            currentMask |= 0x180;
            currentDetail = detail;
        } else if ((0x380 & n) == 0) {
            currentDetail = detail;
            currentMask |= $composer.changed(detail) ? 0x100 : 0x80;
        } else {
            currentDetail = detail;
        }
        int iconDefault = defaultsMask & 8;
        Integer currentIcon;
        if (iconDefault != 0) {
            currentMask |= 0xC00;
            currentIcon = icon;
        } else if ((0x1c00 & n) == 0) {
            currentIcon = icon;
            currentMask |= $composer.changed(icon) ? 0x800 : 0x400;
        } else {
            currentIcon = icon;
        }
        // scaleIcon has no local copy because the parameter itself is overwritten with false below
        // when defaulted.
        int scaleDefault = defaultsMask & 16;
        if (scaleDefault != 0) {
            currentMask |= 0x6000;
        } else if ((0xe000 & n) == 0) {
            currentMask |= $composer.changed(scaleIcon) ? 0x4000 : 0x2000;
        }
        // Skip when no argument changed and the composer allows skipping.
        if ((0xb6db & currentMask) == 9362 && $composer.getSkipping()) {
            // The test masks the low and high bit of each slot plus bit 0, and needs each low bit
            // set with every high bit and bit 0 clear. For example, a defaulted modifier (0x30)
            // passes. A changed modifier (0x20) leaves bit 4 clear, so the body runs.
            $composer.skipToGroupEnd();
        } else {
            // Defaults are substituted only on this path: Modifier.Companion, null detail, null
            // icon and false for scaleIcon. The restart lambda later captures these resolved
            // values.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (detailDefault != 0) {
                currentDetail = null;
            }
            if (iconDefault != 0) {
                currentIcon = null;
            }
            if (scaleDefault != 0) {
                scaleIcon = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(554118027, currentMask, -1, "com.calralia.drive.ui.composables.InfoScreen (Screens.kt:72)");
            }
            Alignment.Horizontal fillMaxSize = Alignment.Companion.getCenterHorizontally();
            Arrangement.HorizontalOrVertical currentIcon2 = Arrangement.INSTANCE.getCenter();
            // The caller's modifier fills the available space before the optional scroll and the
            // 16 dp padding are chained after it.
            Modifier sizedModifier = ComposeJava.fillMaxSizeDefault(currentModifier, 0.0F, 1, null);
            // The group isolates rememberScrollState so its slot only exists when scaleIcon is
            // true. Flipping scaleIcon replaces the group rather than misaligning later slots.
            // When true, the column scrolls vertically; otherwise an empty Modifier is chained.
            $composer.startReplaceableGroup(-900925946);
            Modifier scrollModifier = scaleIcon ? ComposeJava.verticalScrollDefault(Modifier.Companion, ScrollKt.rememberScrollState(0, $composer, 0, 1), false, null, false, 14, null) : Modifier.Companion;
            $composer.endReplaceableGroup();
            Modifier paddedModifier = ComposeJava.paddingAll(sizedModifier.then(scrollModifier), ComposeJava.dp(16));
            $composer.startReplaceableGroup(-483455358);
            // The column centres its children both vertically (Arrangement center) and
            // horizontally.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(currentIcon2, fillMaxSize, $composer, 54);
            $composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(paddedModifier);
            // The node is inserted only under an applier, and ComposablesKt.invalidApplier() runs when none is present.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition a new layout node is created; on later ones the existing
            // node is reused and only its properties are refreshed below.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = ComposeJava.updater($composer);
            ComposeJava.updaterSet(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            ComposeJava.updaterSet(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            // The key hash is pushed to the node only when inserting or when it differs from the
            // remembered value, which avoids redundant updates on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            // Applies the padded, possibly scrolling modifier to the node before the children are
            // emitted.
            materializer.invoke(ComposeJava.skippableUpdaterBox(ComposeJava.skippableUpdater($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            $composer.startReplaceableGroup(1567473313);
            // The icon's painter receives the icon slot shifted down to bits 1–3 as its change
            // flags. The message string doubles as the icon's content description.
            if (currentIcon != null) {
                ComposeJava.icon(PainterResources_androidKt.painterResource(currentIcon, $composer, currentMask >> 9 & 0xe), StringResources_androidKt.stringResource(messageResId, $composer, currentMask & 0xe), null, ComposeJava.colorUnspecified(), $composer, 3080,
                        4);
            }
            $composer.endReplaceableGroup();
            // The message is resolved a second time for the text, independent of whether the icon
            // branch ran.
            String resolvedMessage = StringResources_androidKt.stringResource(messageResId, $composer, currentMask & 0xe);
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            int centerAlign = ComposeJava.textAlignCenter();
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeKey = MaterialTheme.$stable;
            long longValue = ComposeJava.onSurface(theme.getColorScheme($composer, themeKey));
            TextStyle textStyle = theme.getTypography($composer, themeKey).getTitleSmall();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float spacing = 8;
            // Only the top padding (8 dp) is given here; the remaining sides take defaults,
            // spacing the message below the icon.
            Modifier messageModifier = ComposeJava.paddingDefault(modifierCompanion, 0.0F, ComposeJava.dp(spacing), 0.0F, 0.0F, 13, null);
            TextAlign textAlign = ComposeJava.textAlignBox(centerAlign);
            // The message is centred, uses the title-small style and the theme's onSurface colour.
            ComposeJava.text(resolvedMessage, messageModifier, longValue, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, $composer, 48, 0, 65016);
            $composer.startReplaceableGroup(-900925307);
            // The detail line shows only for a non-null detail. It uses body-medium style and
            // onSurfaceVariant colour, with the same 8 dp top spacing.
            if (currentDetail != null) {
                int detailAlign = ComposeJava.textAlignCenter();
                TextStyle detailStyle = theme.getTypography($composer, themeKey).getBodyMedium();
                long detailColor = ComposeJava.onSurfaceVariant(theme.getColorScheme($composer, themeKey));
                // The detail slot (bits 7–9) is shifted down to bits 1–3 and combined with 0x30 to
                // form the text call's change flags.
                ComposeJava.text(currentDetail, ComposeJava.paddingDefault(modifierCompanion, 0.0F, ComposeJava.dp(spacing), 0.0F, 0.0F, 13, null), detailColor,
                        0L, null, null, null, 0L, null, ComposeJava.textAlignBox(detailAlign), 0L, 0, false, 0, 0, null, detailStyle, $composer,
                        currentMask >> 6 & 0xe | 0x30, 0, 65016);
            }
            $composer.endReplaceableGroup();
            // These closes unwind, in reverse order, the column content group, the layout node,
            // the node group and the column group. Dropping or reordering any of them corrupts the
            // slot table.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing read during this composition can invalidate it, so no restart
        // lambda is registered.
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // The values are copied into final locals so the local class below can capture them.
            Modifier capturedModifier = currentModifier;
            String capturedDetail = currentDetail;
            Integer capturedIcon = currentIcon;
            boolean capturedScaleIcon = scaleIcon;
            // Recomposes this screen with the same arguments when its scope is invalidated.
            final class RestartInfoScreen extends Lambda implements Function2 {
                RestartInfoScreen() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    // The rerun passes the caller's original n with bit 0 set, converted through
                    // updateChangedFlags, together with the same defaultsMask.
                    ScreensKt.InfoScreen(messageResId, capturedModifier, capturedDetail, capturedIcon, capturedScaleIcon, composer, RecomposeScopeImplKt.updateChangedFlags(n | 1), defaultsMask);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.updateScope(new RestartInfoScreen());
        }
    }

    /**
     * Only one argument can be defaulted: bit 1 of defaultsMask makes iconResId null. Despite its
     * name, iconResId is resolved with stringResource and shown as text under the spinner.
     */
    public static final void LoadingScreen(Integer iconResId, Composer composer, int index1, int defaultsMask) {
        int local = index1;
        // The restart group opened here is closed by endRestartGroup after either the skip or the
        // full path.
        Composer $composer = composer.startRestartGroup(-165260462);
        // A defaulted argument sets slot value 6. Otherwise, if the caller left bits 1–3 clear,
        // the composer reports 4 for a changed value or 2 for an unchanged one.
        int iconDefault = defaultsMask & 1;
        Integer currentIcon;
        if (iconDefault != 0) {
            local = index1 | 6;
            currentIcon = iconResId;
        } else if ((index1 & 14) == 0) {
            currentIcon = iconResId;
            local = ($composer.changed(iconResId) ? 4 : 2) | index1;
        } else {
            currentIcon = iconResId;
        }
        // Mask 11 checks bits 0, 1 and 3. Both 2 (unchanged) and 6 (defaulted) pass when skipping
        // is allowed, while 4 (changed) forces the body.
        if ((local & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (iconDefault != 0) {
                currentIcon = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-165260462, local, -1, "com.calralia.drive.ui.composables.LoadingScreen (Screens.kt:37)");
            }
            $composer.startReplaceableGroup(538595536);
            // The remembered slot holds the Empty sentinel only on first composition. At that
            // point a float state starting at 0 is created and stored, and later compositions
            // reuse the same state.
            Object cached = $composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (cached == composerCompanion.getEmpty()) {
                cached = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                $composer.updateRememberedValue(cached);
            }
            MutableFloatState progressState = (MutableFloatState) cached;
            $composer.endReplaceableGroup();
            // Reading the state here subscribes this scope, so raising it to 1 triggers a
            // recomposition.
            float progress = readProgress(progressState);
            // animateFloatAsState receives the current progress as its target plus a tween built
            // from 2000 and 120. When the target moves from 0 to 1, the returned state animates
            // between them under the label "FadeInProgress".
            State fadeIn = AnimateAsStateKt.animateFloatAsState(progress, ComposeJava.tweenDefault(2000, 120, null, 4, null), 0.0F, "FadeInProgress", null, $composer, 0xc00, 0x14);
            $composer.startReplaceableGroup(538595849);
            Object cachedEffect = $composer.rememberedValue();
            // The effect lambda is remembered, so the same instance is reused on every
            // composition.
            if (cachedEffect == composerCompanion.getEmpty()) {
                // Raises the progress to full once, which starts the fade-in animation.
                final class StartFadeIn extends Lambda implements Function0 {
                    StartFadeIn() {
                        super(0);
                    }

                    public final void run() {
                        // Writing 1 on the first run changes the state and starts the animation.
                        // Later runs write the same value again, which leaves the state unchanged.
                        ScreensKt.updateProgress(progressState, 1.0F);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                }
                cachedEffect = new StartFadeIn();
                $composer.updateRememberedValue(cachedEffect);
            }
            Function0 startFadeIn = (Function0) cachedEffect;
            $composer.endReplaceableGroup();
            // SideEffect runs the lambda after each successful composition, so the first frame is
            // composed at alpha 0 before the target rises.
            EffectsKt.SideEffect(startFadeIn, $composer, 6);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment contentAlignment = alignmentCompanion.getCenter();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The full-size box's alpha follows the animated value, so the whole screen fades in
            // from transparent to opaque.
            Modifier boxModifier = AlphaKt.alpha(ComposeJava.fillMaxSizeDefault(modifierCompanion, 0.0F, 1, null), readFadeProgress(fadeIn));
            $composer.startReplaceableGroup(733328855);
            // The box centres its single child, the column below.
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, $composer, 6);
            $composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(boxModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = ComposeJava.updater($composer);
            ComposeJava.updaterSet(updater, boxPolicy, uiNode.getSetMeasurePolicy());
            ComposeJava.updaterSet(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(ComposeJava.skippableUpdaterBox(ComposeJava.skippableUpdater($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Alignment.Horizontal horizontalAlignment = alignmentCompanion.getCenterHorizontally();
            $composer.startReplaceableGroup(-483455358);
            // Children stack from the top and are centred horizontally inside the column, which
            // the box itself keeps centred.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, $composer, 48);
            $composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Function0 columnConstructor = uiNode.getConstructor();
            Function3 columnMaterializer = LayoutKt.modifierMaterializerOf(modifierCompanion);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(columnConstructor);
            } else {
                $composer.useNode();
            }
            Composer columnUpdater = ComposeJava.updater($composer);
            ComposeJava.updaterSet(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
            ComposeJava.updaterSet(columnUpdater, columnLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            columnMaterializer.invoke(ComposeJava.skippableUpdaterBox(ComposeJava.skippableUpdater($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The spinner takes its colour from the theme's primary colour; its other arguments
            // are left at their defaults.
            ComposeJava.circularProgressIndicator(null, ComposeJava.primary(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)), 0.0F, 0L, 0, $composer, 0, 29);
            $composer.startReplaceableGroup(-541457760);
            // Text appears only when iconResId is non-null, with 16 dp top spacing below the
            // spinner.
            if (currentIcon != null) {
                ComposeJava.text(StringResources_androidKt.stringResource(currentIcon, $composer, local & 14),
                        ComposeJava.paddingDefault(modifierCompanion, 0.0F, ComposeJava.dp(16), 0.0F, 0.0F, 13, null), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 48, 0, 131068);
            }
            $composer.endReplaceableGroup();
            // The closes unwind the column content, column node, column groups, box content, box
            // node and box groups in exact reverse order of opening.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // With no invalidating reads the scope is null and no restart lambda is stored.
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            Integer capturedIcon = currentIcon;
            // Recomposes this screen with the same arguments when its scope is invalidated.
            final class RestartLoadingScreen extends Lambda implements Function2 {
                RestartLoadingScreen() {
                    super(2);
                }

                public final void invoke(Composer innerComposer, int changed) {
                    // The rerun passes the captured, already-resolved value with the original
                    // defaultsMask, so defaults are applied again as before.
                    ScreensKt.LoadingScreen(capturedIcon, innerComposer, RecomposeScopeImplKt.updateChangedFlags(index1 | 1), defaultsMask);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.updateScope(new RestartLoadingScreen());
        }
    }

    /**
     * Reads the float state without boxing; calling this inside composition subscribes the caller
     * to changes.
     */
    private static final float readProgress(MutableFloatState currentIndex) {
        return currentIndex.getFloatValue();
    }

    private static final void writeProgress(MutableFloatState state, float value) {
        state.setFloatValue(value);
    }

    /**
     * The animation state holds a boxed Number, which is unwrapped to a float for the alpha
     * modifier.
     */
    private static final float readFadeProgress(State fadeProgress) {
        return ((Number) fadeProgress.getValue()).floatValue();
    }

    /**
     * Public entry used by the fade-in effect; it delegates to writeProgress.
     */
    public static final void updateProgress(MutableFloatState state, float value) {
        writeProgress(state, value);
    }
}
