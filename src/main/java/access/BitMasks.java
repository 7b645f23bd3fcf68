package access;

/** Bit operations on permission and flag words. */
public abstract class BitMasks {
    /** The bits of value that mask keeps. */
    public static final int mask(int mask, int value) {
        return mask & value;
    }
}
