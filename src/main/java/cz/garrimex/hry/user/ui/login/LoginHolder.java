/*
 * Empty final class with no members; it declares only its type.
 */
package cz.garrimex.hry.user.ui.login;

public final class LoginHolder {
}
