/*
 * Click callback for one contact row: it holds the contact captured when the row was built and, on
 * each call, passes exactly that contact to onSelect and returns Unit.
 */
package animatedlist;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.contacts.Contact;

final class ContactItemClickHandler extends Lambda implements Function0 {
    final Function1 $onSelect;
    final Contact $contact;

    ContactItemClickHandler(Function1 onSelect, Contact contact) {
        super(0);
        this.$onSelect = onSelect;
        this.$contact = contact;
    }

    public final void selectItem() {
        this.$onSelect.invoke(this.$contact);
    }

    @Override
    public Object invoke() {
        selectItem();
        return Unit.INSTANCE;
    }
}
