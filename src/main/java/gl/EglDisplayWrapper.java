/*
 * Wraps an EGLDisplay so that it is compared and hashed by the handle it holds rather than by
 * wrapper identity.
 */
package gl;

import android.opengl.EGLDisplay;

import kotlin.jvm.internal.Intrinsics;

public final class EglDisplayWrapper {
    private final EGLDisplay handle;

    public EglDisplayWrapper(EGLDisplay handle) {
        this.handle = handle;
    }

    public final EGLDisplay getHandle() {
        return handle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EglDisplayWrapper)) {
            return false;
        } else {
            EglDisplayWrapper value = (EglDisplayWrapper)other;
            // areEqual tolerates null on either side: a null handle equals only another null
            // handle, and hashCode returns 0 for it.
            if (!Intrinsics.areEqual(handle, value.handle)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        EGLDisplay value = handle;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return "EglDisplay(native=" + handle + ")";
    }
}
