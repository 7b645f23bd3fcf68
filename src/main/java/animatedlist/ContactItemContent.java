package animatedlist;

import c8.J_2;

import q8.p_2;

import r8.t_2;

import app.contacts.Contact;

/**
 * Composable lambda that shows one contact as a list row with name, email and avatar, without an
 * icon.
 */
final class ContactItemContent extends t_2 implements p_2 {
    final Contact $contact;

    ContactItemContent(Contact contact) {
        this.$contact = contact;
        super(2);
    }

    public final void RenderItem(P.l_2 composer, int i) {
        if ((i & 11) == 2 && composer.s()) {
            composer.y();
            return;
        }
        if (P.o_2.G()) {
            P.o_2.S(1103257182, i, -1, "com.calralia.drive.ui.composables.ContactAutoComplete.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Interactions.kt:435)");
        }
        String name = this.$contact.getName();
        String email = this.$contact.getEmail();
        String avatar = this.$contact.getAvatar();
        c0.i_2.a_2 modifier = c0.i_2.a_5;
        // Padding is zero at the start and 12 dp on the top, end and bottom sides.
        float start = Q0.h_2.g(0);
        float f = 12;
        c0.i_2 padded = androidx.compose.foundation.layout.m_2.l(modifier, start, Q0.h_2.g(f), Q0.h_2.g(f), Q0.h_2.g(f));
        // Name, email and avatar are passed as they are, including null values.
        ListItemKt.ListItem(name, email, ListItemIcon.None, null, 0L, avatar, padded, null, false, composer, 1573248, 408);
        if (P.o_2.G()) {
            P.o_2.R();
        }
    }

    @Override
    public Object t(Object obj, Object obj2) {
        RenderItem((P.l_2) obj, ((Number) obj2).intValue());
        return J_2.a;
    }
}
