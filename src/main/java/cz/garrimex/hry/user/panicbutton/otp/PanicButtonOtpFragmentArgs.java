package cz.garrimex.hry.user.panicbutton.otp;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

/**
 * Arguments of the OTP screen: what the one-time password confirms, under "otpPayload" as the main
 * graph declares it.
 */
public class PanicButtonOtpFragmentArgs implements NavArgs {
    private final PanicButtonOtpPayload otpPayload;

    private PanicButtonOtpFragmentArgs(PanicButtonOtpPayload otpPayload) {
        this.otpPayload = otpPayload;
    }

    public static PanicButtonOtpFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PanicButtonOtpPayload otpPayload = savedStateHandle.get("otpPayload");
        if (otpPayload == null) {
            throw new IllegalArgumentException("Argument \"otpPayload\" is marked as non-null but was passed a null value.");
        }
        return new PanicButtonOtpFragmentArgs(otpPayload);
    }

    public PanicButtonOtpPayload getOtpPayload() {
        return otpPayload;
    }
}
