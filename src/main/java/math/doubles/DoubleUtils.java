/*
 * Reads raw IEEE 754 bit fields of a double for DoubleMath.
 */
package math.doubles;

import com.google.common.base.Preconditions;

abstract class DoubleUtils {
    static long getSignificand(double d) {
        Preconditions.checkArgument(isFinite(d), "not a normal value");
        int exponent = Math.getExponent(d);
        long doubleToRawLongBits = Double.doubleToRawLongBits(d) & 4503599627370495L;
        // Subnormals (exponent -1023) have no implicit leading bit and are shifted once; normals
        // get bit 52 set.
        return exponent == -1023 ? doubleToRawLongBits << 1 : doubleToRawLongBits | 4503599627370496L;
    }

    static boolean isFinite(double d) {
        // Only NaN and infinity report exponent 1024.
        return Math.getExponent(d) <= 1023;
    }
}
