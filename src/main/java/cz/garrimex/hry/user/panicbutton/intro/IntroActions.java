/*
 * Holds the directions that leave the intro screen: one bare action, and ToOtpAction, which wraps
 * a PanicButtonOtpPayload. ToOtpAction stores the payload in a private map under the key
 * otpPayload after rejecting null. It writes the payload into a Bundle only when getArguments is
 * called. Its equals and hashCode both combine the payload with the action id, so two actions with
 * equal payloads are interchangeable as keys or set members.
 */
package cz.garrimex.hry.user.panicbutton.intro;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import cz.garrimex.hry.R;

import cz.garrimex.hry.user.panicbutton.otp.PanicButtonOtpPayload;

import java.io.Serializable;
import java.util.HashMap;

public class IntroActions {

    /**
     * Carries nothing. actionToOtp below uses the different id actionToOtp and needs a payload.
     */
    public static NavDirections actionToCountdown() {
        return new ActionOnlyNavDirections(R.id.actionToCountdown);
    }

    /**
     * This is the only public entry point for ToOtpAction; the parameter is named
     * panicButtonPayload, but the value is stored and reported under the key otpPayload.
     */
    public static ToOtpAction actionToOtp(PanicButtonOtpPayload panicButtonPayload) {
        return new ToOtpAction(panicButtonPayload);
    }

    public static class ToOtpAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * A null payload throws IllegalArgumentException, so every constructed action holds a
         * non-null payload and getOtpPayload returns it without null handling.
         */
        private ToOtpAction(PanicButtonOtpPayload panicButtonPayload) {
            if (panicButtonPayload == null) {
                throw new IllegalArgumentException("Argument \"otpPayload\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("otpPayload", panicButtonPayload);
            }
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built from the stored map entry on every call.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("otpPayload")) {
                PanicButtonOtpPayload panicButtonOtpPayload = (PanicButtonOtpPayload) this.arguments.get("otpPayload");
                // The branch depends only on the declared type PanicButtonOtpPayload. If that type
                // implemented neither interface, the UnsupportedOperationException would surface
                // here at getArguments time, not in the constructor.
                Class<?> parcelableInterface = PanicButtonOtpPayload.class;
                // Parcelable types and null go in as Parcelable, any other type must be Serializable
                if (Parcelable.class.isAssignableFrom(parcelableInterface) || panicButtonOtpPayload == null) {
                    __outBundle.putParcelable("otpPayload", (Parcelable) Parcelable.class.cast(panicButtonOtpPayload));
                } else if (Serializable.class.isAssignableFrom(parcelableInterface)) {
                    __outBundle.putSerializable("otpPayload", (Serializable) Serializable.class.cast(panicButtonOtpPayload));
                } else
                    throw new UnsupportedOperationException(PanicButtonOtpPayload.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            return __outBundle;
        }

        public PanicButtonOtpPayload getOtpPayload() {
            return (PanicButtonOtpPayload) this.arguments.get("otpPayload");
        }

        @Override
        public int getActionId() {
            return R.id.actionToOtp;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                // An exact class match is required, so this never equals a ToOtpAction nested in
                // LongExclusionActions or PermanentExclusionActions, even with an equal payload
                // and the same id.
                ToOtpAction that = (ToOtpAction) object;
                if (this.arguments.containsKey("otpPayload") != that.arguments.containsKey("otpPayload")) {
                    return false;
                } else {
                    if (this.getOtpPayload() != null) {
                        if (!this.getOtpPayload().equals(that.getOtpPayload())) {
                            return false;
                        }
                    } else if (that.getOtpPayload() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For a payload hashing to 7 and an action id of 100, the result is 31*(31+7)+100 =
            // 1278.
            result = 31 * result + (this.getOtpPayload() != null ? this.getOtpPayload().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The output has the form ActionToOtp(actionId=<id>){otpPayload=<payload's toString>}.
            return "ActionToOtp(actionId=" + this.getActionId() + "){otpPayload=" + this.getOtpPayload() + "}";
        }
    }
}
