/*
 * Composable building blocks for a modal bottom sheet: a header row with an optional icon, a
 * one-line title and an optional subtitle; a themed drag handle; a wrapper that drives a Material3
 * modal sheet from a BottomSheetController; and a remembered sheet state that skips the half-open
 * stop. Each composable follows Compose's calling protocol: a changed bitmask with three bits per
 * parameter, a defaults bitmask with one bit per parameter, and a restart group whose update
 * lambda calls the same function again with the resolved arguments. The sheet wrapper reads the
 * controller's SheetState and writes its show flag on dismissal, so the controller is the shared
 * state between the caller and the sheet.
 */
package animatedlist;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.WindowInsets;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.SurfaceKt;
import app.ui.compose.ComposeJava;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import app.ui.compose.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class SheetsKt {
    /**
     * Draws a padded row holding the icon, if any, beside a column of title and subtitle. The
     * changed bits sit at 0xe for icon, 0x70 for title and 0x380 for subtitle. Within each slot,
     * 2, 16 or 128 means unchanged and 4, 32 or 256 means changed. The defaults bits are 1 for
     * icon, 2 for title and 4 for subtitle.
     */
    public static final void BottomSheetHeader(Function2 icon, String title, String subtitle, Composer composer,
            int changed, int defaults) {
        // Starts from the caller's flags; each branch below fills in the slot of a parameter whose
        // state the caller left unknown (zero).
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1078620515);
        int iconDefault = defaults & 1;
        Function2 currentIcon;
        // A defaulted icon is marked static (6) so it never forces recomposition; its value is
        // replaced with null further down.
        if (iconDefault != 0) {
            dirty = changed | 6;
            currentIcon = icon;
        } else if ((changed & 0xe) == 0) {
            currentIcon = icon;
            dirty = (restartComposer.changedInstance(icon) ? 4 : 2) | changed;
        } else {
            currentIcon = icon;
        }
        // The title's default bit only marks its slot static (0x30); the title itself is never
        // replaced.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(title) ? 32 : 16;
        }
        int subtitleDefault = defaults & 4;
        String currentSubtitle;
        if (subtitleDefault != 0) {
            dirty |= 0x180;
            currentSubtitle = subtitle;
        } else if ((changed & 0x380) == 0) {
            currentSubtitle = subtitle;
            dirty |= restartComposer.changed(subtitle) ? 256 : 128;
        } else {
            currentSubtitle = subtitle;
        }
        // Mask 0x2db keeps bit 0 and the low two bits of each slot; 146 is 2|16|128, every
        // argument unchanged with no forced run. For example, with title changed (32), 2|32|128
        // masks to 130, so the body runs.
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are applied only on the executing path; on the skip path the old UI is kept
            // and these locals are not read.
            if (iconDefault != 0) {
                currentIcon = null;
            }
            if (subtitleDefault != 0) {
                currentSubtitle = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1078620515, dirty, -1, "com.calralia.drive.ui.composables.BottomSheetHeader (Sheets.kt:134)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // One 12dp value serves as both the row's outer padding and the gap between icon and
            // text.
            float spacing = 12;
            Modifier rowModifier = ComposeJava.paddingAll(modifierCompanion, ComposeJava.dp(spacing));
            // Row { icon, Column { title, subtitle } }
            restartComposer.startReplaceableGroup(693286680);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, restartComposer, 48);
            restartComposer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowConstructor = node.getConstructor();
            Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On first composition a new layout node is created; on later passes the existing node
            // at this position is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = ComposeJava.updater(restartComposer);
            ComposeJava.updaterSet(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            ComposeJava.updaterSet(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 setRowKeyHash = node.getSetCompositeKeyHash();
            // The key hash is pushed into the node only when the node is new or the remembered
            // hash differs, avoiding a write on each recomposition.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, setRowKeyHash);
            }
            rowContent.invoke(ComposeJava.skippableUpdaterBox(ComposeJava.skippableUpdater(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            restartComposer.startReplaceableGroup(565809798);
            // The icon receives only its own slot (dirty & 0xe) as its changed flags.
            if (currentIcon != null) {
                currentIcon.invoke(restartComposer, dirty & 0xe);
            }
            restartComposer.endReplaceableGroup();
            // Start padding is 12dp after an icon and 0 without one, so with no icon the text
            // lines up with the row's own padding.
            Modifier columnModifier = ComposeJava.paddingDefault(modifierCompanion,
                    ComposeJava.dp(currentIcon == null ? 0 : spacing), 0.0F, 0.0F, 0.0F, 14, null);
            restartComposer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
            Function0 columnConstructor = node.getConstructor();
            Function3 columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = ComposeJava.updater(restartComposer);
            ComposeJava.updaterSet(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            ComposeJava.updaterSet(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, setColumnKeyHash);
            }
            columnContent.invoke(ComposeJava.skippableUpdaterBox(ComposeJava.skippableUpdater(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            long titleColor = ComposeJava.onSurface(theme.getColorScheme(restartComposer, themeStable));
            TextStyle titleStyle = theme.getTypography(restartComposer, themeStable).getTitleMedium();
            TextOverflow.Companion overflow = TextOverflow.Companion;
            int ellipsis = ComposeJava.textOverflowEllipsis();
            // Shifting dirty right by 3 moves the title's slot 0x70 into the first-argument slot
            // 0xe of the text call. Text overflow is set to ellipsis with softWrap off and a
            // maxLines of 1, so long titles are cut on one line.
            ComposeJava.text(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null,
                    titleStyle, restartComposer, dirty >> 3 & 0xe, 3120, 55290);
            restartComposer.startReplaceableGroup(565810195);
            // The subtitle is drawn in the variant colour and body style only when non-null; with
            // changed flags 0 it is always compared afresh.
            if (currentSubtitle != null) {
                long subtitleColor = ComposeJava.onSurfaceVariant(theme.getColorScheme(restartComposer, themeStable));
                TextStyle subtitleStyle = theme.getTypography(restartComposer, themeStable).getBodyMedium();
                ComposeJava.text(currentSubtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L,
                        ComposeJava.textOverflowEllipsis(), false, 1, 0, null, subtitleStyle, restartComposer, 0, 3120, 55290);
            }
            // The nine closing calls unwind the groups and nodes opened above in strict reverse
            // order: subtitle group, column content, column node and groups, then row content, row
            // node and groups. Adding or removing a start without its matching end desynchronises
            // the composition.
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The scope is null when nothing in the body read observable state, in which case no
        // restart lambda is needed.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            Function2 finalIcon = currentIcon;
            String finalSubtitle = currentSubtitle;
            scopeUpdateScope.updateScope((nextComposer, force) -> {
                // The restart call passes the original defaults, so the icon and subtitle default
                // bits stay set and resolve to null again.
                SheetsKt.BottomSheetHeader(finalIcon, title, finalSubtitle, nextComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws a small filled surface, coloured with the theme's outline variant and shaped by the
     * given shape, 12dp below the top. Changed slots are 0xe for modifier and 0x70 for shape;
     * defaults bits are 1 for modifier and 2 for shape.
     */
    public static final void OxDragHandle(Modifier modifier, Shape shape, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1860671777);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        Shape currentShape;
        // A defaulted shape is counted as unchanged (16), because its real value is read from the
        // theme only after the skip check.
        if ((changed & 0x70) == 0) {
            int shapeDirty;
            if ((defaults & 2) == 0) {
                currentShape = shape;
                if (restartComposer.changed(shape)) {
                    shapeDirty = 32;
                } else {
                    shapeDirty = 16;
                }
            } else {
                currentShape = shape;
                shapeDirty = 16;
            }
            dirty |= shapeDirty;
        } else {
            currentShape = shape;
        }
        // 0x5b keeps bit 0 and the low bits of the two slots; 18 is 2|16, both unchanged.
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The defaults group brackets the theme lookup so the runtime can track it separately
            // from the body.
            restartComposer.startDefaults();
            // Bit 0 set means a restart call, whose arguments already hold the resolved defaults,
            // so they are kept unless the runtime marks defaults invalid.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                // The shape comes from the theme's extraLarge shape, and its slot is cleared to
                // unknown, since a theme value cannot be promised unchanged.
                if ((defaults & 2) != 0) {
                    currentShape = MaterialTheme.INSTANCE.getShapes(restartComposer, MaterialTheme.$stable).getExtraLarge();
                    dirty &= ~0x70;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1860671777, dirty, -1, "com.calralia.drive.ui.composables.OxDragHandle (Sheets.kt:113)");
            }
            // The shape's slot 0x70 lines up with the surface's second argument, so dirty & 0x70
            // passes through unshifted.
            ComposeJava.surface(ComposeJava.paddingDefault(currentModifier, 0.0F, ComposeJava.dp(12), 0.0F, 0.0F, 13, null),
                    currentShape, ComposeJava.outlineVariant(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable)),
                    0L, 0.0F, 0.0F, null, SheetsSingletons.INSTANCE.getLambda2(), restartComposer,
                    dirty & 0x70 | 0xc00000, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            Modifier finalModifier = currentModifier;
            Shape finalShape = currentShape;
            scopeUpdateScope.updateScope((nextComposer, force) -> {
                SheetsKt.OxDragHandle(finalModifier, finalShape, nextComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows a Material3 modal bottom sheet bound to the controller's SheetState, filling each
     * defaulted argument from BottomSheetDefaults or the theme. Defaults bits run 2 for modifier
     * through 0x100 for window insets; bit 1, the controller, is never defaulted. This function
     * has no skip check, so its body runs on every call.
     */
    public static final void OxModalBottomSheetLayout(BottomSheetController bottomSheetController, Modifier modifier,
            Shape shape, long containerColor, long contentColor, float tonalElevation, long scrimColor,
            Function2 dragHandle, WindowInsets windowInsets, Function3 content, Function0 onExpanded, Composer composer,
            int changed, int changed1, int defaults) {
        // Fails at once with a named parameter when Kotlin's non-null contract is broken by a Java
        // caller.
        Intrinsics.checkNotNullParameter(bottomSheetController, "bottomSheetController");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(onExpanded, "onExpanded");
        Composer restartComposer = composer.startRestartGroup(1144655750);
        Modifier currentModifier;
        if ((defaults & 2) != 0) {
            currentModifier = Modifier.Companion;
        } else {
            currentModifier = modifier;
        }
        Shape currentShape;
        int dirty;
        // Each default resolved here also clears that parameter's changed slot, marking it
        // unknown, because the value is computed rather than passed in.
        if ((defaults & 4) != 0) {
            currentShape = BottomSheetDefaults.INSTANCE.getExpandedShape(restartComposer, 6);
            dirty = changed & ~0x380;
        } else {
            currentShape = shape;
            dirty = changed;
        }
        if ((defaults & 8) != 0) {
            containerColor = BottomSheetDefaults.INSTANCE.getContainerColor(restartComposer, 6);
            dirty &= ~0x1c00;
        }
        // Must follow the container colour step: it reads the resolved containerColor, and dirty
        // >> 9 & 0xe moves that colour's slot 0x1c00 into the first-argument position.
        if ((defaults & 0x10) != 0) {
            contentColor = ComposeJava.contentColorFor(containerColor, restartComposer, dirty >> 9 & 0xe);
            dirty &= ~0xe000;
        }
        if ((defaults & 0x20) != 0) {
            tonalElevation = ComposeJava.bottomSheetElevation();
            dirty &= ~0x70000;
        }
        if ((defaults & 0x40) != 0) {
            scrimColor = BottomSheetDefaults.INSTANCE.getScrimColor(restartComposer, 6);
            dirty &= ~0x380000;
        }
        Function2 currentDragHandle;
        if ((defaults & 0x80) != 0) {
            currentDragHandle = SheetsSingletons.INSTANCE.getLambda1();
        } else {
            currentDragHandle = dragHandle;
        }
        WindowInsets currentWindowInsets;
        if ((defaults & 0x100) != 0) {
            currentWindowInsets = BottomSheetDefaults.INSTANCE.getWindowInsets(restartComposer, 6);
            // Clears slot 0x0e000000, the window insets, leaving all other bits intact.
            dirty &= 0xf1ffffff;
        } else {
            currentWindowInsets = windowInsets;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1144655750, dirty, changed1, "com.calralia.drive.ui.composables.OxModalBottomSheetLayout (Sheets.kt:88)");
        }
        // the sheet is on its way from hidden to expanded
        if (bottomSheetController.getSheetState().getCurrentValue() == SheetValue.Hidden
                && bottomSheetController.getSheetState().getTargetValue() == SheetValue.Expanded) {
            // Runs during composition, not in an effect, so it fires on each recomposition while
            // the state stays Hidden with target Expanded.
            onExpanded.invoke();
        }
        SheetState sheetState = bottomSheetController.getSheetState();
        // Dismissal only sets the controller's show flag to false; the sheet state is not changed
        // here.
        Function0<Unit> onDismissRequest = () -> {
            bottomSheetController.getShowSheet().setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        // The sheet call takes three extra leading arguments (dismiss lambda, sheet state, a
        // float), so most slots shift left by 6 bits, one three-bit slot plus one more. For
        // example, shape's slot 0x380 becomes 0xe000 and container colour's 0x1c00 becomes
        // 0x70000.
        int shifted = dirty << 6;
        // The second flags word carries window insets (dirty >> 24, from 0xe000000 to 0xe) and
        // content (dirty >> 21, from 0x70000000 to 0x380). Defaults mask 2056 sets bits 3 and 11,
        // the positions of the 0.0F and null arguments.
        ComposeJava.modalBottomSheet(onDismissRequest, currentModifier, sheetState, 0.0F, currentShape,
                containerColor, contentColor, tonalElevation, scrimColor, currentDragHandle, currentWindowInsets, null,
                content, restartComposer,
                dirty & 0x70 | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000 | shifted & 0x1c00000
                | shifted & 0xe000000 | shifted & 0x70000000, dirty >> 24 & 0xe | dirty >> 21 & 0x380, 2056);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            Modifier finalModifier = currentModifier;
            Shape finalShape = currentShape;
            long finalContainerColor = containerColor;
            long finalContentColor = contentColor;
            float finalTonalElevation = tonalElevation;
            long finalScrimColor = scrimColor;
            Function2 finalDragHandle = currentDragHandle;
            WindowInsets finalWindowInsets = currentWindowInsets;
            // Captures the resolved values so a restart reuses them instead of recomputing
            // defaults.
            scopeUpdateScope.updateScope((nextComposer, force) -> {
                SheetsKt.OxModalBottomSheetLayout(bottomSheetController, finalModifier, finalShape, finalContainerColor,
                        finalContentColor, finalTonalElevation, finalScrimColor, finalDragHandle, finalWindowInsets,
                        content, onExpanded, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Wraps rememberModalBottomSheetState in a replaceable group, so the state survives
     * recomposition at this call site.
     */
    public static final SheetState rememberExpandedModalBottomSheetState(Composer composer, int changed) {
        composer.startReplaceableGroup(1327643588);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1327643588, changed, -1,
                    "com.calralia.drive.ui.composables.rememberExpandedModalBottomSheetState (Sheets.kt:72)");
        }
        // true skips the partially expanded stop, so the sheet opens straight to Expanded. 6 marks
        // that argument static, and defaults mask 2 leaves the second argument at its library
        // default.
        SheetState sheetState = ModalBottomSheet_androidKt.rememberModalBottomSheetState(true, null, composer, 6, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return sheetState;
    }
}
