/*
 * Holds a single style resource id as a compile-time constant.
 */
package app.theme;

public abstract class ResourceIds {
    public static final int styleResId = 2131951667;
}
