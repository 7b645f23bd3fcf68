package animatedlist;

import D0.F_2;

import L.S_2;
import L.TextKt;
import L.o0_2;

import P.Composer;
import P.ComposablesKt;
import P.ComposerKt;
import P.CompositionLocalMap;
import P.F0_2;
import P.R0_2;
import P.ScopeUpdateScope;
import P.Updater;

import android.view.View;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import app.drive.ComposeUtilKt;

import c0.Alignment;
import c0.Modifier;
import c8.Unit;
import q8.Function0;
import q8.Function2;
import q8.Function3;
import r8.Intrinsics;
import r8.Lambda;
import v0.MeasurePolicy;
import x0.ComposeUiNode;
import X.ComposableLambda;
import X.ComposableLambdaKt;
import y.Arrangement;
import y.ColumnKt;
import y.ColumnScope;
import y.ColumnScopeInstance;
import y.RowKt;

import java.util.Map;
import java.util.Set;

/**
 * Composable entry point for one dialog, chosen from the config: a selection list when all
 * selection fields are set, otherwise an alert with confirm and optional cancel buttons.
 */
public abstract class DialogsKt {
    /**
     * Bit 2 of defaults marks view as not supplied, so it is treated as null even if a value was
     * passed in that slot.
     */
    public static final void OxDialog(DialogConfig dialogData, View view, Composer composer, int changed, int defaults) {
        View view2;
        Intrinsics.f(dialogData, "dialogData");
        Composer startRestartGroup = composer.p(-261615367);
        if ((defaults & 2) != 0) {
            view2 = null;
        } else {
            view2 = view;
        }
        // Tracing calls only run when composition tracing is enabled and must stay paired with the
        // end call further down.
        if (ComposerKt.G()) {
            ComposerKt.traceEventStart(-261615367, changed, -1, "com.calralia.drive.ui.composables.OxDialog (Dialogs.kt:143)");
        }
        // The list form needs all three of initial selection, entries and onSelected; if any one
        // is null, the alert form is used instead.
        boolean hasSelection = (dialogData.getInitialSelection() == null || dialogData.getEntries() == null || dialogData.getOnSelected() == null) ? false : true;
        // The optional view is made visible while the dialog is composed; the dismiss and confirm
        // actions of the alert form set it back to gone.
        if (view2 != null) {
            view2.setVisibility(0);
        }
        if (hasSelection) {
            // Each branch opens its own group with a distinct key and closes it with M(), so the
            // two layouts never share slot positions.
            startRestartGroup.e(-734527490);
            // Dialog with one selectable row per entry and a closing button
            final class SelectionDialogContent extends Lambda implements Function2 {
                SelectionDialogContent() {
                    super(2);
                }

                public final void render(Composer composer2, int flags) {
                    // Skips recomposition when the changed flags report nothing new and the
                    // composer allows skipping.
                    if ((flags & 11) == 2 && composer2.s()) {
                        composer2.y();
                        return;
                    }
                    if (ComposerKt.G()) {
                        ComposerKt.traceEventStart(-285599573, flags, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous> (Dialogs.kt:149)");
                    }
                    ComposeUtilKt.applyDefaultDim(composer2, 0);
                    // Rounded surface with a 28 dp corner radius and 24 dp inner padding around
                    // the whole column.
                    Modifier roundedBackground = PaddingKt.i(ComposeUtilKt.roundedBackground(Modifier.Companion, S_2.a.a(composer2, S_2.b).J(), D.g_2.c(Q0.h_2.g(28)), composer2, 6), Q0.h_2.g(24));
                    DialogConfig dialogConfig = dialogData;
                    composer2.e(-483455358);
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Vertical verticalArrangement = arrangement.f();
                    Alignment.Companion companion = Alignment.Companion;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, companion.i(), composer2, 0);
                    composer2.e(-1323940314);
                    int currentCompositeKeyHash = ComposablesKt.a(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.C();
                    ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                    Function0 constructor = companion2.a();
                    Function3 materializerOf = v0.v_2.a(roundedBackground);
                    // Emitting a layout node outside an applier-backed composition is rejected
                    // here before the node is created.
                    if (composer2.t() == null) {
                        ComposablesKt.c();
                    }
                    composer2.r();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (composer2.l()) {
                        composer2.Q(constructor);
                    } else {
                        composer2.E();
                    }
                    Composer composer3 = Updater.a(composer2);
                    Updater.b(composer3, measurePolicy, companion2.c());
                    Updater.b(composer3, currentCompositionLocalMap, companion2.e());
                    Function2 setCompositeKeyHash = companion2.b();
                    // The key hash is written only for new nodes or when it changed, which avoids
                    // redundant node updates.
                    if (composer3.l() || !Intrinsics.areEqual(composer3.f(), currentCompositeKeyHash)) {
                        composer3.H(currentCompositeKeyHash);
                        composer3.G(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
                    }
                    materializerOf.invoke(R0_2.a(R0_2.b(composer2)), composer2, 0);
                    composer2.e(2058660585);
                    ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                    // Title with 16 dp of space below it, styled from the current theme.
                    TextKt.b(dialogData.getTitle(), PaddingKt.m(Modifier.Companion, 0.0f, 0.0f, 0.0f, Q0.h_2.g(16), 7, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, F_2.c(S_2.a.c(composer2, S_2.b).i(), L.a_2.a.e(composer2, L.a_2.c), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer2, 48, 0, 65532);
                    // The entry list sits in a nested column with 16 dp bottom padding.
                    Modifier listModifier = C.a_2.a(PaddingKt.m(Modifier.Companion, 0.0f, 0.0f, 0.0f, Q0.h_2.g(16), 7, null));
                    composer2.e(-483455358);
                    MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.f(), companion.i(), composer2, 0);
                    composer2.e(-1323940314);
                    int currentCompositeKeyHash2 = ComposablesKt.a(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.C();
                    Function0 constructor2 = companion2.a();
                    Function3 materializerOf2 = v0.v_2.a(listModifier);
                    if (composer2.t() == null) {
                        ComposablesKt.c();
                    }
                    composer2.r();
                    if (composer2.l()) {
                        composer2.Q(constructor2);
                    } else {
                        composer2.E();
                    }
                    Composer composer4 = Updater.a(composer2);
                    Updater.b(composer4, measurePolicy2, companion2.c());
                    Updater.b(composer4, currentCompositionLocalMap2, companion2.e());
                    Function2 setCompositeKeyHash2 = companion2.b();
                    if (composer4.l() || !Intrinsics.areEqual(composer4.f(), currentCompositeKeyHash2)) {
                        composer4.H(currentCompositeKeyHash2);
                        composer4.G(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
                    }
                    materializerOf2.invoke(R0_2.a(R0_2.b(composer2)), composer2, 0);
                    composer2.e(2058660585);
                    Map entries = dialogData.getEntries();
                    composer2.e(870620954);
                    // A null map yields no rows, but hasSelection already rules that out on this
                    // path.
                    if (entries != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                            // A row is shown as selected when its value equals the initial
                            // selection; several equal values would all show as selected.
                            boolean areEqual = Intrinsics.areEqual(entry.getValue(), dialogConfig.getInitialSelection());
                            Modifier.Companion companion3 = Modifier.Companion;
                            // Full-width selectable row; clicking it hands the entry's value to
                            // onSelected.
                            Modifier selectableModifier = C.b_2.c(SizeKt.h(companion3, 0.0f, 1, null), areEqual, false, B0.g_2.h(B0.g_2.b.e()), new SelectItemAction(dialogConfig, entry), 2, null);
                            Modifier padding = PaddingKt.m(selectableModifier, 0.0f, 0.0f, Q0.h_2.g(16), Q0.h_2.g(12), 3, null);
                            Alignment.Vertical verticalAlignment = Alignment.Companion.g();
                            composer2.e(693286680);
                            MeasurePolicy measurePolicy3 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.e(), verticalAlignment, composer2, 48);
                            composer2.e(-1323940314);
                            int currentCompositeKeyHash3 = ComposablesKt.a(composer2, 0);
                            CompositionLocalMap currentCompositionLocalMap3 = composer2.C();
                            ComposeUiNode.Companion companion4 = ComposeUiNode.Companion;
                            Function0 constructor3 = companion4.a();
                            Function3 materializerOf3 = v0.v_2.a(padding);
                            if (composer2.t() == null) {
                                ComposablesKt.c();
                            }
                            composer2.r();
                            if (composer2.l()) {
                                composer2.Q(constructor3);
                            } else {
                                composer2.E();
                            }
                            Composer composer5 = Updater.a(composer2);
                            Updater.b(composer5, measurePolicy3, companion4.c());
                            Updater.b(composer5, currentCompositionLocalMap3, companion4.e());
                            Function2 setCompositeKeyHash3 = companion4.b();
                            if (composer5.l() || !Intrinsics.areEqual(composer5.f(), currentCompositeKeyHash3)) {
                                composer5.H(currentCompositeKeyHash3);
                                composer5.G(Integer.valueOf(currentCompositeKeyHash3), setCompositeKeyHash3);
                            }
                            materializerOf3.invoke(R0_2.a(R0_2.b(composer2)), composer2, 0);
                            composer2.e(2058660585);
                            boolean areEqual2 = Intrinsics.areEqual(entry.getValue(), dialogConfig.getInitialSelection());
                            o0_2.a(areEqual2, null, null, false, null, null, composer2, 48, 60);
                            // The entry key is read as a string resource id, so keys must be
                            // resource ids of type Number.
                            TextKt.b(A0.h_2.a(((Number) entry.getKey()).intValue(), composer2, 0), PaddingKt.m(companion3, Q0.h_2.g(16), 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, F_2.c(S_2.a.c(composer2, S_2.b).a(), L.a_2.a.d(composer2, L.a_2.c), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer2, 48, 0, 65532);
                            // These end calls close the row's groups and node in reverse order of
                            // opening; the sequence must match the start calls exactly.
                            composer2.M();
                            composer2.N();
                            composer2.M();
                            composer2.M();
                            dialogConfig = dialogConfig;
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    // Closes the list column before the button is added to the outer column.
                    composer2.M();
                    composer2.M();
                    composer2.N();
                    composer2.M();
                    composer2.M();
                    // The closing button is aligned inside the outer column and runs cancel and
                    // then finish.
                    InteractionsKt.textButton(new DismissAction(dialogData), columnScope.align(Modifier.Companion, Alignment.Companion.h()), false, null, null, null, null, null, false, ComposableSingletonsDialogsKt.INSTANCE.getListDialogButtonContent(), composer2, 805306368, 508);
                    composer2.M();
                    composer2.N();
                    composer2.M();
                    composer2.M();
                    if (ComposerKt.G()) {
                        ComposerKt.R();
                    }
                }

                @Override
                public Object invoke(Object composer2, Object num) {
                    render((Composer) composer2, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The dialog's dismiss request does nothing, so it closes only through the button or a
            // selection callback.
            AndroidDialog_androidKt.Dialog(NoOpAction.INSTANCE, null, ComposableLambdaKt.composableLambda(startRestartGroup, -285599573, true, new SelectionDialogContent()), startRestartGroup, 390, 2);
            startRestartGroup.M();
        } else {
            startRestartGroup.e(-734525044);
            long surfaceColor = S_2.a.a(startRestartGroup, S_2.b).J();
            float elevation = Q0.h_2.g(0);
            ComposableLambda dismissButton;
            // The dismiss button is composed only when cancel text is set; with null the alert has
            // no dismiss button.
            if (dialogData.getCancelButtonText() != null) {
                final class DismissButton extends Lambda implements Function2 {
                    DismissButton() {
                        super(2);
                    }

                    public final void render(Composer composer2, int flags) {
                        if ((flags & 11) == 2 && composer2.s()) {
                            composer2.y();
                            return;
                        }
                        if (ComposerKt.G()) {
                            ComposerKt.traceEventStart(1015178229, flags, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous> (Dialogs.kt:228)");
                        }
                        InteractionsKt.textButton(new DismissWithHideAction(dialogData, view2), null, false, null, null, null, null, null, false, ComposableLambdaKt.composableLambda(composer2, -2005933137, true, new ButtonTextContent(dialogData)), composer2, 805306368, 510);
                        if (ComposerKt.G()) {
                            ComposerKt.R();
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
            EmptyAction onDismissRequest = EmptyAction.INSTANCE;
            final class ConfirmButton extends Lambda implements Function2 {
                ConfirmButton() {
                    super(2);
                }

                public final void render(Composer composer2, int flags) {
                    if ((flags & 11) == 2 && composer2.s()) {
                        composer2.y();
                        return;
                    }
                    if (ComposerKt.G()) {
                        ComposerKt.traceEventStart(-853018283, flags, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous> (Dialogs.kt:215)");
                    }
                    // The confirm button is enabled only while the config is cancelable, and
                    // confirming hides the view.
                    InteractionsKt.textButton(new HideDialogAction(dialogData, view2), null, false, null, null, null, null, null, dialogData.isCancelable(), ComposableLambdaKt.composableLambda(composer2, 1837431183, true, new CancelButtonContent(dialogData)), composer2, 805306368, 254);
                    if (ComposerKt.G()) {
                        ComposerKt.R();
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
                    if ((flags & 11) == 2 && composer2.s()) {
                        composer2.y();
                        return;
                    }
                    if (ComposerKt.G()) {
                        ComposerKt.traceEventStart(-243002415, flags, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous> (Dialogs.kt:208)");
                    }
                    ComposeUtilKt.applyDefaultDim(composer2, 0);
                    TextKt.b(dialogData.getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    if (ComposerKt.G()) {
                        ComposerKt.R();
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
                    if ((flags & 11) == 2 && composer2.s()) {
                        composer2.y();
                        return;
                    }
                    if (ComposerKt.G()) {
                        ComposerKt.traceEventStart(983243376, flags, -1, "com.calralia.drive.ui.composables.OxDialog.<anonymous> (Dialogs.kt:212)");
                    }
                    TextKt.b(dialogData.getText(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    if (ComposerKt.G()) {
                        ComposerKt.R();
                    }
                }

                @Override
                public Object invoke(Object composer2, Object num) {
                    render((Composer) composer2, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Alert dialog with 0 dp elevation and the theme surface colour; its outside dismiss
            // request is a no-op.
            L.j_2.a(onDismissRequest, ComposableLambdaKt.composableLambda(startRestartGroup, -853018283, true, new ConfirmButton()), null, dismissButton, null, ComposableLambdaKt.composableLambda(startRestartGroup, -243002415, true, new TitleContent()), ComposableLambdaKt.composableLambda(startRestartGroup, 983243376, true, new TextContent()), null, surfaceColor, 0L, 0L, 0L, elevation, null, startRestartGroup, 1769526, 384, 11924);
            startRestartGroup.M();
        }
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
        // Registers a restart lambda so this composable can be recomposed alone with the same
        // arguments.
        ScopeUpdateScope endRestartGroup = startRestartGroup.v();
        if (endRestartGroup != null) {
            final class RestartOxDialog extends Lambda implements Function2 {
                RestartOxDialog() {
                    super(2);
                }

                public final void render(Composer composer2, int flags) {
                    // The or with 1 forces the recomposition flag while keeping the original
                    // changed bits.
                    OxDialog(dialogData, view2, composer2, F0_2.a(changed | 1), defaults);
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
