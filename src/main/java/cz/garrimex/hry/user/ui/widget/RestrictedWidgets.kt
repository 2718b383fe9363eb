/*
 * Two widget argument names, registration and forgotpassword, marked restricted.
 */
package cz.garrimex.hry.user.ui.widget

internal val restrictedWidgets = listOf("registration", "forgotpassword")
