/*
 * Reports the jackpots feature as enabled; isEnabled always returns true.
 */
package cz.garrimex.hry.jackpots.ui;

public final class JackpotsFlags {
    public static boolean isEnabled() {
        return true;
    }
}
