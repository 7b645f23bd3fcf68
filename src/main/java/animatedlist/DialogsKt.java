/*
 * Compose UI that renders a configurable dialog in one of two forms. When the config holds an
 * initial selection, entries and a selection callback, OxDialog shows a custom Dialog with a
 * title, one radio-button row per entry and a closing text button. Otherwise it shows an alert
 * dialog with title, text, a confirm button and, only when cancel text exists, a dismiss button.
 * Clicks go to the action classes, which call the config's callbacks and hide the optional view;
 * at the end OxDialog registers itself to re-run on recomposition with the same arguments.
 */
package animatedlist;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.MaterialTheme;
import app.ui.compose.ComposeJava;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.AlertDialogDefaults;
import androidx.compose.foundation.selection.SelectableGroupKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import android.view.View;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import app.drive.ComposeUtilKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;

import java.util.Map;
import java.util.Set;

public abstract class DialogsKt {
    /**
     * dialogData must be non-null; view is optional. Bit 2 of defaults means the caller omitted
     * view, so with defaults = 2 the passed view is replaced by null even when one was given.
     */
    public static final void OxDialog(DialogConfig dialogData, View view, Composer composer, int changed, int defaults) {
        View view2;
        Intrinsics.checkNotNullParameter(dialogData, "dialogData");
        // This restart group is closed by endRestartGroup near the end, so each branch below must
        // leave its own groups balanced before that call.
        Composer startRestartGroup = composer.startRestartGroup(-261615367);
        if ((defaults & 2) != 0) {
            view2 = null;
        } else {
            view2 = view;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-261615367, changed, -1, "com.calralia.drive.ui.composables.OxDialog (Dialogs.kt:143)");
        }
        // The selection form needs all three of initialSelection, entries and onSelected to be
        // non-null; if any one is missing, for example entries set but onSelected null, the alert
        // form is used instead.
        boolean hasSelection = (dialogData.getInitialSelection() == null || dialogData.getEntries() == null || dialogData.getOnSelected() == null) ? false : true;
        // The optional view is set VISIBLE on every composition of OxDialog; the hide actions set
        // it to GONE again after a button click.
        if (view2 != null) {
            view2.setVisibility(0);
        }
        if (hasSelection) {
            // Each branch opens its own replaceable group with a distinct key, so switching forms
            // replaces the composed subtree rather than reusing the other form's slots.
            startRestartGroup.startReplaceableGroup(-734527490);
            // Dialog with one selectable row per entry and a closing button
            final class SelectionDialogContent extends Lambda implements Function2 {
                SelectionDialogContent() {
                    super(2);
                }

                /**
                 * Skip test: with flags = 2, 2 & 11 = 2, and if the composer may skip, the whole
                 * dialog body is left as previously composed.
                 */
                public final void render(Composer composer2, int flags) {
                    if ((flags & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-285599573, flags, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous> (Dialogs.kt:149)");
                    }
                    ComposeUtilKt.ApplyDefaultDim(composer2, 0);
                    // The background in the theme's surface color with 28 dp rounded corners is
                    // applied before the 24 dp padding, so the padding lies inside the rounded
                    // surface and the column content is inset from its edge.
                    Modifier roundedBackground = ComposeJava.paddingAll(ComposeUtilKt.roundedBackground(Modifier.Companion, ComposeJava.surface(MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable)), ComposeJava.roundedCornerShape(ComposeJava.dp(28)), composer2, 6), ComposeJava.dp(24));
                    DialogConfig dialogConfig = dialogData;
                    // From here to materializerOf.invoke is the expanded Column layout: open the
                    // layout groups, create or reuse the layout node, set its measure policy and
                    // composition locals, then apply the modifier.
                    composer2.startReplaceableGroup(-483455358);
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Vertical verticalArrangement = arrangement.getTop();
                    Alignment.Companion companion = Alignment.Companion;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, companion.getStart(), composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                    Function0 constructor = companion2.getConstructor();
                    Function3 materializerOf = LayoutKt.modifierMaterializerOf(roundedBackground);
                    // Building layout nodes needs an applier; without one, invalidApplier is
                    // called before any node is created.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    // getInserting is true on first composition, so a new layout node is created;
                    // on later passes the existing node is reused in place.
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer composer3 = ComposeJava.updater(composer2);
                    ComposeJava.updaterSet(composer3, measurePolicy, companion2.getSetMeasurePolicy());
                    ComposeJava.updaterSet(composer3, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
                    // The key hash is pushed to the node only when inserting or when it differs
                    // from the remembered value, so an unchanged recomposition skips the update.
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), currentCompositeKeyHash)) {
                        composer3.updateRememberedValue(currentCompositeKeyHash);
                        composer3.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
                    }
                    materializerOf.invoke(ComposeJava.skippableUpdaterBox(ComposeJava.skippableUpdater(composer2)), composer2, 0);
                    composer2.startReplaceableGroup(2058660585);
                    // The column scope is kept so the closing button below can be aligned to the
                    // column's end.
                    ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                    // Title in headlineSmall typography with the alert title color and 16 dp of
                    // bottom padding, drawn above the entry list.
                    ComposeJava.text(dialogData.getTitle(), ComposeJava.paddingDefault(Modifier.Companion, 0.0f, 0.0f, 0.0f, ComposeJava.dp(16), 7, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ComposeJava.textStyleCopyDefault(MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getHeadlineSmall(), AlertDialogDefaults.INSTANCE.getTitleContentColor(composer2, AlertDialogDefaults.$stable), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer2, 48, 0, 65532);
                    // The selectableGroup modifier marks the radio rows as one selection set for
                    // accessibility; 16 dp of bottom padding separates the list from the button.
                    Modifier listModifier = SelectableGroupKt.selectableGroup(ComposeJava.paddingDefault(Modifier.Companion, 0.0f, 0.0f, 0.0f, ComposeJava.dp(16), 7, null));
                    composer2.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), companion.getStart(), composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    Function0 constructor2 = companion2.getConstructor();
                    Function3 materializerOf2 = LayoutKt.modifierMaterializerOf(listModifier);
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    Composer composer4 = ComposeJava.updater(composer2);
                    ComposeJava.updaterSet(composer4, measurePolicy2, companion2.getSetMeasurePolicy());
                    ComposeJava.updaterSet(composer4, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
                    if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), currentCompositeKeyHash2)) {
                        composer4.updateRememberedValue(currentCompositeKeyHash2);
                        composer4.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
                    }
                    materializerOf2.invoke(ComposeJava.skippableUpdaterBox(ComposeJava.skippableUpdater(composer2)), composer2, 0);
                    composer2.startReplaceableGroup(2058660585);
                    // If entries is null no rows are drawn, but the entries group is still opened
                    // and closed, so the group stack stays balanced.
                    Map entries = dialogData.getEntries();
                    composer2.startReplaceableGroup(870620954);
                    if (entries != null) {
                        // Rows follow the map's iteration order. Each key must be a Number holding
                        // a string resource id for the label; each value is compared with
                        // initialSelection and is what onSelected receives.
                        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                            // A row counts as selected when its value equals initialSelection
                            // under Intrinsics.areEqual, which accepts nulls; if two entries share
                            // that value, both rows show as selected.
                            boolean areEqual = Intrinsics.areEqual(entry.getValue(), dialogConfig.getInitialSelection());
                            Modifier.Companion companion3 = Modifier.Companion;
                            // The whole full-width row is clickable with the radio-button role,
                            // and a click runs SelectItemAction for this entry, which passes its
                            // value to onSelected.
                            Modifier selectableModifier = ComposeJava.selectableDefault(ComposeJava.fillMaxWidthDefault(companion3, 0.0f, 1, null), areEqual, false, ComposeJava.roleBox(ComposeJava.roleRadioButton()), new SelectItemAction(dialogConfig, entry), 2, null);
                            // Adds 16 dp end padding and 12 dp bottom padding around the row's
                            // contents.
                            Modifier padding = ComposeJava.paddingDefault(selectableModifier, 0.0f, 0.0f, ComposeJava.dp(16), ComposeJava.dp(12), 3, null);
                            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                            composer2.startReplaceableGroup(693286680);
                            MeasurePolicy measurePolicy3 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer2, 48);
                            composer2.startReplaceableGroup(-1323940314);
                            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                            CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                            ComposeUiNode.Companion companion4 = ComposeUiNode.Companion;
                            Function0 constructor3 = companion4.getConstructor();
                            Function3 materializerOf3 = LayoutKt.modifierMaterializerOf(padding);
                            if (composer2.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(constructor3);
                            } else {
                                composer2.useNode();
                            }
                            Composer composer5 = ComposeJava.updater(composer2);
                            ComposeJava.updaterSet(composer5, measurePolicy3, companion4.getSetMeasurePolicy());
                            ComposeJava.updaterSet(composer5, currentCompositionLocalMap3, companion4.getSetResolvedCompositionLocals());
                            Function2 setCompositeKeyHash3 = companion4.getSetCompositeKeyHash();
                            if (composer5.getInserting() || !Intrinsics.areEqual(composer5.rememberedValue(), currentCompositeKeyHash3)) {
                                composer5.updateRememberedValue(currentCompositeKeyHash3);
                                composer5.apply(Integer.valueOf(currentCompositeKeyHash3), setCompositeKeyHash3);
                            }
                            materializerOf3.invoke(ComposeJava.skippableUpdaterBox(ComposeJava.skippableUpdater(composer2)), composer2, 0);
                            composer2.startReplaceableGroup(2058660585);
                            boolean areEqual2 = Intrinsics.areEqual(entry.getValue(), dialogConfig.getInitialSelection());
                            // The RadioButton gets a null click handler, so selection goes only
                            // through the row's selectable modifier; its checked state is computed
                            // the same way as the row's.
                            RadioButtonKt.RadioButton(areEqual2, null, null, false, null, null, composer2, 48, 60);
                            // The label resolves the key as a string resource and draws it in
                            // bodyLarge with the alert text color, 16 dp from the radio button.
                            ComposeJava.text(StringResources_androidKt.stringResource(((Number) entry.getKey()).intValue(), composer2, 0), ComposeJava.paddingDefault(companion3, ComposeJava.dp(16), 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ComposeJava.textStyleCopyDefault(MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getBodyLarge(), AlertDialogDefaults.INSTANCE.getTextContentColor(composer2, AlertDialogDefaults.$stable), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer2, 48, 0, 65532);
                            // These four calls close, in reverse order, the content group, node
                            // and two layout groups opened for this row; they must mirror the
                            // opens exactly.
                            composer2.endReplaceableGroup();
                            composer2.endNode();
                            composer2.endReplaceableGroup();
                            composer2.endReplaceableGroup();
                            dialogConfig = dialogConfig;
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    // Closes the entries group, then the inner list column's content group, node
                    // and its two layout groups.
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    // The closing button is aligned to the end of the outer column and runs
                    // DismissAction, which calls onCancel when set and then onFinish. Its label
                    // comes from a shared singleton lambda.
                    InteractionsKt.textButton(new DismissAction(dialogData), columnScope.align(Modifier.Companion, Alignment.Companion.getEnd()), false, null, null, null, null, null, false, ComposableSingletonsDialogsKt.INSTANCE.getLambda_1(), composer2, 805306368, 508);
                    // Closes the outer column's content group, node and two layout groups opened
                    // before the title.
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer2, Object num) {
                    render((Composer) composer2, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
            }
            // NoOpAction is the dismiss request, so back presses and outside taps are ignored and
            // the dialog is left to its closing button. The lambda key matches the key the content
            // traces with.
            AndroidDialog_androidKt.Dialog(NoOpAction.INSTANCE, null, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, -285599573, true, new SelectionDialogContent()), startRestartGroup, 390, 2);
            startRestartGroup.endReplaceableGroup();
        } else {
            startRestartGroup.startReplaceableGroup(-734525044);
            // Alert form: the container uses the theme's surface color and zero elevation, both
            // passed to alertDialog below.
            long surfaceColor = ComposeJava.surface(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable));
            float elevation = ComposeJava.dp(0);
            ComposableLambda dismissButton;
            // Without cancel text the dismiss slot stays null, and the alert dialog then shows no
            // dismiss button.
            if (dialogData.getCancelButtonText() != null) {
                final class DismissButton extends Lambda implements Function2 {
                    DismissButton() {
                        super(2);
                    }

                    public final void render(Composer composer2, int flags) {
                        // Same skip test as the other slot lambdas: flags = 2 gives 2 & 11 = 2, so
                        // an unchanged slot is skipped.
                        if ((flags & 11) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1015178229, flags, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous> (Dialogs.kt:228)");
                        }
                        // The dismiss button runs DismissWithHideAction, calling onCancel when
                        // set, then onFinish, then hiding view2; its label is the cancel text
                        // drawn by ButtonTextContent.
                        InteractionsKt.textButton(new DismissWithHideAction(dialogData, view2), null, false, null, null, null, null, null, false, ComposableLambdaKt.composableLambda(composer2, -2005933137, true, new ButtonTextContent(dialogData)), composer2, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object composer2, Object num) {
                        render((Composer) composer2, ((Number) num).intValue());
                        return Unit.INSTANCE;
                    }
                }
                dismissButton = ComposableLambdaKt.composableLambda(startRestartGroup, 1015178229, true, new DismissButton());
            } else {
                dismissButton = null;
            }
            // EmptyAction is the alert's dismiss request, so outside taps and back presses do not
            // close it.
            EmptyAction onDismissRequest = EmptyAction.INSTANCE;
            final class ConfirmButton extends Lambda implements Function2 {
                ConfirmButton() {
                    super(2);
                }

                public final void render(Composer composer2, int flags) {
                    if ((flags & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-853018283, flags, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous> (Dialogs.kt:215)");
                    }
                    // The confirm button runs HideDialogAction, calling onConfirm, then onFinish,
                    // then hiding view2. It also receives the config's isCancelable flag, and its
                    // label is the confirm text drawn by CancelButtonContent.
                    InteractionsKt.textButton(new HideDialogAction(dialogData, view2), null, false, null, null, null, null, null, dialogData.isCancelable(), ComposableLambdaKt.composableLambda(composer2, 1837431183, true, new CancelButtonContent(dialogData)), composer2, 805306368, 254);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer2, Object num) {
                    render((Composer) composer2, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
            }
            final class TitleContent extends Lambda implements Function2 {
                TitleContent() {
                    super(2);
                }

                public final void render(Composer composer2, int flags) {
                    if ((flags & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-243002415, flags, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous> (Dialogs.kt:208)");
                    }
                    ComposeUtilKt.ApplyDefaultDim(composer2, 0);
                    // The title slot draws the config title as plain text with default styling,
                    // unlike the styled title of the selection form.
                    ComposeJava.text(dialogData.getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer2, Object num) {
                    render((Composer) composer2, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
            }
            final class TextContent extends Lambda implements Function2 {
                TextContent() {
                    super(2);
                }

                public final void render(Composer composer2, int flags) {
                    if ((flags & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(983243376, flags, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous> (Dialogs.kt:212)");
                    }
                    // The text slot draws the config's body text with default styling.
                    ComposeJava.text(dialogData.getText(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer2, Object num) {
                    render((Composer) composer2, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Assembles the alert from the confirm lambda, the optional dismiss lambda, the title
            // and text lambdas, the surface color and zero elevation. Each composableLambda uses
            // the same key its lambda traces with.
            ComposeJava.alertDialog(onDismissRequest, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, -853018283, true, new ConfirmButton()), null, (Function2) dismissButton, null, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, -243002415, true, new TitleContent()), (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 983243376, true, new TextContent()), null, surfaceColor, 0L, 0L, 0L, elevation, null, startRestartGroup, 1769526, 384, 11924);
            startRestartGroup.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing in this composition read observable state; in
        // that case no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartOxDialog extends Lambda implements Function2 {
                RestartOxDialog() {
                    super(2);
                }

                public final void render(Composer composer2, int flags) {
                    // Re-invokes OxDialog with the captured dialogData, view2 and defaults;
                    // because view2 is captured, a defaulted view stays null on restart. changed |
                    // 1 sets the lowest bit, so changed 0 becomes 1 before updateChangedFlags.
                    OxDialog(dialogData, view2, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composer2, Object num) {
                    render((Composer) composer2, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartOxDialog());
        }
    }
}
