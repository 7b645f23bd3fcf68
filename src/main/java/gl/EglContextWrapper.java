/*
 * Value wrapper around an EGLContext: equality and hash code follow the wrapped handle, and
 * toString shows it.
 */
package gl;

import android.opengl.EGLContext;

import kotlin.jvm.internal.Intrinsics;

public final class EglContextWrapper {
    private final EGLContext handle;

    public EglContextWrapper(EGLContext handle) {
        this.handle = handle;
    }

    public final EGLContext getHandle() {
        return handle;
    }

    @Override
    public boolean equals(Object other){
        if (this == other) {
            return true;
        }
        if (!(other instanceof EglContextWrapper)) {
            return false;
        }
        EglContextWrapper value = (EglContextWrapper) other;
        // Null-safe comparison, so two wrappers of null handles are equal; hashCode gives 0 for
        // null to match.
        if (!Intrinsics.areEqual(handle, value.handle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        EGLContext value = handle;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return "EglContext(native=" + handle + ")";
    }
}
