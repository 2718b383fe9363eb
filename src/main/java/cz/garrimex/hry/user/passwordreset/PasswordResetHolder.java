/*
 * Empty final class with no members; it declares only its type.
 */
package cz.garrimex.hry.user.passwordreset;

public final class PasswordResetHolder {
}
