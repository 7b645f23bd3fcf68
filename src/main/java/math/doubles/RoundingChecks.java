package math.doubles;

import java.math.RoundingMode;

/**
 * The two rounding checks that {@link DoubleMath} makes: a value that must already be whole, and a
 * rounded value that must fit in a long.
 */
final class RoundingChecks {

    private RoundingChecks() { }

    static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    static void checkInRangeForRoundingInputs(boolean condition, double input, RoundingMode mode) {
        if (!condition) {
            throw new ArithmeticException("rounded value is out of range for input " + input + " and rounding mode " + mode);
        }
    }
}
