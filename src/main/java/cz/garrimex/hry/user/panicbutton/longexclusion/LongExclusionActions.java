/*
 * Lists the four routes out of the long-exclusion screen: bare actions to permanent exclusion and
 * to the countdown, and payload-carrying actions to long exclusion and to the OTP step. The two
 * payload actions share one pattern. A private constructor rejects a null payload, the payload
 * sits in a private map under its argument name, and getArguments puts it into a new Bundle. The
 * Bundle method is chosen from the declared payload class. equals, hashCode and toString all read
 * the payload through its getter and pair it with the fixed action id.
 */
package cz.garrimex.hry.user.panicbutton.longexclusion;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import cz.garrimex.hry.R;

import cz.garrimex.hry.user.panicbutton.otp.PanicButtonOtpPayload;

import java.io.Serializable;
import java.util.HashMap;

public class LongExclusionActions {

    /**
     * No arguments.
     */
    public static NavDirections actionToPermanentExclusion() {
        // ActionOnlyNavDirections carries just the id, so the destination receives an empty
        // argument Bundle.
        return new ActionOnlyNavDirections(R.id.actionToPermanentExclusion);
    }

    /**
     * Returns this file's own ToLongExclusionAction, a separate class from the one of the same
     * name in CountdownActions; instances of the two never compare equal.
     */
    public static ToLongExclusionAction actionToLongExclusion(LongExclusionPayload longExclusionPayload) {
        return new ToLongExclusionAction(longExclusionPayload);
    }

    /**
     * A null payload throws IllegalArgumentException through the private ToOtpAction constructor.
     */
    public static ToOtpAction actionToOtp(PanicButtonOtpPayload panicButtonPayload) {
        return new ToOtpAction(panicButtonPayload);
    }

    /**
     * Uses the same id as the intro screen's actionToCountdown and likewise sends no arguments.
     */
    public static NavDirections actionToCountdown() {
        return new ActionOnlyNavDirections(R.id.actionToCountdown);
    }


    public static class ToLongExclusionAction implements NavDirections {
        /**
         * Holds exactly one entry, put by the constructor; the map is private and never written
         * again, so the stored reference cannot change after creation.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The null check backs the getter, which returns the stored value with no null handling of
         * its own.
         */
        private ToLongExclusionAction(LongExclusionPayload longExclusionPayload) {
            if (longExclusionPayload == null) {
                throw new IllegalArgumentException("Argument \"longExclusionPayload\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("longExclusionPayload", longExclusionPayload);
            }
        }

        @Override
        public Bundle getArguments() {
            // The Bundle is built fresh on each call, so repeated calls give separate Bundles
            // holding the same key and value.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("longExclusionPayload")) {
                LongExclusionPayload longExclusionPayload = (LongExclusionPayload) this.arguments.get("longExclusionPayload");
                // The branch test reads the declared class, so it gives the same answer on every
                // call, whatever subclass the stored object is.
                Class<?> parcelableInterface = LongExclusionPayload.class;

                // Parcelable types and null go in as Parcelable, any other type must be Serializable
                if (Parcelable.class.isAssignableFrom(parcelableInterface) || longExclusionPayload == null) {
                    __outBundle.putParcelable("longExclusionPayload", (Parcelable) Parcelable.class.cast(longExclusionPayload));

                } else if (Serializable.class.isAssignableFrom(parcelableInterface)) {
                    __outBundle.putSerializable("longExclusionPayload", (Serializable) Serializable.class.cast(longExclusionPayload));

                } else throw new UnsupportedOperationException(LongExclusionPayload.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return __outBundle;
        }

        public LongExclusionPayload getLongExclusionPayload() {
            // The cast from the raw map cannot fail, since only a LongExclusionPayload is ever
            // stored under this key.
            return (LongExclusionPayload) this.arguments.get("longExclusionPayload");
        }

        @Override
        public int getActionId() {
            return R.id.actionToLongExclusion;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            // Requires the identical runtime class, not merely any NavDirections with the same id.
            if (object != null && this.getClass() == object.getClass()) {
                LongExclusionActions.ToLongExclusionAction that = (LongExclusionActions.ToLongExclusionAction) object;
                if (this.arguments.containsKey("longExclusionPayload") != that.arguments.containsKey("longExclusionPayload")) {
                    return false;
                } else {
                    // Null-safe payload comparison: two null payloads count as equal, while a null
                    // against a non-null does not.
                    if (this.getLongExclusionPayload() != null) {
                        if (!this.getLongExclusionPayload().equals(that.getLongExclusionPayload())) {
                            return false;
                        }
                    } else if (that.getLongExclusionPayload() != null) {
                        return false;
                    }

                    // Both sides return the same constant id, so this is true whenever the
                    // payloads matched.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a payload hash of -5 and an action id of 40, this gives 31*(31-5)+40 = 846.
            result = 31 * result + (getLongExclusionPayload() != null ? getLongExclusionPayload().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToLongExclusion(actionId=" + this.getActionId() + "){longExclusionPayload=" + this.getLongExclusionPayload() + "}";
        }
    }

    public static class ToOtpAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToOtpAction(PanicButtonOtpPayload panicButtonPayload) {
            // The message names the bundle key otpPayload, which differs from the parameter name
            // panicButtonPayload.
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
                // If PanicButtonOtpPayload implemented neither Parcelable nor Serializable, this
                // call would throw UnsupportedOperationException instead of returning a Bundle.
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
                // Only another LongExclusionActions.ToOtpAction can match; the same payload inside
                // IntroActions.ToOtpAction does not.
                LongExclusionActions.ToOtpAction that = (LongExclusionActions.ToOtpAction) object;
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
            // A payload hashing to 0 yields 31*31 + actionId, that is 961 plus the id.
            result = 31 * result + (this.getOtpPayload() != null ? this.getOtpPayload().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The output has the form ActionToOtp(actionId=<id>){otpPayload=<payload's toString>},
            // the same text as the intro screen's ToOtpAction.
            return "ActionToOtp(actionId=" + this.getActionId() + "){otpPayload=" + this.getOtpPayload() + "}";
        }
    }
}
