/*
 * Exposes four fixed integer constants, each inlined by the compiler wherever read.
 */
package vision.document;

public abstract class ViewIds {
    public static final int resourceId0 = 2131361993;
    public static final int resourceId1 = 2131362268;
    public static final int resourceId2 = 2131362446;
    public static final int resourceId3 = 2131362545;
}
