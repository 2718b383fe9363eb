/*
 * Builds the three argument-free navigation actions out of the redirection dialog. Each wraps one
 * action id for a NavController to navigate.
 */
package panicbutton.redirection;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import cz.garrimex.hry.R;

/**
 * Directions leaving the panic button redirection dialog; none of them carries arguments.
 */
public class PanicButtonRedirectionDirections {

    /**
     * The class cannot be instantiated; only the static factories are used.
     */
    private PanicButtonRedirectionDirections() {
    }

    /**
     * Each factory returns a fresh ActionOnlyNavDirections carrying just its action id.
     */
    public static NavDirections actionToPanicButtonIntro() {
        return new ActionOnlyNavDirections(R.id.actionToPanicButtonIntro);
    }

    public static NavDirections actionToPanicButtonCountdown() {
        return new ActionOnlyNavDirections(R.id.actionToPanicButtonCountdown);
    }

    public static NavDirections actionToPanicButtonPermanentlyExcluded() {
        return new ActionOnlyNavDirections(R.id.actionToPanicButtonPermanentlyExcluded);
    }
}
