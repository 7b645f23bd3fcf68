/*
 * Immutable value that says why Google Play services cannot be used now. It holds the availability
 * code, the string resource ids for a dialog and the intent that opens the fix. Value equality
 * over all three fields lets a holder compare a fresh check with the previous one. Resolution
 * names the kind of fix, which decides the Resources.
 */
package app.drive;

import android.content.Intent;

import java.util.Objects;

public final class PlayServicesUnavailable {
    private final int code;
    /**
     * Title, message and button label ids for the dialog shown to the user.
     */
    private final Resources resources;
    /**
     * Started when the user presses the dialog's action button.
     */
    private final Intent intent;

    public PlayServicesUnavailable(int code, Resources resources, Intent intent) {
        this.code = code;
        this.resources = resources;
        this.intent = intent;
    }

    public final int getCode() {
        return code;
    }

    public final Intent getIntent() {
        return intent;
    }

    public final Resources getResources() {
        return resources;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayServicesUnavailable)) {
            return false;
        }
        PlayServicesUnavailable other = (PlayServicesUnavailable) o;
        if (code != other.code) {
            return false;
        }
        if (!Objects.equals(resources, other.resources)) {
            return false;
        }
        if (!Objects.equals(intent, other.intent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields in the same order as equals, so equal values hash equally.
        return (Integer.hashCode(code) * 31 + resources.hashCode()) * 31 + intent.hashCode();
    }

    @Override
    public String toString() {
        return "PlayServicesUnavailable(code=" + code + ", resources=" + resources + ", intent=" + intent + ")";
    }

    /**
     * Kind of fix the user must apply; each one maps to its own Resources set.
     */
    public enum Resolution {
        INSTALL,
        UPDATE,
        ENABLE
    }

    /**
     * Holds string resource ids only, resolved when the dialog is built; equality compares all
     * three ids.
     */
    public static final class Resources {
        private final int titleId;
        private final int messageId;
        private final int actionId;

        public Resources(int titleId, int messageId, int actionId) {
            this.titleId = titleId;
            this.messageId = messageId;
            this.actionId = actionId;
        }

        public final int getActionId() {
            return actionId;
        }

        public final int getMessageId() {
            return messageId;
        }

        public final int getTitleId() {
            return titleId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Resources)) {
                return false;
            }
            Resources other = (Resources) o;
            if (titleId != other.titleId) {
                return false;
            }
            if (messageId != other.messageId) {
                return false;
            }
            return actionId == other.actionId;
        }

        @Override
        public int hashCode() {
            return (Integer.hashCode(titleId) * 31 + Integer.hashCode(messageId)) * 31 + Integer.hashCode(actionId);
        }

        @Override
        public String toString() {
            return "Resources(titleId=" + titleId + ", messageId=" + messageId + ", actionId=" + actionId + ")";
        }
    }
}
