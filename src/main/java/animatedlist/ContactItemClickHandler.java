package animatedlist;

import c8.J_2;

import q8.a_2;
import q8.l_2;

import r8.t_2;

import app.contacts.Contact;

/**
 * Click action bound to one contact; it hands that contact to the select callback.
 */
final class ContactItemClickHandler extends t_2 implements a_2 {
    final l_2 $onSelect;
    final Contact $contact;

    ContactItemClickHandler(l_2 onSelect, Contact contact) {
        this.$onSelect = onSelect;
        this.$contact = contact;
        super(0);
    }

    public final void selectItem() {
        this.$onSelect.d(this.$contact);
    }

    @Override
    public Object e() {
        selectItem();
        return J_2.a;
    }
}
