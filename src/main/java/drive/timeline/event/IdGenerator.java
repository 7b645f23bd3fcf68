package drive.timeline.event;

/**
 * {@link IdGenerator} is a class used to generate unique IDs
 *
 */
public final class IdGenerator {

    public static final IdGenerator INSTANCE = new IdGenerator();

    /**
     * Counts down from -1: -1, -2, ... The counter is not synchronized, so concurrent callers can
     * receive the same ID.
     */
    private static long counter = -1;
    public static final int VERSION = 8;

    private IdGenerator() {
        super();
    }

    /**
     * Generates the next ID
     *
     * @return The next ID
     */
    public final long nextId() {
        // Post-decrement: returns the current value, then moves to the next lower one.
        return counter--;
    }

}
