/*
 * Keyboard action callback that turns the text currently in the shared text state into a new
 * Contact and passes it to onSelect. This lets a typed entry that matches no suggestion still be
 * selected.
 */
package animatedlist;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.contacts.Contact;

final class ContactSelectionHandler extends Lambda implements Function1 {
    final MutableState $textState;
    final Function1 $onSelect;

    ContactSelectionHandler(MutableState textState, Function1 onSelect) {
        super(1);
        this.$textState = textState;
        this.$onSelect = onSelect;
    }

    public final void selectContact(KeyboardActionScope receiver) {
        // The receiver scope is unused; the text is read at call time, so the latest typed value
        // is taken.
        Contact contact = new Contact(null, (String) this.$textState.getValue(), null, 5, null);
        this.$onSelect.invoke(contact);
    }

    @Override
    public Object invoke(Object obj) {
        selectContact((KeyboardActionScope) obj);
        return Unit.INSTANCE;
    }
}
