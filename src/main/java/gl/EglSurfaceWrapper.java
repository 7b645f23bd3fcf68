/*
 * Holds one EGLSurface and treats two holders as equal when their handles are equal; the hash and
 * the string form are taken from the handle too.
 */
package gl;

import android.opengl.EGLSurface;

import kotlin.jvm.internal.Intrinsics;

public final class EglSurfaceWrapper {
    private final EGLSurface handle;

    public EglSurfaceWrapper(EGLSurface handle) {
        this.handle = handle;
    }

    public final EGLSurface getHandle() {
        return handle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EglSurfaceWrapper)) {
            return false;
        } else {
            EglSurfaceWrapper value = (EglSurfaceWrapper)other;
            // Null handles compare equal to each other and hash to 0, so wrappers of null stay
            // consistent as map keys.
            if (!Intrinsics.areEqual(handle, value.handle)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        EGLSurface value = handle;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return "EglSurface(native=" + handle + ")";
    }
}
