package animatedlist;

import P.l0_2;

import c8.J_2;

import q8.l_2;

import r8.t_2;

import app.contacts.Contact;

/**
 * Callback that turns the current text into a new Contact and passes it to the select callback.
 */
final class ContactSelectionHandler extends t_2 implements l_2 {
    final l0_2 $textState;
    final l_2 $onSelect;

    ContactSelectionHandler(l0_2 textState, l_2 onSelect) {
        this.$textState = textState;
        this.$onSelect = onSelect;
        super(1);
    }

    public final void selectContact(E.u_2 receiver) {
        // The contact is built only from the typed text, read at call time, so it reflects the
        // latest value.
        Contact contact = new Contact(null, (String) this.$textState.getValue(), null, 5, null);
        this.$onSelect.d(contact);
    }

    @Override
    public Object d(Object obj) {
        selectContact((E.u_2) obj);
        return J_2.a;
    }
}
