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
import L.j0_2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import P.K_2;
import androidx.compose.runtime.ScopeUpdateScope;
import P.R0_2;
import P.i0_2;
import androidx.compose.runtime.State;
import P.v1_2;
import P.w0_2;

import kotlin.Unit;

import i0.q0_2;

import v.P_2;

import androidx.compose.ui.layout.MeasurePolicy;

public abstract class ScreensKt {

    /**
     * Each argument owns a 3-bit field in the changed mask: messageResId bits 0-2, modifier 3-5,
     * detail 6-8, icon 9-11, scaleIcon 12-14. Within a field, 2 means unchanged, 4 means changed,
     * 6 means a default was used.
     */
    public static final void InfoScreen(int messageResId, Modifier modifier, String detail, Integer icon, boolean scaleIcon, Composer scropeInstance, int n, int defaultsMask) {
        int currentMask = n;
        Composer $composer = scropeInstance.p(554118027);
        // Bit 0 of defaultsMask means messageResId was omitted, so its field is marked 6 and the
        // composer is not asked.
        if ((defaultsMask & 1) != 0) {
            currentMask = n | 6;
        } else if ((n & 0xe) == 0) {
            // When the caller gave no change information for this field, the composer is asked to
            // compare the value against the previous composition.
            currentMask = ($composer.changed(messageResId) ? 4 : 2) | n;
        }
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
        int scaleDefault = defaultsMask & 16;
        if (scaleDefault != 0) {
            currentMask |= 0x6000;
        } else if ((0xe000 & n) == 0) {
            currentMask |= $composer.changed(scaleIcon) ? 0x4000 : 0x2000;
        }
        // Skip when no argument changed and the composer allows skipping.
        if ((0xb6db & currentMask) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Defaults are applied only after the skip test, so omitted arguments take their
            // default values only when the body actually runs.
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
            c0.c_2.b_2 fillMaxSize = c0.c_2.a.e();
            y.b_2.e_2 currentIcon2 = y.b_2.a.b();
            Modifier sizedModifier = androidx.compose.foundation.layout.p_2.f(currentModifier, 0.0F, 1, null);
            $composer.startReplaceableGroup(-900925946);
            // The scroll modifier is created only when scaleIcon is true. Its composer group must
            // stay balanced by the end call that follows, whichever branch runs.
            Modifier scrollModifier = scaleIcon ? P_2.d(Modifier.Companion, P_2.a(0, $composer, 0, 1), false, null, false, 14, null) : Modifier.Companion;
            $composer.endReplaceableGroup();
            Modifier paddedModifier = ComposeJava.paddingAll(sizedModifier.h(scrollModifier), ComposeJava.dp(16));
            $composer.startReplaceableGroup(-483455358);
            // 54 is the changed mask for the two alignment arguments, which marks both as stable.
            MeasurePolicy measurePolicy = y.g_2.a(currentIcon2, fillMaxSize, $composer, 54);
            $composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            x0.g_2.a_2 uiNode = x0.g_2.m;
            Function0 constructor = uiNode.a();
            Function3 materializer = LayoutKt.a(paddedModifier);
            // The node is inserted only under an applier, and ComposablesKt.invalidApplier() runs when none is present.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // When inserting, a new layout node is created from the constructor. Otherwise the
            // existing node is reused.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = v1_2.a($composer);
            v1_2.b(updater, measurePolicy, uiNode.c());
            v1_2.b(updater, localMap, uiNode.e());
            Function2 setCompositeKeyHash = uiNode.b();
            // The key hash is written when the node is new or the stored value differs, which
            // avoids redundant writes on recomposition.
            if (updater.l() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.G(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(R0_2.a(R0_2.b($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            y.i_2 columnScope = y.i_2.a;
            $composer.startReplaceableGroup(1567473313);
            // The icon is drawn only when one is given. The message string doubles as its content
            // description.
            if (currentIcon != null) {
                // The shift by 9 moves the icon's 3-bit field down into the position of the first
                // parameter for the resource call.
                ComposeJava.icon(PainterResources_androidKt.painterResource(currentIcon, $composer, currentMask >> 9 & 0xe), StringResources_androidKt.stringResource(messageResId, $composer, currentMask & 0xe), null, q0_2.b.e(), $composer, 3080,
                        4);
            }
            $composer.endReplaceableGroup();
            String resolvedMessage = StringResources_androidKt.stringResource(messageResId, $composer, currentMask & 0xe);
            O0.j_2.a_2 textAlignCompanion = O0.j_2.b;
            int centerAlign = textAlignCompanion.a();
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeKey = MaterialTheme.$stable;
            long longValue = theme.a($composer, themeKey).v();
            TextStyle textStyle = theme.c($composer, themeKey).o();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float spacing = 8;
            Modifier messageModifier = ComposeJava.paddingDefault(modifierCompanion, 0.0F, ComposeJava.dp(spacing), 0.0F, 0.0F, 13, null);
            O0.j_2 textAlign = O0.j_2.h(centerAlign);
            ComposeJava.text(resolvedMessage, messageModifier, longValue, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, $composer, 48, 0, 65016);
            $composer.startReplaceableGroup(-900925307);
            if (currentDetail != null) {
                int detailAlign = textAlignCompanion.a();
                TextStyle detailStyle = theme.c($composer, themeKey).b();
                long detailColor = theme.a($composer, themeKey).w();
                // The shift by 6 moves detail's field into the first parameter slot, and 0x30
                // marks the modifier argument as static.
                ComposeJava.text(currentDetail, ComposeJava.paddingDefault(modifierCompanion, 0.0F, ComposeJava.dp(spacing), 0.0F, 0.0F, 13, null), detailColor,
                        0L, null, null, null, 0L, null, O0.j_2.h(detailAlign), 0L, 0, false, 0, 0, null, detailStyle, $composer,
                        currentMask >> 6 & 0xe | 0x30, 0, 65016);
            }
            // These end calls close, in reverse order, the groups opened above (detail, column
            // content, node, layout and column). Their count must match the starts, or the slot
            // table is corrupted.
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // No restart scope exists when nothing read inside this body can invalidate it.
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // Captured values already have defaults applied. The original defaultsMask is still
            // passed on so that the fields stay flagged as defaults.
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
                    // The or with 1 forces the restarted call to recompose rather than skip.
                    ScreensKt.InfoScreen(messageResId, capturedModifier, capturedDetail, capturedIcon, capturedScaleIcon, composer, RecomposeScopeImplKt.updateChangedFlags(n | 1), defaultsMask);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.a(new RestartInfoScreen());
        }
    }

    /**
     * Bits 0-2 of index1 form iconResId's change field, using the same 2/4/6 encoding as
     * InfoScreen.
     */
    public static final void LoadingScreen(Integer iconResId, Composer composer, int index1, int defaultsMask) {
        int local = index1;
        Composer $composer = composer.startRestartGroup(-165260462);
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
        // 11 masks bits 0, 1 and 3. The value 2 means the icon is unchanged and there is no
        // forced-recompose flag.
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
            Object cached = $composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.a;
            // The progress state starts at 0 and is remembered across recompositions. It is
            // created only on first composition.
            if (cached == composerCompanion.a()) {
                cached = w0_2.a(0.0F);
                $composer.updateRememberedValue(cached);
            }
            i0_2 progressState = (i0_2) cached;
            $composer.endReplaceableGroup();
            float progress = readProgress(progressState);
            // The fade animates toward the progress value over 2000 ms after a 120 ms delay.
            // Because the target jumps from 0 to 1 once, the screen fades in a single time.
            State fadeIn = u.c_2.d(progress, u.j_2.i(2000, 120, null, 4, null), 0.0F, "FadeInProgress", null, $composer, 0xc00, 0x14);
            $composer.startReplaceableGroup(538595849);
            Object cachedEffect = $composer.rememberedValue();
            // The effect lambda is remembered so its identity stays stable. The launched side
            // effect then sees the same key and runs only once.
            if (cachedEffect == composerCompanion.a()) {
                // Raises the progress to full once, which starts the fade-in animation.
                final class StartFadeIn extends Lambda implements Function0 {
                    StartFadeIn() {
                        super(0);
                    }

                    public final void invoke() {
                        ScreensKt.updateProgress(progressState, 1.0F);
                    }

                    @Override
                    public Object e() {
                        invoke();
                        return Unit.INSTANCE;
                    }
                }
                cachedEffect = new StartFadeIn();
                $composer.updateRememberedValue(cachedEffect);
            }
            Function0 startFadeIn = (Function0) cachedEffect;
            $composer.endReplaceableGroup();
            // The 6 marks the lambda argument as static.
            K_2.e(startFadeIn, $composer, 6);
            c0.c_2.a_2 alignmentCompanion = c0.c_2.a;
            c0.c_2 contentAlignment = alignmentCompanion.d();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Alpha follows the animated value, so the whole box goes from invisible to opaque.
            Modifier boxModifier = f0.a_2.a(androidx.compose.foundation.layout.p_2.f(modifierCompanion, 0.0F, 1, null), readFadeProgress(fadeIn));
            $composer.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.d_2.g(contentAlignment, false, $composer, 6);
            $composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            x0.g_2.a_2 uiNode = x0.g_2.m;
            Function0 constructor = uiNode.a();
            Function3 materializer = LayoutKt.a(boxModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = v1_2.a($composer);
            v1_2.b(updater, boxPolicy, uiNode.c());
            v1_2.b(updater, localMap, uiNode.e());
            Function2 setCompositeKeyHash = uiNode.b();
            if (updater.l() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.G(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(R0_2.a(R0_2.b($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
            c0.c_2.b_2 horizontalAlignment = alignmentCompanion.e();
            $composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = y.g_2.a(y.b_2.a.f(), horizontalAlignment, $composer, 48);
            $composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Function0 columnConstructor = uiNode.a();
            Function3 columnMaterializer = LayoutKt.a(modifierCompanion);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(columnConstructor);
            } else {
                $composer.useNode();
            }
            Composer columnUpdater = v1_2.a($composer);
            v1_2.b(columnUpdater, columnPolicy, uiNode.c());
            v1_2.b(columnUpdater, columnLocalMap, uiNode.e());
            Function2 columnSetKeyHash = uiNode.b();
            if (columnUpdater.l() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.H(columnKeyHash);
                columnUpdater.G(columnKeyHash, columnSetKeyHash);
            }
            columnMaterializer.invoke(R0_2.a(R0_2.b($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            y.i_2 columnScope = y.i_2.a;
            j0_2.c(null, ComposeJava.primary(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)), 0.0F, 0L, 0, $composer, 0, 29);
            $composer.startReplaceableGroup(-541457760);
            // The caption is shown only when a string resource id is given, placed 16 dp below the
            // progress indicator.
            if (currentIcon != null) {
                ComposeJava.text(StringResources_androidKt.stringResource(currentIcon, $composer, local & 14),
                        ComposeJava.paddingDefault(modifierCompanion, 0.0F, ComposeJava.dp(16), 0.0F, 0.0F, 13, null), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 48, 0, 131068);
            }
            // Nine end calls close the icon group, the inner column and its node, the box content,
            // and the box and its node. They must mirror the starts exactly.
            $composer.endReplaceableGroup();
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
        ScopeUpdateScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            Integer capturedIcon = currentIcon;
            // Recomposes this screen with the same arguments when its scope is invalidated.
            final class RestartLoadingScreen extends Lambda implements Function2 {
                RestartLoadingScreen() {
                    super(2);
                }

                public final void invoke(Composer innerComposer, int changed) {
                    // The icon is always captured after defaults are applied. The default bit in
                    // defaultsMask still marks it as defaulted on restart.
                    ScreensKt.LoadingScreen(capturedIcon, innerComposer, RecomposeScopeImplKt.updateChangedFlags(index1 | 1), defaultsMask);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.a(new RestartLoadingScreen());
        }
    }

    private static final float readProgress(i0_2 currentIndex) {
        return currentIndex.b();
    }

    private static final void writeProgress(i0_2 state, float value) {
        state.i(value);
    }

    private static final float readFadeProgress(State fadeProgress) {
        return ((Number) fadeProgress.getValue()).floatValue();
    }

    /**
     * This is the public entry point for setting the remembered progress. Writing 1.0 makes the
     * fade animate toward fully visible.
     */
    public static final void updateProgress(i0_2 state, float value) {
        writeProgress(state, value);
    }
}
