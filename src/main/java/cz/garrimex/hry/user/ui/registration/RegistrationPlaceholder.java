/*
 * Empty final class with no members; it only declares a type.
 */
package cz.garrimex.hry.user.ui.registration;

public final class RegistrationPlaceholder {
}
