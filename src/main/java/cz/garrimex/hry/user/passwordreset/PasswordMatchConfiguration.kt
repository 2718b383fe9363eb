/*
 * Groups the icon, message and text colour resource ids shown for one password check result.
 */
package cz.garrimex.hry.user.passwordreset

data class PasswordMatchConfiguration(val iconRes: Int, val messageRes: Int, val textColor: Int)
