/*
 * Reads the IEEE 754 exponent and significand of a double, for DoubleMath's integer test.
 */
package math;

import common.Preconditions;

final class DoubleUtils {
    static long getSignificand(double x) {
        Preconditions.checkArgument(isFinite(x), "not a normal value");
        int exponent = Math.getExponent(x);
        long bits = Double.doubleToRawLongBits(x) & 4503599627370495L;
        // The mask keeps the low 52 fraction bits. Normal values get the implicit 2^52 bit added,
        // while zero and subnormals, whose exponent reads -1023, are shifted left by one so the
        // scale stays the same.
        return exponent == -1023 ? bits << 1 : bits | 4503599627370496L;
    }

    static boolean isFinite(double x) {
        // Math.getExponent returns 1024 for infinity and NaN, so any exponent up to 1023 means the
        // value is finite.
        return Math.getExponent(x) <= 1023;
    }
}
