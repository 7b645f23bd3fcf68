/*
 * Holds one pending snackbar message, either as text or as a resource id, plus duration, action id
 * and creation time, and builds the Material Snackbar when shown. show stores the built Snackbar,
 * which getSnackbar returns afterwards. equals, hashCode and toString cover the five constructor
 * values but leave the built Snackbar out.
 */
package animatedlist;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.deeplink.SnackbarUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SnackbarData {
    private final int duration;

    private final CharSequence text;

    /**
     * Null until show is called, then replaced on each call.
     */
    private Snackbar snackbar;

    private final Integer textId;
    private final int actionId;
    /**
     * Part of equality, so two messages with the same text made at different milliseconds are
     * unequal.
     */
    private final long creationDate;

    public SnackbarData(int duration, CharSequence text, Integer textId, int actionId, long creationDate) {
        this.duration = duration;
        this.text = text;
        this.textId = textId;
        this.actionId = actionId;
        this.creationDate = creationDate;
    }

    /**
     * Kotlin default-argument constructor: mask bits 2, 4, 8 and 16 reset text, textId, actionId
     * and creationDate. For example, mask 24 gives actionId 0 and the current clock time; duration
     * has no default bit.
     */
    public SnackbarData(int duration, CharSequence text, Integer textId, int actionId, long creationDate, int mask, DefaultConstructorMarker marker) {
        this(duration, ((mask & 2) == 0 ? text : null), ((mask & 4) != 0 ? null : textId), ((mask & 8) != 0 ? 0 : actionId), ((mask & 16) == 0 ? creationDate : System.currentTimeMillis()));
    }

    public final CharSequence getText() {
        return this.text;
    }

    public final Snackbar getSnackbar() {
        return this.snackbar;
    }

    /**
     * Each call builds a new Snackbar from the stored fields and overwrites the previous
     * reference.
     */
    public final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.snackbar = SnackbarUtilsKt.makeSnackbar(view, this.duration, this.text, this.textId, this.actionId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackbarData)) {
            return false;
        }
        SnackbarData other = (SnackbarData)obj;
        // Compares text with equals, which for CharSequence may depend on the concrete type.
        if (this.duration != other.duration || !Intrinsics.areEqual(this.text, other.text) || !Intrinsics.areEqual(this.textId, other.textId) || this.actionId != other.actionId || this.creationDate != other.creationDate) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order, ((((duration·31 + text)·31 + textId)·31 +
        // actionId)·31 + creationDate), with null text or textId counting as 0.
        int durationHash = Integer.hashCode(this.duration) * 0x1F;
        CharSequence text = this.text;
        int textHash = text == null ? 0 : text.hashCode();
        int partial = (durationHash + textHash) * 0x1F;
        Integer textId = this.textId;
        int textIdHash = 0;
        if (textId != null) {
            textIdHash = textId.hashCode();
        }
        return (Long.hashCode(this.creationDate) + (Integer.hashCode(this.actionId) + (partial + textIdHash) * 0x1F) * 0x1F);
    }

    @Override
    public String toString() {
        int duration = this.duration;
        CharSequence text = this.text;
        Integer textId = this.textId;
        int actionId = this.actionId;
        long creationDate = this.creationDate;
        StringBuilder builder = new StringBuilder();
        builder.append("SnackbarData(duration=");
        builder.append(duration);
        builder.append(", text=");
        builder.append(text);
        builder.append(", textId=");
        builder.append(textId);
        builder.append(", actionId=");
        builder.append(actionId);
        builder.append(", creationDate=");
        builder.append(creationDate);
        builder.append(')');
        return builder.toString();
    }
}
