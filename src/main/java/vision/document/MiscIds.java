/*
 * Exposes one fixed integer constant, inlined by the compiler at each use.
 */
package vision.document;

public abstract class MiscIds {
    public static final int resourceId = 2131099786;
}
