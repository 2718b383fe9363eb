/*
 * Builds the two navigation actions that leave the PIN check screen: one to PIN choice carrying a
 * flow type and the old password, and one to biometric onboarding carrying the password and a flow
 * type. Each action class checks its two arguments non-null when built, stores them in a map by
 * name, and turns them into a Bundle only when getArguments is called. Both classes compare and
 * hash on their argument values in constructor order plus the action id.
 */
package cz.garrimex.hry.user.ui.pinchecker;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import cz.garrimex.hry.R;

import cz.garrimex.hry.user.model.PinFlowType;

import java.io.Serializable;
import java.util.HashMap;

public class CheckPinFragmentDirections {
    /**
     * Same arguments as the onboarding login screen's PIN-choice action, but a separate class with
     * its own action id; equals compares classes, so the two never compare equal.
     */
    public static ActionCheckPinToChoosePin actionToChoosePin(PinFlowType flowType, String oldPassword) {
        return new ActionCheckPinToChoosePin(flowType, oldPassword);
    }

    /**
     * password comes first here, the reverse of actionToChoosePin; a null in either throws
     * IllegalArgumentException.
     */
    public static ActionCheckPinToOnboardingBiometry actionToOnboardingBiometry(String password, PinFlowType flowType) {
        return new ActionCheckPinToOnboardingBiometry(password, flowType);
    }

    public static class ActionCheckPinToChoosePin implements NavDirections {
        /**
         * Holds exactly flowType and oldPassword once the constructor returns.
         */
        private final HashMap arguments;

        /**
         * flowType is checked before oldPassword, so with both null the exception names flowType.
         */
        private ActionCheckPinToChoosePin(PinFlowType flowType, String oldPassword) {
            this.arguments = new HashMap();
            if (flowType != null) {
                this.arguments.put("flowType", flowType);
                if (oldPassword != null) {
                    this.arguments.put("oldPassword", oldPassword);
                    return;
                }
                throw new IllegalArgumentException("Argument \"oldPassword\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.action_checkPin_to_choosePin;
        }

        /**
         * Never null for an instance built by actionToChoosePin, because the constructor rejects
         * null.
         */
        public PinFlowType getFlowType() {
            return (PinFlowType) this.arguments.get("flowType");
        }

        public String getOldPassword() {
            return (String) this.arguments.get("oldPassword");
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("flowType")) {
                PinFlowType flowType = (PinFlowType) this.arguments.get("flowType");
                // A Parcelable type, or a null value, uses putParcelable; a Serializable type uses
                // putSerializable; any other type makes getArguments throw
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(PinFlowType.class) || flowType == null) {
                    __result.putParcelable("flowType", (Parcelable) Parcelable.class.cast(flowType));
                } else if (Serializable.class.isAssignableFrom(PinFlowType.class)) {
                    __result.putSerializable("flowType", (Serializable) Serializable.class.cast(flowType));
                } else {
                    throw new UnsupportedOperationException(PinFlowType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("oldPassword")) {
                // The old password is written as a plain String entry keyed oldPassword.
                __result.putString("oldPassword", (String) this.arguments.get("oldPassword"));
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCheckPinToChoosePin that = (ActionCheckPinToChoosePin) object;
            // Arguments are compared in constructor order, first by key presence and then by value
            // with null matching only null; the action id comes last.
            if (this.arguments.containsKey("flowType") != that.arguments.containsKey("flowType")) {
                return false;
            }
            if (getFlowType() != null) {
                if (!getFlowType().equals(that.getFlowType())) {
                    return false;
                }
            } else if (that.getFlowType() != null) {
                return false;
            }
            if (this.arguments.containsKey("oldPassword") != that.arguments.containsKey("oldPassword")) {
                return false;
            }
            if (getOldPassword() != null) {
                if (!getOldPassword().equals(that.getOldPassword())) {
                    return false;
                }
            } else if (that.getOldPassword() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: flowType hash 1 and oldPassword hash 2 give (1 + 31) * 31 + 2 = 994, then
            // 31 * 994 + getActionId() = 30814 + getActionId().
            int result = (((getFlowType() != null ? getFlowType().hashCode() : 0) + 31) * 31) + (getOldPassword() != null ? getOldPassword().hashCode() : 0);
            return (31 * result) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionNavigationSettingsCheckPinToNavigationChoosePin(actionId=" + getActionId() + "){flowType=" + getFlowType() + ", oldPassword=" + getOldPassword() + "}";
        }
    }

    public static class ActionCheckPinToOnboardingBiometry implements NavDirections {
        /**
         * Holds exactly password and flowType once the constructor returns.
         */
        private final HashMap arguments;

        /**
         * password is checked first, so with both null the exception names password; a null
         * flowType alone names flowType.
         */
        private ActionCheckPinToOnboardingBiometry(String password, PinFlowType flowType) {
            this.arguments = new HashMap();
            if (password != null) {
                this.arguments.put("password", password);
                if (flowType != null) {
                    this.arguments.put("flowType", flowType);
                    return;
                }
                throw new IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.action_checkPin_to_onboardingBiometry;
        }

        public String getPassword() {
            return (String) this.arguments.get("password");
        }

        /**
         * Never null for an instance built by actionToOnboardingBiometry, because the constructor
         * rejects null.
         */
        public PinFlowType getFlowType() {
            return (PinFlowType) this.arguments.get("flowType");
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("password")) {
                // Stored as a plain String under password, the same key getPassword reads.
                __result.putString("password", (String) this.arguments.get("password"));
            }
            if (this.arguments.containsKey("flowType")) {
                PinFlowType flowType = (PinFlowType) this.arguments.get("flowType");
                // Same type choice as the other action: Parcelable or null uses putParcelable,
                // else Serializable, else this call throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(PinFlowType.class) || flowType == null) {
                    __result.putParcelable("flowType", (Parcelable) Parcelable.class.cast(flowType));
                } else if (Serializable.class.isAssignableFrom(PinFlowType.class)) {
                    __result.putSerializable("flowType", (Serializable) Serializable.class.cast(flowType));
                } else {
                    throw new UnsupportedOperationException(PinFlowType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCheckPinToOnboardingBiometry that = (ActionCheckPinToOnboardingBiometry) object;
            // Compares password, then flowType, then the action id, each value with null matching
            // only null.
            if (this.arguments.containsKey("password") != that.arguments.containsKey("password")) {
                return false;
            }
            if (getPassword() != null) {
                if (!getPassword().equals(that.getPassword())) {
                    return false;
                }
            } else if (that.getPassword() != null) {
                return false;
            }
            if (this.arguments.containsKey("flowType") != that.arguments.containsKey("flowType")) {
                return false;
            }
            if (getFlowType() != null) {
                if (!getFlowType().equals(that.getFlowType())) {
                    return false;
                }
            } else if (that.getFlowType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: password hash 2 and flowType hash 1 give (2 + 31) * 31 + 1 = 1024, then 31
            // * 1024 + getActionId() = 31744 + getActionId().
            int result = (((getPassword() != null ? getPassword().hashCode() : 0) + 31) * 31) + (getFlowType() != null ? getFlowType().hashCode() : 0);
            return (31 * result) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionNavigationSettingsCheckPinToNavigationOnboardingBiometry(actionId=" + getActionId() + "){password=" + getPassword() + ", flowType=" + getFlowType() + "}";
        }
    }
}
