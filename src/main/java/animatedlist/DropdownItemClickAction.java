package animatedlist;

import P.l0_2;

import c8.J_2;

import q8.a_2;
import q8.l_2;

import r8.t_2;

/**
 * Handles a click on a menu item; the order is text first, then the callback, then closing, so the
 * listener sees the new text.
 */
final class DropdownItemClickAction extends t_2 implements a_2 {
    final l0_2 $expandedState;
    final String $item;
    final l_2 $onSelect;
    final l0_2 $textState;

    DropdownItemClickAction(String str, l_2 onSelect, l0_2 textState, l0_2 expandedState) {
        this.$item = str;
        this.$onSelect = onSelect;
        this.$textState = textState;
        this.$expandedState = expandedState;
        super(0);
    }

    public final void selectItem() {
        InteractionsKt.updateText(this.$textState, this.$item);
        this.$onSelect.d(this.$item);
        InteractionsKt.updateExpanded(this.$expandedState, false);
    }

    @Override
    public Object e() {
        selectItem();
        return J_2.a;
    }
}
