/*
 * Builds the single navigation action from the onboarding login screen to PIN choice, carrying a
 * PinFlowType and the old password. ActionToChoosePin checks both values non-null in its
 * constructor, keeps them in a map by argument name, and converts them into a Bundle only when
 * getArguments is called. equals, hashCode and toString all cover both arguments plus the action
 * id.
 */
package cz.garrimex.hry.user.ui.onboardinglogin;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import cz.garrimex.hry.R;

import cz.garrimex.hry.user.model.PinFlowType;

import java.io.Serializable;
import java.util.HashMap;

public class OnboardingLoginFragmentDirections {
    /**
     * Arguments go flowType then oldPassword; a null in either throws IllegalArgumentException
     * before any action exists.
     */
    public static ActionToChoosePin actionToChoosePin(PinFlowType flowType, String oldPassword) {
        return new ActionToChoosePin(flowType, oldPassword);
    }

    public static class ActionToChoosePin implements NavDirections {
        /**
         * After construction holds exactly flowType and oldPassword, both non-null.
         */
        private final HashMap arguments;

        /**
         * flowType is checked first, so when both arguments are null the exception message names
         * flowType.
         */
        private ActionToChoosePin(PinFlowType flowType, String oldPassword) {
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
            return R.id.action_toChoosePin;
        }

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
                // A Parcelable type, or a null value, goes through putParcelable; otherwise a
                // Serializable type uses putSerializable; any other type throws when the bundle is
                // built. Every Java enum is Serializable, so an enum PinFlowType that is not
                // Parcelable would take the second branch.
                if (Parcelable.class.isAssignableFrom(PinFlowType.class) || flowType == null) {
                    __result.putParcelable("flowType", (Parcelable) Parcelable.class.cast(flowType));
                } else if (Serializable.class.isAssignableFrom(PinFlowType.class)) {
                    __result.putSerializable("flowType", (Serializable) Serializable.class.cast(flowType));
                } else {
                    throw new UnsupportedOperationException(PinFlowType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("oldPassword")) {
                // Stored as a plain String under oldPassword, the same key getOldPassword reads.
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
            ActionToChoosePin that = (ActionToChoosePin) object;
            // Each argument is compared first by key presence, then by value with null matching
            // only null; the action id is compared last.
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
            return "ActionToChoosePin(actionId=" + getActionId() + "){flowType=" + getFlowType() + ", oldPassword=" + getOldPassword() + "}";
        }
    }
}
