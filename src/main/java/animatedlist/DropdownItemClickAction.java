/*
 * Click action for one string item of the dropdown: it writes the item into the shared text state,
 * reports it to onSelect, then sets expanded to false so the menu closes. DropdownItemsContent
 * remembers one per item.
 */
package animatedlist;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DropdownItemClickAction extends Lambda implements Function0 {
    final MutableState $expandedState;
    final String $item;
    final Function1 $onSelect;
    final MutableState $textState;

    DropdownItemClickAction(String str, Function1 onSelect, MutableState textState, MutableState expandedState) {
        super(0);
        this.$item = str;
        this.$onSelect = onSelect;
        this.$textState = textState;
        this.$expandedState = expandedState;
    }

    public final void selectItem() {
        // Text is set before onSelect runs, so a listener that reads the text state already sees
        // the chosen item.
        InteractionsKt.access$setText(this.$textState, this.$item);
        this.$onSelect.invoke(this.$item);
        InteractionsKt.access$setExpanded(this.$expandedState, false);
    }

    @Override
    public Object invoke() {
        selectItem();
        return Unit.INSTANCE;
    }
}
