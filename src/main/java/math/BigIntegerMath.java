/*
 * Divides BigIntegers under a chosen RoundingMode by doing the division in BigDecimal at scale 0.
 */
package math;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class BigIntegerMath {
    private static final double LN_10 = Math.log(10.0d);
    private static final double LN_2 = Math.log(2.0d);
    static final BigInteger SEED = new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);

    public static BigInteger divideRound(BigInteger dividend, BigInteger divisor, RoundingMode roundingMode) {
        // Scale 0 forces a whole-number quotient, so toBigIntegerExact finds no fraction to
        // reject. For example 7/2 gives 4 under HALF_UP and 3 under DOWN; a zero divisor, or
        // UNNECESSARY with an inexact quotient, throws ArithmeticException.
        return new BigDecimal(dividend).divide(new BigDecimal(divisor), 0, roundingMode).toBigIntegerExact();
    }
}
