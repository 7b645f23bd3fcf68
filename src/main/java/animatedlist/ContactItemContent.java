/*
 * Composable body of one contact row in the dropdown. It reads the display name, email and image
 * URL from the captured contact and passes them to ListItem with ListItemIcon.None. The row's
 * modifier carries 0dp as the first padding value and 12dp for the other three.
 */
package animatedlist;

import app.ui.compose.ComposeJava;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.contacts.Contact;

final class ContactItemContent extends Lambda implements Function2 {
    final Contact $contact;

    ContactItemContent(Contact contact) {
        super(2);
        this.$contact = contact;
    }

    public final void RenderItem(Composer composer, int i) {
        // When the change flags show nothing changed and skipping is allowed, the row from the
        // previous composition is reused.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1103257182, i, -1, "com.calralia.drive.ui.composables.ContactAutoComplete.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Interactions.kt:435)");
        }
        String name = this.$contact.getDisplayName();
        String email = this.$contact.getEmail();
        String avatar = this.$contact.getImageUrl();
        Modifier.Companion modifier = Modifier.Companion;
        float start = ComposeJava.dp(0);
        float f = 12;
        // With 0dp first and 12dp for the rest, the row gets no extra inset on that first side
        // only.
        Modifier padded = ComposeJava.padding(modifier, start, ComposeJava.dp(f), ComposeJava.dp(f), ComposeJava.dp(f));
        ListItemKt.ListItem(name, email, ListItemIcon.None, null, 0L, avatar, padded, null, false, composer, 1573248, 408);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RenderItem((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
