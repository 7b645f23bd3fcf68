package coroutines.internal;

/**
 * A GL enum value as {@link gl.GlConstants} keeps it: the unsigned int that the GL calls take,
 * held in an int with the same bits.
 */
public final class GlEnum {

    private GlEnum() { }

    public static int get(int value) {
        return value;
    }
}
