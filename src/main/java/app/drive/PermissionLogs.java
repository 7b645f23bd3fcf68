/*
 * Picks the allowed or denied message from a boolean outcome, appends an optional reason, logs it
 * and returns the outcome.
 */
package app.drive;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

public abstract class PermissionLogs {
    // messages holds the text for the allowed case first and for the denied case second
    public static final boolean logDecision(Pair messages, Pair reason, Function1 log) {
        Pair decision;
        // Example: messages ("ok", "no") with reason (false, "offline") logs "no because offline"
        // and returns false.
        if ((Boolean) reason.getFirst()) {
            decision = TuplesKt.to(Boolean.TRUE, appendReason((String) messages.getFirst(), (String) reason.getSecond()));
        } else {
            decision = TuplesKt.to(Boolean.FALSE, appendReason((String) messages.getSecond(), (String) reason.getSecond()));
        }
        log.invoke(decision.getSecond());
        return (Boolean) decision.getFirst();
    }

    private static final String appendReason(String message, String reason) {
        // A null reason leaves the message unchanged.
        return reason != null ? message + " because " + reason : message;
    }
}
