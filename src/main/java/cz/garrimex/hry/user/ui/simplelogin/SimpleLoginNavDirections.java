/*
 * Builds the registration-redirection navigation action by passing a PlayerSession straight to
 * ActionDirections.toRegistrationRedirection.
 */
package cz.garrimex.hry.user.ui.simplelogin;

import app.base2.ActionDirections;

import cz.garrimex.hry.user.ui.registration.PlayerSession;

public class SimpleLoginNavDirections {

    public static ActionDirections.ActionToRegistrationRedirection buildLoginNavigation(PlayerSession session) {
        return ActionDirections.toRegistrationRedirection(session);
    }
}
