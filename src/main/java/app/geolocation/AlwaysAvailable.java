/*
 * Availability check that takes no input and always reports true.
 */
package app.geolocation;

public final class AlwaysAvailable {

    public static boolean isAvailable() {
        return true;
    }
}
