package animatedlist;

import c8.J_2;

import q8.l_2;
import q8.q_2;

import r8.t_2;

import java.util.Iterator;
import java.util.List;

import app.contacts.Contact;

/**
 * Menu content lambda that emits one dropdown item for each contact in list order.
 */
final class ContactDropdownItems extends t_2 implements q_2 {
    final List $contacts;
    final l_2 $onSelect;

    ContactDropdownItems(List list, l_2 onSelect) {
        this.$contacts = list;
        this.$onSelect = onSelect;
        super(3);
    }

    public final void RenderItems(y.h_2 $this$ExposedDropdownMenu, P.l_2 composer, int i) {
        // Mask 81 covers the changed bits of both the scope and the composer arguments; a value of
        // 16 together with a skippable composer means no input changed.
        if ((i & 81) == 16 && composer.s()) {
            composer.y();
            return;
        }
        if (P.o_2.G()) {
            P.o_2.S(-607256315, i, -1, "com.calralia.drive.ui.composables.ContactAutoComplete.<anonymous>.<anonymous> (Interactions.kt:431)");
        }
        List list = this.$contacts;
        l_2 function1 = this.$onSelect;
        // An empty list emits no items; each item gets its own handler bound to its contact.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Contact contact = (Contact) it.next();
            X.a_2 itemText = X.c_2.b(composer, 1103257182, true, new ContactItemContent(contact));
            L.k_2.a(itemText, new ContactItemClickHandler(function1, contact), null, null, null, false, null, null, null, composer, 6, 508);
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
