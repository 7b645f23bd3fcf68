/*
 * Lists the remember-password choices, each pairing a minute count with a string resource used as
 * its label. None's -1 and Yes's Long.MAX_VALUE are never multiplied into milliseconds.
 * GuardPasswordManager.expiryTime handles them as separate cases, so Yes cannot overflow.
 */
package app.ralvanor;

import app.context.AppContext;

import com.calralia.drive.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RememberDuration {
    None(-1, R.string.guard_remember_stop),
    Minutes10(10, R.string.guard_remember_minutes_10),
    Minutes20(20, R.string.guard_remember_minutes_20),
    Minutes30(30, R.string.guard_remember_minutes_30),
    Minutes60(60, R.string.guard_remember_minutes_60),
    Minutes120(120, R.string.guard_remember_minutes_120),
    Yes(Long.MAX_VALUE, R.string.guard_remember_yes);

    private static final EnumEntries<RememberDuration> entries = EnumEntriesKt.enumEntries(values());
    private final int labelRes;
    private final long minutes;

    RememberDuration(long minutes, int labelRes) {
        this.minutes = minutes;
        this.labelRes = labelRes;
    }

    public final long getMinutes() {
        return this.minutes;
    }

    @Override
    public String toString() {
        return AppContext.getAppContext().getString(this.labelRes);
    }
}
