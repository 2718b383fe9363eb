/*
 * Credentials case for a user without a login, as one shared instance.
 */
package cz.garrimex.hry.user.ui.widget

data object AnonymousUser : UserCredentials()
