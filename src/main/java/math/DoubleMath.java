/*
 * Rounds a double to a long under a RoundingMode in two steps. roundIntermediate moves x to a
 * double that the later truncating cast to long turns into the right answer, and roundToLong then
 * range-checks that double and casts it. isMathematicalInteger, which reads the significand
 * through DoubleUtils, decides whether a value has no fractional part and so can be returned
 * unchanged.
 */
package math;

import java.math.RoundingMode;

public final class DoubleMath {
    static final double[] EXACT_BOUNDS = {1.0d, 2.0922789888E13d, 2.631308369336935E35d, 1.2413915592536073E61d, 1.2688693218588417E89d, 7.156945704626381E118d, 9.916779348709496E149d, 1.974506857221074E182d, 3.856204823625804E215d, 5.5502938327393044E249d, 4.7147236359920616E284d};
    private static final double LN_2 = Math.log(2.0d);

    /**
     * Non-finite input throws before any mode is examined. DOWN and the HALF_DOWN tie return a
     * value that may still have a fraction, because the caller's cast truncates toward zero.
     */
    static double roundIntermediate(double x, RoundingMode roundingMode) {
        if (DoubleUtils.isFinite(x)) {
            switch (roundingMode) {
                case UNNECESSARY:
                    MathPreconditions.checkRoundingUnnecessary(isMathematicalInteger(x));
                    return x;
                case FLOOR:
                    // The cast to long runs only for non-integers, whose magnitude is below 2^52,
                    // so it truncates exactly. For example -2.5 truncates to -2, then minus 1
                    // gives -3.
                    return (x >= 0.0d || isMathematicalInteger(x)) ? x : ((double) ((long) x)) - 1.0d;
                case CEILING:
                    return (x <= 0.0d || isMathematicalInteger(x)) ? x : ((double) ((long) x)) + 1.0d;
                case DOWN:
                    return x;
                case UP:
                    return isMathematicalInteger(x) ? x : ((double) ((long) x)) + ((double) (x > 0.0d ? 1 : -1));
                case HALF_EVEN:
                    return Math.rint(x);
                case HALF_UP:
                    double rint = Math.rint(x);
                    // Math.rint breaks ties toward even, so 2.5 gives 2.0. The exact-half test
                    // overrides that and moves away from zero instead: 2.5 + 0.5 = 3.0.
                    return Math.abs(x - rint) == 0.5d ? x + Math.copySign(0.5d, x) : rint;
                case HALF_DOWN:
                    double rint2 = Math.rint(x);
                    // On a tie x is returned unrounded, and the cast to long then truncates it
                    // toward zero, so 2.5 becomes 2 and -2.5 becomes -2.
                    return Math.abs(x - rint2) == 0.5d ? x : rint2;
                default:
                    throw new AssertionError();
            }
        } else {
            throw new ArithmeticException("input is infinite or NaN");
        }
    }

    public static long roundToLong(double x, RoundingMode roundingMode) {
        double roundIntermediate = roundIntermediate(x, roundingMode);
        // Accepts r from -2^63 inclusive up to 2^63 exclusive. The lower test holds for r = -2^63
        // (0 < 1) but fails for the next lower double, and 9.3E18 fails the upper test.
        MathPreconditions.checkInRangeForRoundingInputs(-9.223372036854776E18d - roundIntermediate < 1.0d & roundIntermediate < 9.223372036854776E18d, x, roundingMode);
        return (long) roundIntermediate;
    }

    public static boolean isMathematicalInteger(double x) {
        // With the leading bit at position 52, 52 minus the trailing zeros counts the bits below
        // the binary point. 3.0 has one such bit (1 ≤ exponent 1) and 2.5 has two (2 > 1). Zero is
        // tested first because its zero significand gives 64 trailing zeros and its exponent is
        // -1023, so it would fail.
        return DoubleUtils.isFinite(x) && (x == 0.0d || 52 - Long.numberOfTrailingZeros(DoubleUtils.getSignificand(x)) <= Math.getExponent(x));
    }
}
