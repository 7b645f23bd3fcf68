/*
 * Three-state selection status derived from a selected flag and a ShareAction by
 * Companion.resolve.
 */
package animatedlist;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import app.invite.ShareAction;

public enum SelectionState {
    Unselected,
    Selected,
    Loading;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        // Default-argument bridge: bit 1 of the mask means the state was omitted.
        public static SelectionState resolve$default(Companion companion, boolean z, ShareAction state, int mask, Object obj) {
            // An omitted state becomes ShareAction.None, so resolve$default(c, true, x, 2, null)
            // yields Selected.
            return companion.resolve(z, (mask & 2) != 0 ? ShareAction.None : state);
        }

        public final SelectionState resolve(boolean z, ShareAction state) {
            // Selected together with UpdatePermission gives Loading. Otherwise true gives Selected
            // and false gives Unselected, e.g. (false, UpdatePermission) is Unselected.
            return (!z || state != ShareAction.UpdatePermission) ? z ? SelectionState.Selected : SelectionState.Unselected : SelectionState.Loading;
        }
    }
}
