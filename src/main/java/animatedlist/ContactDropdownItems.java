/*
 * Fills an exposed dropdown menu with one DropdownMenuItem per Contact in the captured list, in
 * list order. Each item's text is a ContactItemContent wrapped as a composable lambda. Its click
 * handler is a ContactItemClickHandler that passes that contact to the captured onSelect. An empty
 * list renders no items.
 */
package animatedlist;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import app.contacts.Contact;

final class ContactDropdownItems extends Lambda implements Function3 {
    final List $contacts;
    final Function1 $onSelect;

    ContactDropdownItems(List list, Function1 onSelect) {
        super(3);
        this.$contacts = list;
        this.$onSelect = onSelect;
    }

    public final void RenderItems(ColumnScope $this$ExposedDropdownMenu, Composer composer, int i) {
        // When the change flags show nothing changed and skipping is allowed, the items from the
        // previous composition are kept as they are.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-607256315, i, -1, "com.calralia.drive.ui.composables.ContactAutoComplete.<anonymous>.<anonymous> (Interactions.kt:431)");
        }
        List list = this.$contacts;
        Function1 function1 = this.$onSelect;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Contact contact = (Contact) it.next();
            ComposableLambda itemText = ComposableLambdaKt.composableLambda(composer, 1103257182, true, new ContactItemContent(contact));
            // Unlike DropdownItemsContent, the click handler here is not remembered, so each pass
            // hands DropdownMenuItem a new handler instance for every contact.
            AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) itemText, new ContactItemClickHandler(function1, contact), null, null, null, false, null, null, null, composer, 6, 508);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RenderItems((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
