/*
 * Checked exception that carries two long values instead of a message; callers read them back
 * through getFirst and getSecond.
 */
package app.drive;

public final class LongPairException extends Exception {
    private final long first;
    private final long second;

    public LongPairException(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public final long getFirst() {
        return first;
    }

    public final long getSecond() {
        return second;
    }
}
