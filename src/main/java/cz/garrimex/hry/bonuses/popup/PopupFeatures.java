/*
 * Feature switch for the bonus popup; isEnabled always returns true.
 */
package cz.garrimex.hry.bonuses.popup;

public final class PopupFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
