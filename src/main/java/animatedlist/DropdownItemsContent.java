package animatedlist;

import L.E_2;

import P.l0_2;

import c8.J_2;

import q8.a_2;
import q8.l_2;
import q8.q_2;

import r8.t_2;

import java.util.Iterator;
import java.util.List;

/**
 * Menu content lambda that emits one item for each string; choosing one updates the text, notifies
 * the select callback, then closes the menu.
 */
final class DropdownItemsContent extends t_2 implements q_2 {
    final l0_2 $expandedState;
    final List $items;
    final l_2 $onSelect;
    final l0_2 $textState;

    DropdownItemsContent(List list, l_2 onSelect, l0_2 textState, l0_2 expandedState) {
        this.$items = list;
        this.$onSelect = onSelect;
        this.$textState = textState;
        this.$expandedState = expandedState;
        super(3);
    }

    public final void RenderItems(y.h_2 $this$ExposedDropdownMenu, P.l_2 composer, int i) {
        // Skips the whole list when neither scope nor composer input changed.
        if ((i & 81) == 16 && composer.s()) {
            composer.y();
            return;
        }
        if (P.o_2.G()) {
            P.o_2.S(107839686, i, -1, "com.calralia.drive.ui.composables.OxDropdownMenu.<anonymous>.<anonymous> (Interactions.kt:327)");
        }
        List list = this.$items;
        l_2 function1 = this.$onSelect;
        l0_2 textState = this.$textState;
        l0_2 expandedState = this.$expandedState;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            X.a_2 itemText = X.c_2.b(composer, -903124410, true, new DropdownItemTextContent(str));
            composer.e(-117207732);
            // Both checks are evaluated with a bitwise or, so each is recorded with the composer,
            // unlike a short-circuit or.
            boolean changedInstance = composer.P(str) | composer.k(function1);
            Object cached = composer.f();
            // The cached click action is rebuilt only when the item string or the callback
            // changes; the two state holders are assumed stable.
            if (changedInstance || cached == P.l_2.a.a()) {
                cached = new DropdownItemClickAction(str, function1, textState, expandedState);
                composer.H(cached);
            }
            composer.M();
            // Every item uses the menu's default item padding.
            L.k_2.a(itemText, (a_2) cached, null, null, null, false, null, E_2.a.b(), null, composer, 6, 380);
        }
        if (P.o_2.G()) {
            P.o_2.R();
        }
    }

    @Override
    public Object j(Object obj, Object obj2, Object obj3) {
        RenderItems((y.h_2) obj, (P.l_2) obj2, ((Number) obj3).intValue());
        return J_2.a;
    }
}
