package cz.garrimex.hry.user.panicbutton.otp;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import cz.garrimex.hry.R;

/**
 * Directions leaving the OTP screen once the exclusion is confirmed; none carries arguments.
 */
public class PanicButtonOtpFragmentDirections {

    private PanicButtonOtpFragmentDirections() {
    }

    public static NavDirections actionToCountdown() {
        return new ActionOnlyNavDirections(R.id.actionToCountdown);
    }

    public static NavDirections actionToPermanentlyExcluded() {
        return new ActionOnlyNavDirections(R.id.actionToPermanentlyExcluded);
    }
}
