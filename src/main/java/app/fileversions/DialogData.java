/*
 * Immutable description of a dialog: an error hash, a numeric title, a required message string, an
 * optional positive label with its no-argument action, and an optional negative label. Equality,
 * hashing and the text form cover all six values, so two instances match only when every one
 * agrees, the action included.
 */
package app.fileversions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogData
{
    /**
     * Stored, compared and hashed like the other values; nothing in this class reads it beyond its
     * getter.
     */
    private final int errorHash;
    private final int title;
    private final String message;
    private final Integer positiveText;
    /**
     * Kotlin no-argument function for the positive choice; null is allowed, as it is for both
     * label ids.
     */
    private final Function0 positiveAction;
    private final Integer negativeText;
    
    public DialogData(final int errorHash, final int title, final String message, final Integer positiveText, final Function0 positiveAction, final Integer negativeText) {
        // message is the only reference that must be non-null; the check fails at construction
        // rather than later in hashCode, which calls message.hashCode directly.
        Intrinsics.checkNotNullParameter(message, "message");
        this.errorHash = errorHash;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.positiveAction = positiveAction;
        this.negativeText = negativeText;
    }
    
    // Default-argument constructor: bits 8, 0x10 and 0x20 of mask leave the optional values null.
    public DialogData(final int errorHash, final int title, final String message, final Integer positiveText, final Function0 positiveAction, final Integer negativeText, final int mask, final DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 are not read, so errorHash, title and message always come from the
        // arguments; mask 0x38 clears all three optional values.
        this(errorHash, title, message, (mask & 0x8) != 0 ? null : positiveText, (mask & 0x10) != 0 ? null : positiveAction, (mask & 0x20) != 0 ? null : negativeText);
    }
    
    public final int getErrorHash() {
        return this.errorHash;
    }
    
    public final String getMessage() {
        return this.message;
    }
    
    public final Integer getNegativeText() {
        return this.negativeText;
    }
    
    public final Function0 getPositiveAction() {
        return this.positiveAction;
    }
    
    public final Integer getPositiveText() {
        return this.positiveText;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogData)) {
            return false;
        }
        final DialogData dialogData = (DialogData)other;
        if (this.errorHash != dialogData.errorHash) {
            return false;
        }
        if (this.title != dialogData.title) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, dialogData.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveText, dialogData.positiveText)) {
            return false;
        }
        // Actions are compared with their own equals, so separately created functions usually
        // count as different even when they do the same thing.
        if (!Intrinsics.areEqual(this.positiveAction, dialogData.positiveAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativeText, dialogData.negativeText)) {
            return false;
        }
        return true;
    }
    
    public final int getTitle() {
        return this.title;
    }
    
    @Override
    public int hashCode() {
        // Each step multiplies by 31 before adding the next field; a null optional value adds 0 at
        // its step.
        final int hashCode = ((Integer.hashCode(this.errorHash) * 31 + Integer.hashCode(this.title)) * 31 + this.message.hashCode()) * 31;
        final Integer positiveText = this.positiveText;
        final int withPositiveText = (hashCode + (positiveText == null ? 0 : positiveText.hashCode())) * 31;
        final Function0 positiveAction = this.positiveAction;
        final int withPositiveAction = (withPositiveText + (positiveAction == null ? 0 : positiveAction.hashCode())) * 31;
        final Integer negativeText = this.negativeText;
        return withPositiveAction + (negativeText != null ? negativeText.hashCode() : 0);
    }
    
    @Override
    public String toString() {
        return "DialogData(errorHash=" + this.errorHash + ", title=" + this.title + ", message=" + this.message + ", positiveText=" + this.positiveText + ", positiveAction=" + this.positiveAction + ", negativeText=" + this.negativeText + ")";
    }
}
