/*
 * Supplies the two ways out of the permanent-exclusion screen. One is a bare action to the
 * permanently-excluded destination; the other is ToOtpAction, which carries a
 * PanicButtonOtpPayload to the OTP step. ToOtpAction checks its payload once in the constructor
 * and keeps it in a private single-entry map. It turns the payload into a Bundle only inside
 * getArguments. Its equals and hashCode both use the payload and the fixed action id, so the two
 * stay consistent.
 */
package cz.garrimex.hry.user.panicbutton.permanentexclusion;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import cz.garrimex.hry.R;

import cz.garrimex.hry.user.panicbutton.otp.PanicButtonOtpPayload;

import java.io.Serializable;
import java.util.HashMap;

public class PermanentExclusionActions {

    /**
     * The private constructor makes this the only way in; a null payload raises
     * IllegalArgumentException.
     */
    public static ToOtpAction actionToOtp(PanicButtonOtpPayload panicButtonPayload) {
        return new ToOtpAction(panicButtonPayload);
    }

    /**
     * Its id, actionToPermanentlyExcluded, differs from actionToPermanentExclusion on the
     * countdown and long-exclusion screens, and it passes no arguments.
     */
    public static NavDirections actionToPermanentlyExcluded() {
        return new ActionOnlyNavDirections(R.id.actionToPermanentlyExcluded);
    }

    public static class ToOtpAction implements NavDirections {
        /**
         * Single entry under otpPayload, written once by the constructor and read by the getter,
         * equals and hashCode.
         */
        private final HashMap arguments = new HashMap();

        private ToOtpAction(PanicButtonOtpPayload panicButtonPayload) {
            if (panicButtonPayload == null) {
                throw new IllegalArgumentException("Argument \"otpPayload\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("otpPayload", panicButtonPayload);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("otpPayload")) {
                PanicButtonOtpPayload panicButtonOtpPayload = (PanicButtonOtpPayload) this.arguments.get("otpPayload");
                // The Bundle method is picked from the declared type alone, so the outcome is the
                // same for every call and every instance.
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
                // An exact class match is needed, so IntroActions.ToOtpAction or
                // LongExclusionActions.ToOtpAction with an equal payload still compares unequal.
                PermanentExclusionActions.ToOtpAction that = (PermanentExclusionActions.ToOtpAction) object;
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
            // With a payload hash of 3 and an action id of 2, this gives 31*(31+3)+2 = 1056.
            result = 31 * result + (this.getOtpPayload() != null ? this.getOtpPayload().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The payload part comes from the payload's own toString.
            return "ActionToOtp(actionId=" + this.getActionId() + "){otpPayload=" + this.getOtpPayload() + "}";
        }
    }
}
