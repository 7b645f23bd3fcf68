/*
 * Rounds doubles under each RoundingMode and converts the result to long. roundIntermediate stays
 * in double and rejects NaN and infinity. It uses isWholeNumber, built on DoubleUtils' bit fields,
 * to skip values that need no rounding. roundToLong range-checks the result before the cast.
 */
package math.doubles;

import java.math.RoundingMode;

public abstract class DoubleMath {
    static final double[] EVERY_SIXTEENTH_FACTORIAL;
    private static final double LN_2;

    static {
        LN_2 = Math.log(2.0d);
        EVERY_SIXTEENTH_FACTORIAL = new double[]{1.0d, 2.0922789888E13d, 2.631308369336935E35d, 1.2413915592536073E61d, 1.2688693218588417E89d, 7.156945704626381E118d, 9.916779348709496E149d, 1.974506857221074E182d, 3.856204823625804E215d, 5.5502938327393044E249d, 4.7147236359920616E284d};
    }

    public static boolean isWholeNumber(double value) {
        // The lowest set significand bit sits 52 - trailingZeros places below the leading bit and
        // must not fall below the binary point. Example: 6.0 = 1.5×2^2 has 51 trailing zeros, and
        // 1 ≤ 2 means it is whole.
        return DoubleUtils.isFinite(value) && (value == 0.0d || 52 - Long.numberOfTrailingZeros(DoubleUtils.getSignificand(value)) <= Math.getExponent(value));
    }

    static double roundIntermediate(double input, RoundingMode mode) {
        if (!DoubleUtils.isFinite(input)) {
            throw new ArithmeticException("input is infinite or NaN");
        }
        switch (mode) {
            case UNNECESSARY:
                RoundingChecks.checkRoundingUnnecessary(isWholeNumber(input));
                return input;
            case FLOOR:
                // The long cast truncates toward zero, so subtracting one floors a negative
                // fraction: -2.5 → -2 → -3.
                return (input >= 0.0d || isWholeNumber(input)) ? input : (long) input - 1L;
            case CEILING:
                return (input <= 0.0d || isWholeNumber(input)) ? input : (long) input + 1L;
            case DOWN:
                return input;
            case UP:
                return isWholeNumber(input) ? input : (long) input + (input > 0.0d ? 1 : -1);
            case HALF_EVEN:
                return Math.rint(input);
            case HALF_UP:
                double rint = Math.rint(input);
                // rint breaks ties toward even, so exact halves are pushed away from zero here:
                // 2.5 → 3.0.
                return Math.abs(input - rint) == 0.5d ? input + Math.copySign(0.5d, input) : rint;
            case HALF_DOWN:
                double rint2 = Math.rint(input);
                // A tie stays unrounded, and the later long cast truncates it: 2.5 becomes 2.
                return Math.abs(input - rint2) == 0.5d ? input : rint2;
            default:
                throw new AssertionError();
        }
    }

    public static long roundToLong(double x, RoundingMode mode) {
        double roundIntermediate = roundIntermediate(x, mode);
        // Accepts results from -2^63 inclusive to 2^63 exclusive, which cast to long without
        // clamping.
        RoundingChecks.checkInRangeForRoundingInputs((-9.223372036854776E18d) - roundIntermediate < 1.0d & roundIntermediate < 9.223372036854776E18d, x, mode);
        return (long) roundIntermediate;
    }
}
