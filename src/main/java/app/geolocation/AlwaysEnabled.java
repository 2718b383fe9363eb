/*
 * Enabled check that takes no input and always reports true.
 */
package app.geolocation;

public final class AlwaysEnabled {

    public static boolean isEnabled() {
        return true;
    }

}
