/*
 * Declares reusable Material 3 Compose building blocks: a contact auto-complete field with a
 * suggestion menu, two thin wrappers over BasicTextField, a filled button, a text button with an
 * optional error color, a read-only dropdown selector, a text field in outlined and filled forms,
 * and helpers for colors. Every composable follows the same sequence: it records which arguments
 * changed, skips when all are unchanged, fills in defaulted arguments from a bit mask, draws its
 * content, and registers a restart lambda that calls itself again with the same arguments.
 * contactAutoComplete and dropdownMenu build on textField. They keep their text, expanded and
 * selected values in remembered MutableState objects, which they share with helper handler
 * classes.
 */
package animatedlist;

import app.ui.compose.ComposeJava;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;

import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldKt;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.Unit;

import keyboard.KeyboardDismissKt;

import app.invite.InviteResult;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;

import java.util.List;

/**
 * Holds only static members. The composables pass each other's changed and defaults masks, so any
 * change to a signature here must also update the masks at every call site in this class.
 */
public abstract class InteractionsKt {
    /**
     * Draws a text field that anchors an exposed dropdown of autoCompleteList entries, plus an
     * error line under the field for failed invite states. The field text lives in local
     * remembered state. Typing and confirming go through handler objects that hold both that state
     * and the caller's callbacks. The changed argument carries one 3-bit slot per parameter, in
     * declaration order, above a low force bit.
     */
    public static final void contactAutoComplete(List autoCompleteList, kotlin.jvm.functions.Function1 onInputChanged, kotlin.jvm.functions.Function1 onConfirm, kotlin.jvm.functions.Function0 onClose, int iconResId, int actionResId, kotlin.jvm.functions.Function0 onTrailingAction, InviteResult contactAddState, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoCompleteList, "autoCompleteList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onInputChanged, "onInputChanged");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClose, "onClose");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onTrailingAction, "onTrailingAction");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactAddState, "contactAddState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "modifier");
        // The restart group key must match what endRestartGroup closes at the end of this method.
        // The scope that group returns is where the restart lambda gets attached.
        Composer composerStartRestartGroup = composer.startRestartGroup(-1608707636);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1608707636, changed, -1, "com.calralia.drive.ui.composables.ContactAutoComplete (Interactions.kt:354)");
        }
        composerStartRestartGroup.startReplaceableGroup(1102305099);
        // The text state is created only on the first composition of this slot and is then reused.
        // It starts as the empty string. It persists until this call leaves the composition, not
        // just for one pass.
        Object objRememberedValue = composerStartRestartGroup.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = ComposeJava.mutableStateOfDefault("", null, 2, null);
            composerStartRestartGroup.updateRememberedValue(objRememberedValue);
        }
        MutableState mutableState = (MutableState) objRememberedValue;
        composerStartRestartGroup.endReplaceableGroup();
        // The status line and error styling appear only for states other than None and Success.
        // For example, Duplicate passes both tests and gives true, while None or Success gives
        // false.
        boolean showStatus = contactAddState != InviteResult.None && contactAddState != InviteResult.Success;
        // The suggestion menu is open exactly when the list has entries. An empty list keeps it
        // closed no matter what the user does.
        boolean hasContacts = !autoCompleteList.isEmpty();
        composerStartRestartGroup.startReplaceableGroup(1102305317);
        // This runs on every composition pass in which the caller still passes Success. Each such
        // pass invokes onClose, empties the text state and drops focus. The caller therefore has
        // to move contactAddState off Success to stop these effects repeating.
        if (contactAddState == InviteResult.Success) {
            onClose.invoke();
            mutableState.setValue("");
            // Clearing focus uses the focus manager read from the composition local at this point
            // in the tree, so the call affects the window this field lives in.
            ComposeJava.clearFocusDefault((androidx.compose.ui.focus.FocusManager) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalFocusManager()), false, 1, null);
        }
        composerStartRestartGroup.endReplaceableGroup();
        // Expansion is driven only by hasContacts, which is passed as the expanded flag. The box's
        // own expansion requests go to NoOpBooleanHandler.INSTANCE instead of to any state in this
        // method.
        kotlin.jvm.functions.Function1 function1 = NoOpBooleanHandler.INSTANCE;
        // Content lambda for the dropdown box. It captures the outer method's parameters and local
        // state, and it receives the box scope so it can call menuAnchor and ExposedDropdownMenu.
        final class ContactDropdownContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            ContactDropdownContent() {
                super(3);
            }

            public final void invoke(ExposedDropdownMenuBoxScope $this$ExposedDropdownMenuBox, Composer composer2, int changed2) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$ExposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
                // If the caller gave no information about the scope slot, the composer compares
                // the scope itself. It records 4 when the scope changed and 2 when it did not.
                if ((changed2 & 0xe) == 0) {
                    changed2 |= composer2.changed($this$ExposedDropdownMenuBox) ? 4 : 2;
                }
                // The mask 0x5b and value 18 let the whole lambda body skip only when the scope
                // slot reads as unchanged and the composer allows skipping.
                if ((changed2 & 0x5b) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1679787274, changed2, -1, "com.calralia.drive.ui.composables.ContactAutoComplete.<anonymous> (Interactions.kt:371)");
                    }
                    // Column layout with the text field and the status text
                    composer2.startReplaceableGroup(-483455358);
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The column stacks its children from the top and aligns them to the start
                    // edge. This is the measure policy the layout node receives below.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 constructor = nodeCompanion.getConstructor();
                    kotlin.jvm.functions.Function3 materializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifierCompanion);
                    // A layout node can only be emitted under a UI applier. invalidApplier throws
                    // when no applier is present.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On the first composition a new layout node is created from the node
                    // constructor. On later passes the existing node is reused. Either way endNode
                    // must close it later.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer updater = ComposeJava.updater(composer2);
                    ComposeJava.updaterSet(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    ComposeJava.updaterSet(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                    // The composite key hash is pushed to the node only when the node is new or
                    // the remembered hash differs. This avoids a redundant update on every
                    // recomposition.
                    if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    // Applies modifiers to the node through a skippable updater. The Companion
                    // modifier here adds nothing beyond the node defaults.
                    materializer.invoke(ComposeJava.skippableUpdaterBox(ComposeJava.skippableUpdater(composer2)), composer2, 0);
                    composer2.startReplaceableGroup(2058660585);
                    androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    // This field uses the Filled variant, so textField takes its filled branch
                    // with top-rounded corners and the contactFieldBackground container color.
                    TextFieldVariant variant = TextFieldVariant.Filled;
                    String value = (String) mutableState.getValue();
                    int imeAction = ComposeJava.imeActionDone();
                    int keyboardType = ComposeJava.keyboardTypeEmail();
                    // The keyboard is set to an email keyboard with a Done action. Mask 19 (bits
                    // 0, 1 and 4) leaves the other three options at their defaults.
                    androidx.compose.foundation.text.KeyboardOptions keyboardOptions = ComposeJava.keyboardOptions(0, false, keyboardType, imeAction, null, 19, null);
                    composer2.startReplaceableGroup(-1453747170);
                    // The Done handler is rebuilt only when the onConfirm instance changes or
                    // nothing is remembered yet. Each rebuild captures the current text state
                    // together with the current onConfirm.
                    boolean confirmChanged = composer2.changedInstance(onConfirm);
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (confirmChanged || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new ContactSelectionHandler(mutableState, onConfirm);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    kotlin.jvm.functions.Function1 onDone = (kotlin.jvm.functions.Function1) objRememberedValue2;
                    composer2.endReplaceableGroup();
                    // Only the first action slot, Done, is supplied. Mask 62 sets bits 1 through
                    // 5, so the other five actions keep their defaults.
                    androidx.compose.foundation.text.KeyboardActions keyboardActions = ComposeJava.keyboardActions(onDone, null, null, null, null, null, 62, null);
                    // The field fills the menu box width, gets 4dp of bottom padding, and is
                    // registered as the anchor the dropdown positions itself against. Padding mask
                    // 7 leaves the first three sides at their defaults.
                    androidx.compose.ui.Modifier fieldModifier = $this$ExposedDropdownMenuBox.menuAnchor(ComposeJava.paddingDefault(ComposeJava.fillMaxWidthDefault(modifierCompanion,
                            0.0F, 1, null), 0.0F, 0.0F, 0.0F, ComposeJava.dp(4), 7, null));
                    composer2.startReplaceableGroup(-1453748538);
                    // The value-change handler is rebuilt only when the onInputChanged instance
                    // changes. Each rebuild ties the current text state to the caller's callback.
                    boolean inputChanged = composer2.changedInstance(onInputChanged);
                    Object objRememberedValue3 = composer2.rememberedValue();
                    if (inputChanged || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new TextUpdateHandler(mutableState, onInputChanged);
                        composer2.updateRememberedValue(objRememberedValue3);
                    }
                    kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) objRememberedValue3;
                    composer2.endReplaceableGroup();
                    // Defaults mask 1020272 (0xF9170) marks enabled, readOnly, textStyle,
                    // placeholder, visualTransformation, singleLine, maxLines, interactionSource,
                    // shape and clearFocusOnTap as defaulted. The literal false values passed for
                    // enabled and readOnly therefore become true and false. clearFocusOnTap
                    // becomes true. showStatus drives isError.
                    InteractionsKt.textField(value, onValueChange, fieldModifier, variant, false, false, null, ComposableSingletonsInteractionsKt.INSTANCE.getLambda_3(), null,
                            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, -1012943632, true, new LeadingIconContent(iconResId)),
                            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, -771517762, true, new ActionButtonContent(actionResId, onTrailingAction)), showStatus, null, keyboardOptions, keyboardActions, false, 0, null,
                            null, false, composer2, 817892352, 6, 1020272);
                    composer2.startReplaceableGroup(-453242973);
                    // This group is opened even when showStatus is false, so the group structure
                    // stays the same whether or not the status line is drawn.
                    if (showStatus) {
                        String statusText;
                        // Each case opens its own replaceable group with a distinct key. This
                        // keeps the composer from confusing the string-resource slots of the
                        // different cases when the state switches between them.
                        switch (contactAddState) {
                            case Duplicate:
                                composer2.startReplaceableGroup(-1453746757);
                                statusText = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952523, composer2, 6);
                                composer2.endReplaceableGroup();
                                break;
                            case NoMail:
                                composer2.startReplaceableGroup(-1453746644);
                                statusText = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131952524, composer2, 6);
                                composer2.endReplaceableGroup();
                                break;
                            // Any other state that still passes showStatus renders an empty text
                            // in the error color. The group is opened and closed with nothing
                            // inside so the structure matches the other cases.
                            default:
                                composer2.startReplaceableGroup(-2116470214);
                                composer2.endReplaceableGroup();
                                statusText = "";
                                break;
                        }
                        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                        int stable = MaterialTheme.$stable;
                        // The status line uses the theme's error color and bodyMedium typography.
                        // The 65530 mask leaves every other Text parameter at its default.
                        ComposeJava.text(statusText, null, ComposeJava.error(materialTheme.getColorScheme(composer2, stable)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, materialTheme.getTypography(composer2, stable).getBodyMedium(), composer2, 0, 0, 65530);
                    }
                    // These ends close the status group, the column content group, the layout node
                    // and the two column groups, in exact reverse of the order they were opened.
                    // Changing the order unbalances the composer's groups.
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.startReplaceableGroup(-453242301);
                    // The dismiss handler is rebuilt only when the onClose instance changes.
                    // Dismissing the menu therefore calls the caller's onClose rather than closing
                    // any local state.
                    boolean closeChanged = composer2.changedInstance(onClose);
                    Object objRememberedValue4 = composer2.rememberedValue();
                    if (closeChanged || objRememberedValue4 == Composer.Companion.getEmpty()) {
                        objRememberedValue4 = new ActionClickHandler(onClose);
                        composer2.updateRememberedValue(objRememberedValue4);
                    }
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) objRememberedValue4;
                    composer2.endReplaceableGroup();
                    // The menu is shown whenever hasContacts is true. Its background is the
                    // theme's secondaryContainer, and its items come from ContactDropdownItems.
                    // The scope's changed slot is shifted up by 15 bits into the slot this call
                    // expects for its receiver.
                    $this$ExposedDropdownMenuBox.ExposedDropdownMenu(hasContacts, onDismiss,
                            ComposeJava.backgroundDefault(modifierCompanion, ComposeJava.secondaryContainer(MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable)), null, 2, null), null,
                            (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, -607256315, true, new ContactDropdownItems(autoCompleteList, onConfirm)), composer2,
                            0x70000 & changed2 << 15 | (ExposedDropdownMenuBoxScope.$stable << 15 | 0x6000), 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object o1, Object o2, Object o3) {
                invoke((ExposedDropdownMenuBoxScope) o1, (Composer) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }
        }
        // The changed value is computed as changed >> 18 & 0x380 | 0xc30. The shift moves this
        // method's modifier slot (slot 8, bits 25 to 27) down to bits 7 to 9, which is slot 2 of
        // the box call, where modifier sits. The 0xc30 part marks the callback and content slots
        // as static (value 6).
        ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(hasContacts, function1, modifier, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerStartRestartGroup, -1679787274, true, new ContactDropdownContent()), composerStartRestartGroup, changed >> 18 & 0x380 | 0xc30, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing in this group read state that can invalidate
        // it. In that case no restart lambda is needed.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class ContactAutoCompleteRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                ContactAutoCompleteRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Restarting re-runs this method with the original arguments. Setting bit 1
                    // forces recomposition instead of a skip, and updateChangedFlags adjusts the
                    // stored slot flags for the restart.
                    InteractionsKt.contactAutoComplete(autoCompleteList, onInputChanged, onConfirm, onClose, iconResId, actionResId, onTrailingAction, contactAddState, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new ContactAutoCompleteRestart());
        }
    }

    /**
     * A wrapper over BasicTextField for TextFieldValue input. It resolves defaults, then wraps the
     * field in a provider for text selection colors whose handle matches the cursor color. changed
     * holds slots 0 to 9, changed1 holds slots 10 to 14, and each bit of defaults marks one
     * parameter as omitted by the caller.
     */
    public static final void basicTextField(TextFieldValue value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly, androidx.compose.ui.text.TextStyle textStyle, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions,
            boolean singleLine, int maxLines, VisualTransformation visualTransformation, kotlin.jvm.functions.Function1 onTextLayout, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, long cursorColor, kotlin.jvm.functions.Function3 decorationBox, Composer composer, int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Composer composerStartRestartGroup = composer.startRestartGroup(-856555828);
        // A defaulted value slot is marked 6, meaning static. Otherwise, if the caller supplied no
        // flag, the composer is asked: 4 means changed, 2 means unchanged. Every later parameter
        // repeats this pattern in its own 3-bit slot.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerStartRestartGroup.changed(value) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onValueChange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerStartRestartGroup.changed(enabled) ? 2048 : 1024;
        }
        int readOnlyDefault = defaults & 0x10;
        if (readOnlyDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composerStartRestartGroup.changed(readOnly) ? 16384 : 8192;
        }
        // textStyle's default is computed from the theme, so a defaulted textStyle is first
        // recorded as unchanged (65536, value 2). Its slot is then cleared once the default is
        // actually computed, because the caller cannot vouch for its stability.
        if ((changed & 0x70000) == 0) {
            dirty |= (defaults & 0x20) == 0 && composerStartRestartGroup.changed(textStyle) ? 131072 : 65536;
        }
        int keyboardOptionsDefault = defaults & 0x40;
        if (keyboardOptionsDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerStartRestartGroup.changed(keyboardOptions) ? 1048576 : 524288;
        }
        int keyboardActionsDefault = defaults & 0x80;
        if (keyboardActionsDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composerStartRestartGroup.changed(keyboardActions) ? 8388608 : 4194304;
        }
        int singleLineDefault = defaults & 0x100;
        if (singleLineDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composerStartRestartGroup.changed(singleLine) ? 67108864 : 33554432;
        }
        int maxLinesDefault = defaults & 0x200;
        if (maxLinesDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composerStartRestartGroup.changed(maxLines) ? 536870912 : 268435456;
        }
        int visualTransformationDefault = defaults & 0x400;
        if (visualTransformationDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composerStartRestartGroup.changed(visualTransformation) ? 4 : 2);
        }
        int onTextLayoutDefault = defaults & 0x800;
        if (onTextLayoutDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composerStartRestartGroup.changedInstance(onTextLayout) ? 32 : 16;
        }
        int interactionSourceDefault = defaults & 0x1000;
        if (interactionSourceDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= composerStartRestartGroup.changed(interactionSource) ? 256 : 128;
        }
        if ((changed1 & 0x1c00) == 0) {
            dirty1 |= (defaults & 0x2000) == 0 && composerStartRestartGroup.changed(cursorColor) ? 2048 : 1024;
        }
        int decorationBoxDefault = defaults & 0x4000;
        if (decorationBoxDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0xe000) == 0) {
            dirty1 |= composerStartRestartGroup.changedInstance(decorationBox) ? 16384 : 8192;
        }
        androidx.compose.ui.Modifier modifier2;
        androidx.compose.ui.text.TextStyle textStyle2;
        androidx.compose.foundation.text.KeyboardOptions keyboardOptions2;
        androidx.compose.foundation.text.KeyboardActions keyboardActions2;
        VisualTransformation visualTransformation2;
        kotlin.jvm.functions.Function1 onTextLayout2;
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource2;
        kotlin.jvm.functions.Function3 decorationBox2;
        // Skips only if every slot in both masks holds 2 or 6 and the force bit is clear. For
        // example, one slot holding 4 (changed) breaks the 0x12492492 match, so the body runs.
        if ((dirty & 0x5b6db6db) == 306783378 && (0xb6db & dirty1) == 9362 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
            textStyle2 = textStyle;
            keyboardOptions2 = keyboardOptions;
            keyboardActions2 = keyboardActions;
            visualTransformation2 = visualTransformation;
            onTextLayout2 = onTextLayout;
            interactionSource2 = interactionSource;
            decorationBox2 = decorationBox;
        } else {
            // startDefaults and endDefaults wrap the default expressions in their own group. This
            // lets a forced recomposition skip recomputing them when they are still valid.
            composerStartRestartGroup.startDefaults();
            // On a forced pass with valid defaults, the earlier resolved values are reused as
            // passed in. The theme-derived slots are cleared to uncertain because their values did
            // not come from the caller.
            if ((changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x2000) != 0) {
                    dirty1 &= ~0x1c00;
                }
                modifier2 = modifier;
                textStyle2 = textStyle;
                keyboardOptions2 = keyboardOptions;
                keyboardActions2 = keyboardActions;
                visualTransformation2 = visualTransformation;
                onTextLayout2 = onTextLayout;
                interactionSource2 = interactionSource;
                decorationBox2 = decorationBox;
            } else {
                // The first composition, or a pass whose defaults are invalid, fills each omitted
                // argument. Examples are the empty modifier, enabled true, readOnly false,
                // singleLine false and no visual transformation.
                modifier2 = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
                enabled = enabledDefault != 0 ? true : enabled;
                readOnly = readOnlyDefault != 0 ? false : readOnly;
                if ((defaults & 0x20) != 0) {
                    // Copies the platform default text style with only its color replaced by the
                    // theme's onSurface. Mask 16777214 sets every bit except bit 0, so every other
                    // field keeps the default value.
                    textStyle2 = ComposeJava.textStyleCopyDefault(androidx.compose.ui.text.TextStyle.Companion.getDefault(), ComposeJava.onSurface(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable)), 0L, null, null, null, null, null, 0L, null,
                            null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                    dirty &= ~0x70000;
                } else {
                    textStyle2 = textStyle;
                }
                keyboardOptions2 = keyboardOptionsDefault != 0 ? androidx.compose.foundation.text.KeyboardOptions.Companion.getDefault() : keyboardOptions;
                keyboardActions2 = keyboardActionsDefault != 0 ? androidx.compose.foundation.text.KeyboardActions.Companion.getDefault() : keyboardActions;
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                // A defaulted maxLines becomes Integer.MAX_VALUE, which effectively removes the
                // line cap for multi-line input.
                maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
                visualTransformation2 = visualTransformationDefault != 0 ? VisualTransformation.Companion.getNone() : visualTransformation;
                onTextLayout2 = onTextLayoutDefault != 0 ? IgnoreUpdateHandler.INSTANCE : onTextLayout;
                // The default interaction source is remembered in its own group. The same instance
                // therefore survives recompositions instead of being recreated each time.
                if (interactionSourceDefault != 0) {
                    composerStartRestartGroup.startReplaceableGroup(1946663191);
                    Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                        composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                    }
                    interactionSource2 = (androidx.compose.foundation.interaction.MutableInteractionSource) objRememberedValue;
                    composerStartRestartGroup.endReplaceableGroup();
                } else {
                    interactionSource2 = interactionSource;
                }
                // A defaulted cursor color follows the theme's primary color. Its slot is cleared
                // because the value depends on the theme, not on the caller.
                if ((defaults & 0x2000) != 0) {
                    cursorColor = ComposeJava.primary(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable));
                    dirty1 &= ~0x1c00;
                }
                if (decorationBoxDefault != 0) {
                    // The default decoration box is a shared lambda from
                    // ComposableSingletonsInteractionsKt. It is a different instance from the one
                    // the String overload uses.
                    decorationBox2 = ComposableSingletonsInteractionsKt.INSTANCE.getLambda_2();
                } else {
                    decorationBox2 = decorationBox;
                }
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-856555828, dirty, dirty1, "com.calralia.drive.ui.composables.OxBasicTextField (Interactions.kt:271)");
            }
            // Shifting dirty1 right by 9 and masking with 0xe moves the cursorColor flags (slot 3
            // of dirty1, bits 10 to 12) into slot 0 of the helper. Defaults value 2 makes the
            // helper take the selection background from primaryContainer and ignore the 0L passed
            // in.
            TextSelectionColors customTextSelectionColors = getCustomTextSelectionColors(cursorColor, 0L, composerStartRestartGroup, dirty1 >> 9 & 0xe, 2);
            // Overrides LocalTextSelectionColors only for the field composed inside the provider
            // below. Other fields keep the ambient selection colors.
            ProvidedValue providedValue = TextSelectionColorsKt.getLocalTextSelectionColors().provides(customTextSelectionColors);
            // These effectively-final copies let the local content class capture the resolved
            // values, which have been reassigned above.
            androidx.compose.ui.Modifier finalModifier = modifier2;
            boolean finalEnabled = enabled;
            boolean finalReadOnly = readOnly;
            androidx.compose.ui.text.TextStyle finalTextStyle = textStyle2;
            androidx.compose.foundation.text.KeyboardOptions finalKeyboardOptions = keyboardOptions2;
            androidx.compose.foundation.text.KeyboardActions finalKeyboardActions = keyboardActions2;
            boolean finalSingleLine = singleLine;
            int finalMaxLines = maxLines;
            VisualTransformation finalVisualTransformation = visualTransformation2;
            kotlin.jvm.functions.Function1 finalOnTextLayout = onTextLayout2;
            androidx.compose.foundation.interaction.MutableInteractionSource finalInteractionSource = interactionSource2;
            long finalCursorColor = cursorColor;
            kotlin.jvm.functions.Function3 finalDecorationBox = decorationBox2;
            // Content composed inside the selection-color provider. It forwards every resolved
            // argument to the foundation BasicTextField.
            final class BasicTextFieldContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                BasicTextFieldContent() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Mask 0xb and value 2 skip the body only when the changed flags report no
                    // change and the composer allows skipping.
                    if ((changed2 & 0xb) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(741143052, changed2, -1, "com.calralia.drive.ui.composables.OxBasicTextField.<anonymous> (Interactions.kt:275)");
                        }
                        // The cursor color becomes a solid brush. Bit 10 of the final mask (1024)
                        // marks the minLines position as defaulted, so the literal 0 there is not
                        // used.
                        androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(value, onValueChange, finalModifier, finalEnabled, finalReadOnly, finalTextStyle, finalKeyboardOptions, finalKeyboardActions, finalSingleLine, finalMaxLines, 0,
                                finalVisualTransformation, finalOnTextLayout, finalInteractionSource, ComposeJava.solidColor(finalCursorColor, null), finalDecorationBox, composer2, 0, 0, 1024);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Passes the selection colors as a one-element array, so only LocalTextSelectionColors
            // is overridden for the content.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{providedValue}, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerStartRestartGroup, 741143052, true, new BasicTextFieldContent()), composerStartRestartGroup, ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda captures the resolved values, not the raw arguments. The defaults
        // mask is still forwarded, so a restart with invalid defaults recomputes them.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            androidx.compose.ui.Modifier finalModifier = modifier2;
            boolean finalEnabled = enabled;
            boolean finalReadOnly = readOnly;
            androidx.compose.ui.text.TextStyle finalTextStyle = textStyle2;
            androidx.compose.foundation.text.KeyboardOptions finalKeyboardOptions = keyboardOptions2;
            androidx.compose.foundation.text.KeyboardActions finalKeyboardActions = keyboardActions2;
            boolean finalSingleLine = singleLine;
            int finalMaxLines = maxLines;
            VisualTransformation finalVisualTransformation = visualTransformation2;
            kotlin.jvm.functions.Function1 finalOnTextLayout = onTextLayout2;
            androidx.compose.foundation.interaction.MutableInteractionSource finalInteractionSource = interactionSource2;
            long finalCursorColor = cursorColor;
            kotlin.jvm.functions.Function3 finalDecorationBox = decorationBox2;
            final class BasicTextFieldRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                BasicTextFieldRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    InteractionsKt.basicTextField(value, onValueChange, finalModifier, finalEnabled, finalReadOnly, finalTextStyle, finalKeyboardOptions, finalKeyboardActions, finalSingleLine, finalMaxLines,
                            finalVisualTransformation, finalOnTextLayout, finalInteractionSource, finalCursorColor, finalDecorationBox, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new BasicTextFieldRestart());
        }
    }

    /**
     * Matches basicTextField step for step, but takes a plain String and hands it to the String
     * overload of BasicTextField. It also uses its own group keys and a different default
     * decoration box.
     */
    public static final void basicStringTextField(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly, androidx.compose.ui.text.TextStyle textStyle, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions,
            boolean singleLine, int maxLines, VisualTransformation visualTransformation, kotlin.jvm.functions.Function1 onTextLayout, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, long cursorColor, kotlin.jvm.functions.Function3 decorationBox, Composer composer, int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Composer composerStartRestartGroup = composer.startRestartGroup(2068934271);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerStartRestartGroup.changed(value) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onValueChange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerStartRestartGroup.changed(enabled) ? 2048 : 1024;
        }
        int readOnlyDefault = defaults & 0x10;
        if (readOnlyDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composerStartRestartGroup.changed(readOnly) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            dirty |= (defaults & 0x20) == 0 && composerStartRestartGroup.changed(textStyle) ? 131072 : 65536;
        }
        int keyboardOptionsDefault = defaults & 0x40;
        if (keyboardOptionsDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerStartRestartGroup.changed(keyboardOptions) ? 1048576 : 524288;
        }
        int keyboardActionsDefault = defaults & 0x80;
        if (keyboardActionsDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composerStartRestartGroup.changed(keyboardActions) ? 8388608 : 4194304;
        }
        int singleLineDefault = defaults & 0x100;
        if (singleLineDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composerStartRestartGroup.changed(singleLine) ? 67108864 : 33554432;
        }
        int maxLinesDefault = defaults & 0x200;
        if (maxLinesDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composerStartRestartGroup.changed(maxLines) ? 536870912 : 268435456;
        }
        int visualTransformationDefault = defaults & 0x400;
        if (visualTransformationDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composerStartRestartGroup.changed(visualTransformation) ? 4 : 2);
        }
        int onTextLayoutDefault = defaults & 0x800;
        if (onTextLayoutDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composerStartRestartGroup.changedInstance(onTextLayout) ? 32 : 16;
        }
        int interactionSourceDefault = defaults & 0x1000;
        if (interactionSourceDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= composerStartRestartGroup.changed(interactionSource) ? 256 : 128;
        }
        if ((changed1 & 0x1c00) == 0) {
            dirty1 |= (defaults & 0x2000) == 0 && composerStartRestartGroup.changed(cursorColor) ? 2048 : 1024;
        }
        int decorationBoxDefault = defaults & 0x4000;
        if (decorationBoxDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0xe000) == 0) {
            dirty1 |= composerStartRestartGroup.changedInstance(decorationBox) ? 16384 : 8192;
        }
        androidx.compose.ui.Modifier modifier2;
        androidx.compose.ui.text.TextStyle textStyle2;
        androidx.compose.foundation.text.KeyboardOptions keyboardOptions2;
        androidx.compose.foundation.text.KeyboardActions keyboardActions2;
        VisualTransformation visualTransformation2;
        kotlin.jvm.functions.Function1 onTextLayout2;
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource2;
        kotlin.jvm.functions.Function3 decorationBox2;
        // Uses the same all-unchanged test as the TextFieldValue version. Both parameter masks
        // must report every slot as unchanged or static.
        if ((dirty & 0x5b6db6db) == 306783378 && (0xb6db & dirty1) == 9362 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
            textStyle2 = textStyle;
            keyboardOptions2 = keyboardOptions;
            keyboardActions2 = keyboardActions;
            visualTransformation2 = visualTransformation;
            onTextLayout2 = onTextLayout;
            interactionSource2 = interactionSource;
            decorationBox2 = decorationBox;
        } else {
            composerStartRestartGroup.startDefaults();
            if ((changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x2000) != 0) {
                    dirty1 &= ~0x1c00;
                }
                modifier2 = modifier;
                textStyle2 = textStyle;
                keyboardOptions2 = keyboardOptions;
                keyboardActions2 = keyboardActions;
                visualTransformation2 = visualTransformation;
                onTextLayout2 = onTextLayout;
                interactionSource2 = interactionSource;
                decorationBox2 = decorationBox;
            } else {
                modifier2 = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
                enabled = enabledDefault != 0 ? true : enabled;
                readOnly = readOnlyDefault != 0 ? false : readOnly;
                if ((defaults & 0x20) != 0) {
                    textStyle2 = ComposeJava.textStyleCopyDefault(androidx.compose.ui.text.TextStyle.Companion.getDefault(), ComposeJava.onSurface(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable)), 0L, null, null, null, null, null, 0L, null,
                            null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                    dirty &= ~0x70000;
                } else {
                    textStyle2 = textStyle;
                }
                keyboardOptions2 = keyboardOptionsDefault != 0 ? androidx.compose.foundation.text.KeyboardOptions.Companion.getDefault() : keyboardOptions;
                keyboardActions2 = keyboardActionsDefault != 0 ? androidx.compose.foundation.text.KeyboardActions.Companion.getDefault() : keyboardActions;
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
                visualTransformation2 = visualTransformationDefault != 0 ? VisualTransformation.Companion.getNone() : visualTransformation;
                onTextLayout2 = onTextLayoutDefault != 0 ? IgnoreUpdateHandler.INSTANCE : onTextLayout;
                if (interactionSourceDefault != 0) {
                    composerStartRestartGroup.startReplaceableGroup(1946661452);
                    Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                        composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                    }
                    interactionSource2 = (androidx.compose.foundation.interaction.MutableInteractionSource) objRememberedValue;
                    composerStartRestartGroup.endReplaceableGroup();
                } else {
                    interactionSource2 = interactionSource;
                }
                if ((defaults & 0x2000) != 0) {
                    cursorColor = ComposeJava.primary(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable));
                    dirty1 &= ~0x1c00;
                }
                if (decorationBoxDefault != 0) {
                    // The default decoration box for String input is a separate shared lambda,
                    // lambda_1, from ComposableSingletonsInteractionsKt.
                    decorationBox2 = ComposableSingletonsInteractionsKt.INSTANCE.getLambda_1();
                } else {
                    decorationBox2 = decorationBox;
                }
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2068934271, dirty, dirty1, "com.calralia.drive.ui.composables.OxBasicTextField (Interactions.kt:229)");
            }
            // Provides the same selection-color setup as the TextFieldValue version. The handle
            // follows the resolved cursor color and the background follows primaryContainer.
            TextSelectionColors customTextSelectionColors = getCustomTextSelectionColors(cursorColor, 0L, composerStartRestartGroup, dirty1 >> 9 & 0xe, 2);
            ProvidedValue providedValue = TextSelectionColorsKt.getLocalTextSelectionColors().provides(customTextSelectionColors);
            androidx.compose.ui.Modifier finalModifier = modifier2;
            boolean finalEnabled = enabled;
            boolean finalReadOnly = readOnly;
            androidx.compose.ui.text.TextStyle finalTextStyle = textStyle2;
            androidx.compose.foundation.text.KeyboardOptions finalKeyboardOptions = keyboardOptions2;
            androidx.compose.foundation.text.KeyboardActions finalKeyboardActions = keyboardActions2;
            boolean finalSingleLine = singleLine;
            int finalMaxLines = maxLines;
            VisualTransformation finalVisualTransformation = visualTransformation2;
            kotlin.jvm.functions.Function1 finalOnTextLayout = onTextLayout2;
            androidx.compose.foundation.interaction.MutableInteractionSource finalInteractionSource = interactionSource2;
            long finalCursorColor = cursorColor;
            kotlin.jvm.functions.Function3 finalDecorationBox = decorationBox2;
            final class StringBasicTextFieldContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                StringBasicTextFieldContent() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    if ((changed2 & 0xb) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1230217663, changed2, -1, "com.calralia.drive.ui.composables.OxBasicTextField.<anonymous> (Interactions.kt:233)");
                        }
                        // Both overloads share the same argument order. The String value and the
                        // String-typed onValueChange select the String form of BasicTextField.
                        androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(value, onValueChange, finalModifier, finalEnabled, finalReadOnly, finalTextStyle, finalKeyboardOptions, finalKeyboardActions, finalSingleLine, finalMaxLines, 0,
                                finalVisualTransformation, finalOnTextLayout, finalInteractionSource, ComposeJava.solidColor(finalCursorColor, null), finalDecorationBox, composer2, 0, 0, 1024);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{providedValue}, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerStartRestartGroup, 1230217663, true, new StringBasicTextFieldContent()), composerStartRestartGroup, ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            androidx.compose.ui.Modifier finalModifier = modifier2;
            boolean finalEnabled = enabled;
            boolean finalReadOnly = readOnly;
            androidx.compose.ui.text.TextStyle finalTextStyle = textStyle2;
            androidx.compose.foundation.text.KeyboardOptions finalKeyboardOptions = keyboardOptions2;
            androidx.compose.foundation.text.KeyboardActions finalKeyboardActions = keyboardActions2;
            boolean finalSingleLine = singleLine;
            int finalMaxLines = maxLines;
            VisualTransformation finalVisualTransformation = visualTransformation2;
            kotlin.jvm.functions.Function1 finalOnTextLayout = onTextLayout2;
            androidx.compose.foundation.interaction.MutableInteractionSource finalInteractionSource = interactionSource2;
            long finalCursorColor = cursorColor;
            kotlin.jvm.functions.Function3 finalDecorationBox = decorationBox2;
            final class StringBasicTextFieldRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                StringBasicTextFieldRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    InteractionsKt.basicStringTextField(value, onValueChange, finalModifier, finalEnabled, finalReadOnly, finalTextStyle, finalKeyboardOptions, finalKeyboardActions, finalSingleLine, finalMaxLines,
                            finalVisualTransformation, finalOnTextLayout, finalInteractionSource, finalCursorColor, finalDecorationBox, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new StringBasicTextFieldRestart());
        }
    }

    /**
     * A filled Material 3 Button whose defaults take their shape, elevation, padding and
     * primary-colored container from ButtonDefaults and the theme. Parameters sit in a different
     * order from the library's Button, so the changed flags are remapped before the call.
     */
    public static final void button(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Shape shape, androidx.compose.material3.ButtonElevation elevation, androidx.compose.foundation.BorderStroke border, androidx.compose.foundation.layout.PaddingValues contentPadding, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.material3.ButtonColors colors, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        Composer composerStartRestartGroup = composer.startRestartGroup(-430665992);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerStartRestartGroup.changed(enabled) ? 256 : 128;
        }
        // shape, elevation, contentPadding and colors have theme-dependent defaults. Their locals
        // start as the passed values and are replaced only in the default branch.
        Shape shape2 = shape;
        if ((changed & 0x1c00) == 0) {
            dirty |= (defaults & 8) == 0 && composerStartRestartGroup.changed(shape) ? 2048 : 1024;
        }
        androidx.compose.material3.ButtonElevation elevation2 = elevation;
        if ((changed & 0xe000) == 0) {
            dirty |= (defaults & 0x10) == 0 && composerStartRestartGroup.changed(elevation) ? 16384 : 8192;
        }
        int borderDefault = defaults & 0x20;
        androidx.compose.foundation.BorderStroke border2 = border;
        if (borderDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composerStartRestartGroup.changed(border) ? 131072 : 65536;
        }
        androidx.compose.foundation.layout.PaddingValues contentPadding2 = contentPadding;
        if ((changed & 0x380000) == 0) {
            dirty |= (defaults & 0x40) == 0 && composerStartRestartGroup.changed(contentPadding) ? 1048576 : 524288;
        }
        int interactionSourceDefault = defaults & 0x80;
        if (interactionSourceDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composerStartRestartGroup.changed(interactionSource) ? 8388608 : 4194304;
        }
        if ((changed & 0xe000000) == 0) {
            dirty |= (defaults & 0x100) == 0 && composerStartRestartGroup.changed(colors) ? 67108864 : 33554432;
        }
        // A defaulted content slot is marked static. 805306368 equals 0x30000000, which is value 6
        // in slot 9 (bits 28 to 30).
        if ((defaults & 0x200) != 0) {
            dirty |= 805306368;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(content) ? 536870912 : 268435456;
        }
        androidx.compose.ui.Modifier modifier2;
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource2;
        androidx.compose.material3.ButtonColors colors2;
        // Only a single changed mask is needed, because the ten parameters fit into one int of
        // 3-bit slots above the force bit.
        if ((0x5b6db6db & dirty) == 306783378 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
            interactionSource2 = interactionSource;
            colors2 = colors;
        } else {
            composerStartRestartGroup.startDefaults();
            // On a forced pass with valid defaults, the slots of the theme-dependent defaults
            // (shape, elevation, contentPadding, colors) are cleared to uncertain. Their values
            // are then taken as passed.
            if ((changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x100) != 0) {
                    // Clears slot 8, bits 25 to 27, which holds the colors flags.
                    dirty &= 0xf1ffffff;
                }
                modifier2 = modifier;
                interactionSource2 = interactionSource;
                colors2 = colors;
            } else {
                // When defaults are computed: the modifier falls back to the empty Modifier,
                // enabled to true, and border to null.
                if (modifierDefault != 0) {
                    modifier2 = androidx.compose.ui.Modifier.Companion;
                } else {
                    modifier2 = modifier;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 8) != 0) {
                    shape2 = androidx.compose.material3.ButtonDefaults.INSTANCE.getShape(composerStartRestartGroup, androidx.compose.material3.ButtonDefaults.$stable);
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    // Elevation mask 31 sets all five bits, so every elevation level comes from
                    // the library defaults.
                    elevation2 = ComposeJava.buttonElevation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composerStartRestartGroup, androidx.compose.material3.ButtonDefaults.$stable << 15, 31);
                    dirty &= ~0xe000;
                }
                if (borderDefault != 0) {
                    border2 = null;
                } else {
                    border2 = border;
                }
                if ((defaults & 0x40) != 0) {
                    contentPadding2 = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
                    dirty &= ~0x380000;
                } else {
                    contentPadding2 = contentPadding;
                }
                if (interactionSourceDefault != 0) {
                    composerStartRestartGroup.startReplaceableGroup(2146766349);
                    Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                        composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                    }
                    interactionSource2 = (androidx.compose.foundation.interaction.MutableInteractionSource) objRememberedValue;
                    composerStartRestartGroup.endReplaceableGroup();
                } else {
                    interactionSource2 = interactionSource;
                }
                if ((defaults & 0x100) != 0) {
                    // The container color is set to the theme's primary color. Mask 14 leaves
                    // content, disabled container and disabled content colors at the library
                    // defaults.
                    colors2 = ComposeJava.buttonColors(ComposeJava.primary(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable)), 0L, 0L, 0L, composerStartRestartGroup, androidx.compose.material3.ButtonDefaults.$stable << 12, 14);
                    dirty &= 0xf1ffffff;
                } else {
                    colors2 = colors;
                }
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-430665992, dirty, -1, "com.calralia.drive.ui.composables.OxButton (Interactions.kt:80)");
            }
            // Remaps each slot into the library Button's parameter order. onClick, modifier,
            // enabled and shape keep their positions through dirty & 0x1ffe. colors moves from
            // slot 8 to slot 4 via >> 12. elevation, border, contentPadding and interactionSource
            // each move up one slot via << 3, for example elevation goes from 0xe000 to 0x70000.
            // content stays in slot 9.
            int shifted = dirty << 3;
            androidx.compose.material3.ButtonKt.Button(onClick, modifier2, enabled, shape2, colors2, elevation2, border2, contentPadding2, interactionSource2, content, composerStartRestartGroup,
                    dirty & 0x1ffe | dirty >> 12 & 0xe000 | shifted & 0x70000 | shifted & 0x380000 | shifted & 0x1c00000 | shifted & 0xe000000
                    | dirty & 0x70000000, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            androidx.compose.ui.Modifier finalModifier = modifier2;
            boolean finalEnabled = enabled;
            Shape finalShape = shape2;
            androidx.compose.material3.ButtonElevation finalElevation = elevation2;
            androidx.compose.foundation.BorderStroke finalBorder = border2;
            androidx.compose.foundation.layout.PaddingValues finalContentPadding = contentPadding2;
            androidx.compose.foundation.interaction.MutableInteractionSource finalInteractionSource = interactionSource2;
            androidx.compose.material3.ButtonColors finalColors = colors2;
            final class ButtonRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                ButtonRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Restarts with the resolved shape, elevation, padding and colors. The
                    // defaults mask is kept, so recomputation can still happen when defaults are
                    // invalid.
                    InteractionsKt.button(onClick, finalModifier, finalEnabled, finalShape, finalElevation, finalBorder, finalContentPadding, finalInteractionSource, finalColors, content, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new ButtonRestart());
        }
    }

    /**
     * A read-only outlined field showing the current choice, with an anchored menu of options. The
     * expanded flag and the selected option live in remembered state, and the menu content updates
     * them through handler objects. The defaults mask only matters for bit 3, the selectedIndex
     * parameter.
     */
    public static final void dropdownMenu(int labelResId, List options, kotlin.jvm.functions.Function1 onSelected, int selectedIndex, Composer composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(options, "options");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        Composer composerStartRestartGroup = composer.startRestartGroup(1590546655);
        // When the caller omits selectedIndex, the first option is selected.
        if ((defaults & 8) != 0) {
            selectedIndex = 0;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1590546655, changed, -1, "com.calralia.drive.ui.composables.OxDropdownMenu (Interactions.kt:302)");
        }
        // The expanded flag is remembered once per slot and starts closed.
        composerStartRestartGroup.startReplaceableGroup(1745263027);
        Object objRememberedValue = composerStartRestartGroup.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        if (objRememberedValue == composerCompanion.getEmpty()) {
            objRememberedValue = ComposeJava.mutableStateOfDefault(Boolean.FALSE, null, 2, null);
            composerStartRestartGroup.updateRememberedValue(objRememberedValue);
        }
        MutableState expandedState = (MutableState) objRememberedValue;
        composerStartRestartGroup.endReplaceableGroup();
        composerStartRestartGroup.startReplaceableGroup(1745263092);
        Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
        if (objRememberedValue2 == composerCompanion.getEmpty()) {
            // options.get(selectedIndex) is evaluated only on the first composition. Later changes
            // to selectedIndex or options do not reset the selection. The list must be non-empty
            // and the index in range, or List.get throws.
            objRememberedValue2 = ComposeJava.mutableStateOfDefault(options.get(selectedIndex), null, 2, null);
            composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
        }
        MutableState selectedState = (MutableState) objRememberedValue2;
        composerStartRestartGroup.endReplaceableGroup();
        // Reading the state here subscribes this scope to it. Opening or closing the menu
        // therefore recomposes the whole dropdown.
        boolean expanded = isExpanded(expandedState);
        composerStartRestartGroup.startReplaceableGroup(1745263232);
        // The expansion handler is remembered with no keys. It never changes identity and always
        // writes to the same expandedState.
        Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
        if (objRememberedValue3 == composerCompanion.getEmpty()) {
            final class ExpandedChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                ExpandedChangeHandler() {
                    super(1);
                }

                public final void invoke(boolean value) {
                    InteractionsKt.access$setExpanded(expandedState, value);
                }

                @Override
                public Object invoke(Object o1) {
                    invoke(((Boolean) o1).booleanValue());
                    return Unit.INSTANCE;
                }
            }
            objRememberedValue3 = new ExpandedChangeHandler();
            composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
        }
        kotlin.jvm.functions.Function1 onExpandedChange = (kotlin.jvm.functions.Function1) objRememberedValue3;
        composerStartRestartGroup.endReplaceableGroup();
        // Content of the dropdown box. It receives the box scope so it can anchor the field and
        // attach the menu.
        final class DropdownMenuContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            DropdownMenuContent() {
                super(3);
            }

            public final void invoke(ExposedDropdownMenuBoxScope $this$ExposedDropdownMenuBox, Composer composer2, int changed2) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$ExposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
                if ((changed2 & 0xe) == 0) {
                    changed2 |= composer2.changed($this$ExposedDropdownMenuBox) ? 4 : 2;
                }
                if ((changed2 & 0x5b) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1906098955, changed2, -1, "com.calralia.drive.ui.composables.OxDropdownMenu.<anonymous> (Interactions.kt:310)");
                    }
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The anchor field fills the available width and gets 4dp of bottom padding,
                    // matching the contact auto-complete field.
                    androidx.compose.ui.Modifier fieldModifier = $this$ExposedDropdownMenuBox.menuAnchor(ComposeJava.paddingDefault(ComposeJava.fillMaxWidthDefault(modifierCompanion,
                            0.0F, 1, null), 0.0F, 0.0F, 0.0F, ComposeJava.dp(4), 7, null));
                    // The field shows the selected option, which getText casts to String, so
                    // options must hold Strings. Defaults mask 523096 (0x7FB58) defaults the
                    // variant to Outlined. It leaves readOnly (passed true), label, trailingIcon
                    // and clearFocusOnTap (passed false) as given.
                    InteractionsKt.textField(InteractionsKt.access$getText(selectedState), IgnoreStringHandler.INSTANCE, fieldModifier, null, false, true, null,
                            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, -308530681, true, new DropdownLabelContent(labelResId)), null, null,
                            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, 1595256759, true, new DropdownIconContent(expandedState)), false, null, null, null, false, 0, null,
                            null, false, composer2, 12779568, 805306374, 523096);
                    // Read from the state again here so the menu tracks changes made by the
                    // handlers within this scope.
                    boolean isMenuExpanded = InteractionsKt.access$isExpanded(expandedState);
                    composer2.startReplaceableGroup(-1721930906);
                    // The dismiss action is remembered once. It closes the menu through
                    // expandedState.
                    Object objRememberedValue4 = composer2.rememberedValue();
                    if (objRememberedValue4 == Composer.Companion.getEmpty()) {
                        objRememberedValue4 = new DropdownDismissAction(expandedState);
                        composer2.updateRememberedValue(objRememberedValue4);
                    }
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) objRememberedValue4;
                    composer2.endReplaceableGroup();
                    // Menu items come from DropdownItemsContent, which holds options, onSelected
                    // and both state objects, and the menu background uses the theme's surface
                    // color.
                    $this$ExposedDropdownMenuBox.ExposedDropdownMenu(isMenuExpanded, onDismiss,
                            ComposeJava.backgroundDefault(modifierCompanion, ComposeJava.surface(MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable)), null, 2, null), null,
                            (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, 107839686, true, new DropdownItemsContent(options, onSelected, selectedState, expandedState)), composer2,
                            ExposedDropdownMenuBoxScope.$stable << 15 | 0x6030 | 0x70000 & changed2 << 15, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object o1, Object o2, Object o3) {
                invoke((ExposedDropdownMenuBoxScope) o1, (Composer) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }
        }
        // The lambda key matches the trace key used inside DropdownMenuContent. This keeps the
        // lambda's identity stable across recompositions.
        androidx.compose.runtime.internal.ComposableLambda menuContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerStartRestartGroup, -1906098955, true, new DropdownMenuContent());
        // Captures selectedIndex after the default is applied. A restart therefore passes the
        // value that was actually used, while the unchanged defaults mask still reapplies 0 if bit
        // 3 is set.
        int finalSelectedIndex = selectedIndex;
        // Changed value 3120 (0xC30) marks the callback and content slots as static. Defaults
        // value 4 leaves the box's modifier at its default.
        androidx.compose.material3.ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(expanded, onExpandedChange, null, (kotlin.jvm.functions.Function3) menuContent, composerStartRestartGroup, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class DropdownMenuRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                DropdownMenuRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Re-invokes the composable with the original label, options and callback,
                    // plus the resolved index. Bit 1 forces recomposition.
                    InteractionsKt.dropdownMenu(labelResId, options, onSelected, finalSelectedIndex, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new DropdownMenuRestart());
        }
    }

    /**
     * Replaces the held value with no type check. Readers that cast it to String rely on only
     * Strings being stored here.
     */
    private static final void setText(MutableState state, String text) {
        state.setValue(text);
    }

    /**
     * Unboxes the held Boolean. The state must therefore never hold anything but a Boolean.
     */
    private static final boolean isExpanded(MutableState state) {
        return (Boolean) state.getValue();
    }

    private static final void setExpanded(MutableState state, boolean expanded) {
        state.setValue(expanded);
    }

    /**
     * Casts the held value to String. A state holding another type fails here with a
     * ClassCastException.
     */
    private static final String getText(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * A Material 3 TextButton whose content color is error when destructive is true and primary
     * otherwise. Container and disabled colors stay at the library defaults. Shape and padding
     * default to the ButtonDefaults text-button values.
     */
    public static final void textButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Shape shape, androidx.compose.material3.ButtonElevation elevation, androidx.compose.foundation.BorderStroke border, androidx.compose.foundation.layout.PaddingValues contentPadding, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            boolean destructive, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int defaults) {
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        Composer composerStartRestartGroup = composer.startRestartGroup(2130853637);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerStartRestartGroup.changed(enabled) ? 256 : 128;
        }
        // shape has a theme-dependent default, so when omitted it is recorded as unchanged and
        // later cleared, rather than marked static.
        if ((changed & 0x1c00) == 0) {
            dirty |= (defaults & 8) == 0 && composerStartRestartGroup.changed(shape) ? 2048 : 1024;
        }
        int elevationDefault = defaults & 0x10;
        androidx.compose.material3.ButtonElevation elevation2 = elevation;
        if (elevationDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composerStartRestartGroup.changed(elevation) ? 16384 : 8192;
        }
        int borderDefault = defaults & 0x20;
        androidx.compose.foundation.BorderStroke border2 = border;
        if (borderDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composerStartRestartGroup.changed(border) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            dirty |= (defaults & 0x40) == 0 && composerStartRestartGroup.changed(contentPadding) ? 1048576 : 524288;
        }
        int interactionSourceDefault = defaults & 0x80;
        if (interactionSourceDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composerStartRestartGroup.changed(interactionSource) ? 8388608 : 4194304;
        }
        int destructiveDefault = defaults & 0x100;
        if (destructiveDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composerStartRestartGroup.changed(destructive) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 805306368;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(content) ? 536870912 : 268435456;
        }
        androidx.compose.ui.Modifier modifier2;
        Shape shape2;
        androidx.compose.foundation.layout.PaddingValues contentPadding2;
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource2;
        if ((0x5b6db6db & dirty) == 306783378 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
            shape2 = shape;
            contentPadding2 = contentPadding;
            interactionSource2 = interactionSource;
        } else {
            composerStartRestartGroup.startDefaults();
            if ((changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                modifier2 = modifier;
                shape2 = shape;
                contentPadding2 = contentPadding;
                interactionSource2 = interactionSource;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = androidx.compose.ui.Modifier.Companion;
                } else {
                    modifier2 = modifier;
                }
                enabled = enabledDefault != 0 ? true : enabled;
                if ((defaults & 8) != 0) {
                    shape2 = androidx.compose.material3.ButtonDefaults.INSTANCE.getTextShape(composerStartRestartGroup, androidx.compose.material3.ButtonDefaults.$stable);
                    dirty &= ~0x1c00;
                } else {
                    shape2 = shape;
                }
                // border starts as null so that an omitted border resolves to no border. A border
                // the caller actually passed replaces that null.
                androidx.compose.foundation.BorderStroke defaultBorder = null;
                if (elevationDefault != 0) {
                    elevation2 = null;
                }
                if (borderDefault == 0) {
                    defaultBorder = border2;
                }
                if ((defaults & 0x40) != 0) {
                    contentPadding2 = androidx.compose.material3.ButtonDefaults.INSTANCE.getTextButtonContentPadding();
                    dirty &= ~0x380000;
                } else {
                    contentPadding2 = contentPadding;
                }
                if (interactionSourceDefault != 0) {
                    composerStartRestartGroup.startReplaceableGroup(-794879723);
                    Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                        composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                    }
                    interactionSource2 = (androidx.compose.foundation.interaction.MutableInteractionSource) objRememberedValue;
                    composerStartRestartGroup.endReplaceableGroup();
                } else {
                    interactionSource2 = interactionSource;
                }
                if (destructiveDefault != 0) {
                    destructive = false;
                }
                // The resolved border is written back after all defaults are filled. Both the
                // library call and the restart lambda then see the same value.
                border2 = defaultBorder;
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2130853637, dirty, -1, "com.calralia.drive.ui.composables.OxTextButton (Interactions.kt:107)");
            }
            androidx.compose.material3.ButtonDefaults buttonDefaults = androidx.compose.material3.ButtonDefaults.INSTANCE;
            long contentColor;
            // Each branch opens its own replaceable group with a distinct key. The single end call
            // after the if/else closes whichever group was opened.
            if (destructive) {
                composerStartRestartGroup.startReplaceableGroup(-794879249);
                contentColor = ComposeJava.error(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable));
            } else {
                composerStartRestartGroup.startReplaceableGroup(-794879212);
                contentColor = ComposeJava.primary(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable));
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Only the content color is supplied. Mask 13 (bits 0, 2 and 3) leaves the container
            // and disabled colors at the library defaults.
            androidx.compose.material3.ButtonColors buttonColors = ComposeJava.textButtonColors(0L, contentColor, 0L, 0L, composerStartRestartGroup, androidx.compose.material3.ButtonDefaults.$stable << 12, 13);
            // Uses the same remapping as button, except the colors slot is omitted because the
            // colors are computed here. destructive's slot 8 is dropped because TextButton has no
            // such parameter.
            int shifted = dirty << 3;
            androidx.compose.material3.ButtonKt.TextButton(onClick, modifier2, enabled, shape2, buttonColors, elevation2, border2, contentPadding2, interactionSource2, content, composerStartRestartGroup,
                    dirty & 0x1ffe | 0x70000 & shifted | shifted & 0x380000 | shifted & 0x1c00000 | shifted & 0xe000000 | dirty & 0x70000000,
                    0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            androidx.compose.ui.Modifier finalModifier = modifier2;
            boolean finalEnabled = enabled;
            Shape finalShape = shape2;
            androidx.compose.material3.ButtonElevation finalElevation = elevation2;
            androidx.compose.foundation.BorderStroke finalBorder = border2;
            androidx.compose.foundation.layout.PaddingValues finalContentPadding = contentPadding2;
            androidx.compose.foundation.interaction.MutableInteractionSource finalInteractionSource = interactionSource2;
            boolean finalDestructive = destructive;
            final class TextButtonRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                TextButtonRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    InteractionsKt.textButton(onClick, finalModifier, finalEnabled, finalShape, finalElevation, finalBorder, finalContentPadding, finalInteractionSource, finalDestructive, content, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new TextButtonRestart());
        }
    }

    /**
     * Draws an OutlinedTextField or a filled TextField, depending on variant. Both sit inside a
     * selection-color provider keyed to the theme's primary color, and focus can optionally be
     * cleared on tap. Twenty parameters use two changed masks: slots 0 to 9 in changed and slots
     * 10 to 19 in changed1.
     */
    public static final void textField(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, TextFieldVariant variant, boolean enabled, boolean readOnly, androidx.compose.ui.text.TextStyle textStyle, kotlin.jvm.functions.Function2 label,
            kotlin.jvm.functions.Function2 placeholder, kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon, boolean isError, VisualTransformation visualTransformation, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions, boolean singleLine, int maxLines, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            Shape shape, boolean clearFocusOnTap, Composer composer, int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Composer composerStartRestartGroup = composer.startRestartGroup(584175800);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerStartRestartGroup.changed(value) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onValueChange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 256 : 128;
        }
        int variantDefault = defaults & 8;
        if (variantDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerStartRestartGroup.changed(variant) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composerStartRestartGroup.changed(enabled) ? 16384 : 8192;
        }
        int readOnlyDefault = defaults & 0x20;
        if (readOnlyDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composerStartRestartGroup.changed(readOnly) ? 131072 : 65536;
        }
        // textStyle defaults to the ambient LocalTextStyle, so an omitted style is recorded as
        // unchanged. It is cleared to uncertain once resolved.
        if ((changed & 0x380000) == 0) {
            dirty |= (defaults & 0x40) == 0 && composerStartRestartGroup.changed(textStyle) ? 1048576 : 524288;
        }
        int labelDefault = defaults & 0x80;
        if (labelDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(label) ? 8388608 : 4194304;
        }
        int placeholderDefault = defaults & 0x100;
        if (placeholderDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(placeholder) ? 67108864 : 33554432;
        }
        int leadingIconDefault = defaults & 0x200;
        if (leadingIconDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(leadingIcon) ? 536870912 : 268435456;
        }
        int trailingIconDefault = defaults & 0x400;
        if (trailingIconDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composerStartRestartGroup.changedInstance(trailingIcon) ? 4 : 2);
        }
        int isErrorDefault = defaults & 0x800;
        if (isErrorDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composerStartRestartGroup.changed(isError) ? 32 : 16;
        }
        int visualTransformationDefault = defaults & 0x1000;
        if (visualTransformationDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= composerStartRestartGroup.changed(visualTransformation) ? 256 : 128;
        }
        int keyboardOptionsDefault = defaults & 0x2000;
        if (keyboardOptionsDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0x1c00) == 0) {
            dirty1 |= composerStartRestartGroup.changed(keyboardOptions) ? 2048 : 1024;
        }
        int keyboardActionsDefault = defaults & 0x4000;
        if (keyboardActionsDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0xe000) == 0) {
            dirty1 |= composerStartRestartGroup.changed(keyboardActions) ? 16384 : 8192;
        }
        int singleLineDefault = defaults & 0x8000;
        if (singleLineDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x70000) == 0) {
            dirty1 |= composerStartRestartGroup.changed(singleLine) ? 131072 : 65536;
        }
        int maxLinesDefault = defaults & 0x10000;
        if (maxLinesDefault != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x380000) == 0) {
            dirty1 |= composerStartRestartGroup.changed(maxLines) ? 1048576 : 524288;
        }
        int interactionSourceDefault = defaults & 0x20000;
        if (interactionSourceDefault != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0x1c00000) == 0) {
            dirty1 |= composerStartRestartGroup.changed(interactionSource) ? 8388608 : 4194304;
        }
        // shape defaults to the theme's small shape, which is why it is handled like textStyle:
        // recorded as unchanged, then cleared.
        if ((changed1 & 0xe000000) == 0) {
            dirty1 |= (defaults & 0x40000) == 0 && composerStartRestartGroup.changed(shape) ? 67108864 : 33554432;
        }
        int clearFocusOnTapDefault = defaults & 0x80000;
        if (clearFocusOnTapDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x70000000) == 0) {
            dirty1 |= composerStartRestartGroup.changed(clearFocusOnTap) ? 536870912 : 268435456;
        }
        androidx.compose.ui.Modifier modifier2;
        TextFieldVariant variant2;
        androidx.compose.ui.text.TextStyle textStyle2;
        kotlin.jvm.functions.Function2 label2;
        kotlin.jvm.functions.Function2 placeholder2;
        kotlin.jvm.functions.Function2 trailingIcon2;
        VisualTransformation visualTransformation2;
        androidx.compose.foundation.text.KeyboardOptions keyboardOptions2;
        androidx.compose.foundation.text.KeyboardActions keyboardActions2;
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource2;
        Shape shape2;
        kotlin.jvm.functions.Function2 leadingIcon2;
        // The skip requires every slot in both masks to be unchanged or static. Any changed
        // argument, such as a new value string, makes the body run.
        if ((dirty & 0x5b6db6db) == 306783378 && (0x5b6db6db & dirty1) == 306783378 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
            variant2 = variant;
            textStyle2 = textStyle;
            label2 = label;
            placeholder2 = placeholder;
            trailingIcon2 = trailingIcon;
            visualTransformation2 = visualTransformation;
            keyboardOptions2 = keyboardOptions;
            keyboardActions2 = keyboardActions;
            interactionSource2 = interactionSource;
            shape2 = shape;
            leadingIcon2 = leadingIcon;
        } else {
            composerStartRestartGroup.startDefaults();
            // On a forced pass with valid defaults, the textStyle slot and the shape slot (slot 8
            // of changed1) are cleared, and every argument is taken as passed.
            if ((changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x40000) != 0) {
                    dirty1 &= 0xf1ffffff;
                }
                modifier2 = modifier;
                variant2 = variant;
                textStyle2 = textStyle;
                label2 = label;
                placeholder2 = placeholder;
                leadingIcon2 = leadingIcon;
                trailingIcon2 = trailingIcon;
                visualTransformation2 = visualTransformation;
                keyboardOptions2 = keyboardOptions;
                keyboardActions2 = keyboardActions;
                interactionSource2 = interactionSource;
                shape2 = shape;
            } else {
                // An omitted variant becomes Outlined. Only callers that pass Filled explicitly,
                // such as contactAutoComplete, get the filled look.
                modifier2 = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
                if (variantDefault != 0) {
                    variant2 = TextFieldVariant.Outlined;
                } else {
                    variant2 = variant;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                // singleLine is gathered into this temporary and written back only after
                // clearFocusOnTap is resolved. An omitted singleLine stays false.
                boolean singleLineValue = false;
                if (readOnlyDefault != 0) {
                    readOnly = false;
                }
                if ((defaults & 0x40) != 0) {
                    // The ambient text style is read from the composition at this point, so it
                    // reflects any text style the surrounding content provides.
                    textStyle2 = (androidx.compose.ui.text.TextStyle) composerStartRestartGroup.consume(TextKt.getLocalTextStyle());
                    dirty &= ~0x380000;
                } else {
                    textStyle2 = textStyle;
                }
                // trailingIcon2 starts as null and takes the caller's icon only when that argument
                // was not defaulted.
                trailingIcon2 = null;
                if (labelDefault != 0) {
                    label2 = null;
                } else {
                    label2 = label;
                }
                placeholder2 = placeholderDefault != 0 ? null : placeholder;
                if (leadingIconDefault != 0) {
                    leadingIcon2 = null;
                } else {
                    leadingIcon2 = leadingIcon;
                }
                if (trailingIconDefault == 0) {
                    trailingIcon2 = trailingIcon;
                }
                if (isErrorDefault != 0) {
                    isError = false;
                }
                if (visualTransformationDefault != 0) {
                    visualTransformation2 = VisualTransformation.Companion.getNone();
                } else {
                    visualTransformation2 = visualTransformation;
                }
                if (keyboardOptionsDefault != 0) {
                    keyboardOptions2 = androidx.compose.foundation.text.KeyboardOptions.Companion.getDefault();
                } else {
                    keyboardOptions2 = keyboardOptions;
                }
                if (keyboardActionsDefault != 0) {
                    keyboardActions2 = androidx.compose.foundation.text.KeyboardActions.Companion.getDefault();
                } else {
                    keyboardActions2 = keyboardActions;
                }
                if (singleLineDefault == 0) {
                    singleLineValue = singleLine;
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if (interactionSourceDefault != 0) {
                    composerStartRestartGroup.startReplaceableGroup(-1031034965);
                    Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                        composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                    }
                    interactionSource2 = (androidx.compose.foundation.interaction.MutableInteractionSource) objRememberedValue;
                    composerStartRestartGroup.endReplaceableGroup();
                } else {
                    interactionSource2 = interactionSource;
                }
                // Clears slot 8 of changed1, bits 25 to 27, because the shape now comes from the
                // theme.
                if ((defaults & 0x40000) != 0) {
                    shape2 = MaterialTheme.INSTANCE.getShapes(composerStartRestartGroup, MaterialTheme.$stable).getSmall();
                    dirty1 &= 0xf1ffffff;
                } else {
                    shape2 = shape;
                }
                // An omitted clearFocusOnTap becomes true. Fields get the focus-clearing modifier
                // unless a caller passes false explicitly.
                if (clearFocusOnTapDefault != 0) {
                    singleLine = singleLineValue;
                    clearFocusOnTap = true;
                } else {
                    singleLine = singleLineValue;
                }
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(584175800, dirty, dirty1, "com.calralia.drive.ui.composables.OxTextField (Interactions.kt:146)");
            }
            // The focus manager is read outside the content lambda. The content lambda captures it
            // for the clear-focus modifier.
            androidx.compose.ui.focus.FocusManager focusManager = (androidx.compose.ui.focus.FocusManager) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalFocusManager());
            // The cursor always uses the theme's primary color. Unlike the BasicTextField
            // wrappers, there is no cursor-color parameter.
            long cursorColor = ComposeJava.primary(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable));
            // Changed value 0 leaves the handle color slot uncertain. Defaults value 2 takes the
            // selection background from primaryContainer.
            TextSelectionColors customTextSelectionColors = getCustomTextSelectionColors(cursorColor, 0L, composerStartRestartGroup, 0, 2);
            ProvidedValue providedValue = TextSelectionColorsKt.getLocalTextSelectionColors().provides(customTextSelectionColors);
            TextFieldVariant finalVariant = variant2;
            androidx.compose.ui.Modifier finalModifier = modifier2;
            boolean finalClearFocusOnTap = clearFocusOnTap;
            boolean finalEnabled = enabled;
            boolean finalReadOnly = readOnly;
            androidx.compose.ui.text.TextStyle finalTextStyle = textStyle2;
            kotlin.jvm.functions.Function2 finalLabel = label2;
            kotlin.jvm.functions.Function2 finalPlaceholder = placeholder2;
            kotlin.jvm.functions.Function2 finalLeadingIcon = leadingIcon2;
            kotlin.jvm.functions.Function2 finalTrailingIcon = trailingIcon2;
            boolean finalIsError = isError;
            VisualTransformation finalVisualTransformation = visualTransformation2;
            androidx.compose.foundation.text.KeyboardOptions finalKeyboardOptions = keyboardOptions2;
            androidx.compose.foundation.text.KeyboardActions finalKeyboardActions = keyboardActions2;
            boolean finalSingleLine = singleLine;
            int finalMaxLines = maxLines;
            androidx.compose.foundation.interaction.MutableInteractionSource finalInteractionSource = interactionSource2;
            Shape finalShape = shape2;
            final class TextFieldContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                TextFieldContent() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    if ((changed2 & 0xb) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1596581240, changed2, -1, "com.calralia.drive.ui.composables.OxTextField.<anonymous> (Interactions.kt:152)");
                        }
                        // Each variant opens its own replaceable group with a distinct key.
                        // Switching variant replaces the field instead of reusing the other
                        // variant's slots.
                        if (finalVariant == TextFieldVariant.Outlined) {
                            composer2.startReplaceableGroup(-1591467376);
                            // When the flag is false, the empty Modifier is appended, which leaves
                            // the caller's modifier chain as it was.
                            androidx.compose.ui.Modifier fieldModifier = finalModifier.then(finalClearFocusOnTap ? KeyboardDismissKt.clearFocusOnTap(androidx.compose.ui.Modifier.Companion, focusManager) : androidx.compose.ui.Modifier.Companion);
                            OutlinedTextFieldDefaults outlinedDefaults = OutlinedTextFieldDefaults.INSTANCE;
                            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                            int stable = MaterialTheme.$stable;
                            // Apart from the cursor color and the theme primary in two slots,
                            // every color is 0L, which leaves those slots at the outlined
                            // defaults. The caller's shape is used here.
                            OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, fieldModifier, finalEnabled, finalReadOnly, finalTextStyle, finalLabel, finalPlaceholder, finalLeadingIcon, finalTrailingIcon, null, null, null, finalIsError, finalVisualTransformation, finalKeyboardOptions,
                                    finalKeyboardActions, finalSingleLine, finalMaxLines, 0, finalInteractionSource, finalShape,
                                    ComposeJava.outlinedTextFieldColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, cursorColor, 0L, null, ComposeJava.primary(materialTheme.getColorScheme(composer2, stable)), 0L, 0L, 0L, 0L,
                                    0L, 0L, 0L, 0L, 0L, 0L, 0L, ComposeJava.primary(materialTheme.getColorScheme(composer2, stable)), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer2, 0, 0, 0, 0, 3072, 2139092735, 4095), composer2,
                                    0, 0, 0, 531456);
                            composer2.endReplaceableGroup();
                        } else {
                            // The filled branch ignores finalShape and uses its own top-rounded
                            // shape. It also takes its container color from a theme attribute.
                            composer2.startReplaceableGroup(-1591466209);
                            androidx.compose.ui.Modifier fieldModifier = finalModifier.then(finalClearFocusOnTap ? KeyboardDismissKt.clearFocusOnTap(androidx.compose.ui.Modifier.Companion, focusManager) : androidx.compose.ui.Modifier.Companion);
                            float cornerRadius = 12;
                            // Uses a 12dp radius for the first two corner slots. Mask 12 (bits 2
                            // and 3) leaves the other two corners at the default.
                            androidx.compose.foundation.shape.RoundedCornerShape topRoundedShape = ComposeJava.roundedCornerShapeDefault(ComposeJava.dp(cornerRadius), ComposeJava.dp(cornerRadius), 0.0F, 0.0F, 12, null);
                            TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                            int stable = MaterialTheme.$stable;
                            long focusedIndicatorColor = ComposeJava.primary(materialTheme.getColorScheme(composer2, stable));
                            long focusedLabelColor = ComposeJava.primary(materialTheme.getColorScheme(composer2, stable));
                            // The color is resolved through ColorsKt.colorResource from the
                            // contactFieldBackground attribute. The same attribute fills three
                            // container slots of the filled colors below.
                            long containerColor = ColorsKt.colorResource(null, com.calralia.drive.R.attr.contactFieldBackground, composer2, 48, 1);
                            // The filled field gets the resolved arguments, the top-rounded shape,
                            // and colors with the primary color for the focused indicator and
                            // label. Every other color is 0L, which keeps the library default.
                            TextFieldKt.TextField(value, onValueChange, fieldModifier, finalEnabled, finalReadOnly, finalTextStyle, finalLabel, finalPlaceholder, finalLeadingIcon, finalTrailingIcon, null, null, null, finalIsError, finalVisualTransformation, finalKeyboardOptions,
                                    finalKeyboardActions, finalSingleLine, finalMaxLines, 0, finalInteractionSource, topRoundedShape,
                                    ComposeJava.textFieldColors(0L, 0L, 0L, 0L, ColorsKt.colorResource(null, com.calralia.drive.R.attr.contactFieldBackground, composer2, 48, 1), containerColor, 0L,
                                    ColorsKt.colorResource(null, com.calralia.drive.R.attr.contactFieldBackground, composer2, 48, 1), cursorColor, 0L, null, focusedIndicatorColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                    0L, 0L, 0L, focusedLabelColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                    0L, 0L, composer2, 0, 0, 0, 0, 3072, 2139092559, 4095), composer2, 0, 0, 0, 531456);
                            composer2.endReplaceableGroup();
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Uses the single-value provider overload, so only the selection colors change for the
            // field inside.
            CompositionLocalKt.CompositionLocalProvider(providedValue, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerStartRestartGroup, 1596581240, true, new TextFieldContent()), composerStartRestartGroup, ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda keeps the resolved variant, shape and clearFocusOnTap values. The
        // defaults mask is forwarded so they can be recomputed if needed.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            androidx.compose.ui.Modifier finalModifier = modifier2;
            TextFieldVariant finalVariant = variant2;
            boolean finalEnabled = enabled;
            boolean finalReadOnly = readOnly;
            androidx.compose.ui.text.TextStyle finalTextStyle = textStyle2;
            kotlin.jvm.functions.Function2 finalLabel = label2;
            kotlin.jvm.functions.Function2 finalPlaceholder = placeholder2;
            kotlin.jvm.functions.Function2 finalLeadingIcon = leadingIcon2;
            kotlin.jvm.functions.Function2 finalTrailingIcon = trailingIcon2;
            boolean finalIsError = isError;
            VisualTransformation finalVisualTransformation = visualTransformation2;
            androidx.compose.foundation.text.KeyboardOptions finalKeyboardOptions = keyboardOptions2;
            androidx.compose.foundation.text.KeyboardActions finalKeyboardActions = keyboardActions2;
            boolean finalSingleLine = singleLine;
            int finalMaxLines = maxLines;
            androidx.compose.foundation.interaction.MutableInteractionSource finalInteractionSource = interactionSource2;
            Shape finalShape = shape2;
            boolean finalClearFocusOnTap = clearFocusOnTap;
            final class TextFieldRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                TextFieldRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    InteractionsKt.textField(value, onValueChange, finalModifier, finalVariant, finalEnabled, finalReadOnly, finalTextStyle, finalLabel, finalPlaceholder, finalLeadingIcon, finalTrailingIcon, finalIsError,
                            finalVisualTransformation, finalKeyboardOptions, finalKeyboardActions, finalSingleLine, finalMaxLines, finalInteractionSource, finalShape, finalClearFocusOnTap, composer2,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new TextFieldRestart());
        }
    }

    /**
     * Package-visible bridges to the private state accessors, so local and helper classes can read
     * and write the remembered state. ExpandedChangeHandler and DropdownMenuContent call them.
     */
    public static final void access$setText(MutableState state, String text) {
        setText(state, text);
    }

    public static final boolean access$isExpanded(MutableState state) {
        return isExpanded(state);
    }

    public static final void access$setExpanded(MutableState state, boolean expanded) {
        setExpanded(state, expanded);
    }

    public static final String access$getText(MutableState state) {
        return getText(state);
    }

    /**
     * Returns button colors whose container and disabled container come from the same theme
     * attribute, with content in the theme's onSurface. A replaceable group wraps the color reads.
     */
    public static final androidx.compose.material3.ButtonColors buttonColorsSurfaceBright(Composer composer, int changed) {
        composer.startReplaceableGroup(-396766490);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-396766490, changed, -1, "com.calralia.drive.ui.composables.buttonColorsSurfaceBright (Interactions.kt:462)");
        }
        androidx.compose.material3.ButtonDefaults buttonDefaults = androidx.compose.material3.ButtonDefaults.INSTANCE;
        long containerColor = ColorsKt.colorResource(null, 2130968957, composer, 48, 1);
        long disabledContainerColor = ColorsKt.colorResource(null, 2130968957, composer, 48, 1);
        // Mask 8 leaves only the fourth color, the disabled content color, at its library default.
        androidx.compose.material3.ButtonColors buttonColors = ComposeJava.buttonColors(containerColor, ComposeJava.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), disabledContainerColor, 0L, composer, androidx.compose.material3.ButtonDefaults.$stable << 12, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return buttonColors;
    }

    /**
     * Identical to buttonColorsSurfaceBright except that the content color is the theme's error
     * color, for destructive actions on the same container.
     */
    public static final androidx.compose.material3.ButtonColors buttonColorsSurfaceBrightDestructive(Composer composer, int changed) {
        composer.startReplaceableGroup(78772370);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(78772370, changed, -1, "com.calralia.drive.ui.composables.buttonColorsSurfaceBrightDestructive (Interactions.kt:455)");
        }
        androidx.compose.material3.ButtonDefaults buttonDefaults = androidx.compose.material3.ButtonDefaults.INSTANCE;
        long containerColor = ColorsKt.colorResource(null, 2130968957, composer, 48, 1);
        long disabledContainerColor = ColorsKt.colorResource(null, 2130968957, composer, 48, 1);
        androidx.compose.material3.ButtonColors buttonColors = ComposeJava.buttonColors(containerColor, ComposeJava.error(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), disabledContainerColor, 0L, composer, androidx.compose.material3.ButtonDefaults.$stable << 12, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return buttonColors;
    }

    /**
     * Builds selection colors from a handle color and a background color. Either one falls back to
     * the theme when its defaults bit is set. The caller must pass the defaults mask it intends,
     * because a 0L color is used as given when its bit is clear.
     */
    private static final TextSelectionColors getCustomTextSelectionColors(long handleColor, long backgroundColor, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(1654667666);
        // Bit 0 replaces the handle color with the theme's primary color. The wrappers here never
        // set bit 0, so their cursor color is used.
        long handle = (defaults & 1) != 0 ? ComposeJava.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)) : handleColor;
        long background = (defaults & 2) != 0 ? ComposeJava.primaryContainer(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)) : backgroundColor;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1654667666, changed, -1, "com.calralia.drive.ui.composables.getCustomTextSelectionColors (Interactions.kt:472)");
        }
        // The resolved handle and background colors are combined into one TextSelectionColors.
        // Callers install it through LocalTextSelectionColors.
        TextSelectionColors textSelectionColors = ComposeJava.textSelectionColors(handle, background, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textSelectionColors;
    }
}
