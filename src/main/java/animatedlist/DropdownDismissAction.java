/*
 * Dismiss callback for the dropdown: each call sets the shared expanded state to false through
 * InteractionsKt, closing the menu, and returns Unit.
 */
package animatedlist;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DropdownDismissAction extends Lambda implements Function0 {
    final MutableState $expandedState;

    DropdownDismissAction(MutableState expandedState) {
        super(0);
        this.$expandedState = expandedState;
    }

    public final void dismiss() {
        InteractionsKt.access$setExpanded(this.$expandedState, false);
    }

    @Override
    public Object invoke() {
        dismiss();
        return Unit.INSTANCE;
    }
}
