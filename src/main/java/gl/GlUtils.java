/*
 * Small GL helpers: readable error text, hex formatting, and matrix copy and reset.
 */
package gl;

import android.opengl.GLU;
import android.opengl.Matrix;

import kotlin.jvm.internal.Intrinsics;

public abstract class GlUtils {
    public static final String errorString(int value)
    {
        String result = GLU.gluErrorString(value);
        // GLU has no text for some codes; those become, for example, "Unknown error 0x1234" for
        // 4660.
        if (result == null) result = "Unknown error 0x" + toHex(value);
        Intrinsics.checkNotNullExpressionValue(result, "gluErrorString(value)");
        return result;
    }

    public static final String toHex(int value)
    {
        // Negative values come out in two's complement, so -1 gives "ffffffff".
        String result = Integer.toHexString(value);
        Intrinsics.checkNotNullExpressionValue(result, "toHexString(value)");
        return result;
    }

    public static final float[] copyMatrix( float[] matrix)
    {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        return (float[])matrix.clone();
    }

    public static final void setIdentity( float[] matrix)
    {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        // Writes 16 entries from offset 0, so matrix needs at least 16 floats.
        Matrix.setIdentityM(matrix, 0);
    }
}
