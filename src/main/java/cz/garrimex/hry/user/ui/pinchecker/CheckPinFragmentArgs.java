/*
 * Reads the PIN check screen's required flowType argument from a navigation Bundle and exposes it
 * through getFlowType. fromBundle is the only way to make an instance and rejects a missing key, a
 * null value or a type that is neither Parcelable nor Serializable, so a returned object holds a
 * non-null flowType.
 */
package cz.garrimex.hry.user.ui.pinchecker;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import cz.garrimex.hry.user.model.PinFlowType;

import java.io.Serializable;
import java.util.HashMap;

public class CheckPinFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * Private so only fromBundle can build and fill instances.
     */
    private CheckPinFragmentArgs() {
    }

    public static CheckPinFragmentArgs fromBundle(Bundle bundle) {
        CheckPinFragmentArgs __result = new CheckPinFragmentArgs();
        // Points the bundle at this class's loader so a Parcelable or Serializable PinFlowType can
        // be rebuilt when the value is read.
        bundle.setClassLoader(CheckPinFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flowType")) {
            // The type check happens before the value is read, so an unsupported type throws even
            // when the stored value is null.
            if (Parcelable.class.isAssignableFrom(PinFlowType.class) || Serializable.class.isAssignableFrom(PinFlowType.class)) {
                PinFlowType flowType = (PinFlowType) bundle.get("flowType");
                if (flowType != null) {
                    __result.arguments.put("flowType", flowType);
                } else {
                    throw new IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(PinFlowType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public PinFlowType getFlowType() {
        return (PinFlowType) this.arguments.get("flowType");
    }

    @Override
    public boolean equals(Object object) {
        // Stays false unless the values match, with null matching only null.
        boolean equal = false;
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CheckPinFragmentArgs that = (CheckPinFragmentArgs) object;
        if (this.arguments.containsKey("flowType") != that.arguments.containsKey("flowType")) {
            return false;
        }
        if (getFlowType() != null) {
            if (getFlowType().equals(that.getFlowType())) {
                equal = true;
            }
        } else if (that.getFlowType() == null) {
            equal = true;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Example: a flowType hash of 5 gives 31 + 5 = 36; a null flowType gives 31.
        int result = (31 * 1) + (getFlowType() != null ? getFlowType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CheckPinFragmentArgs{flowType=" + getFlowType() + "}";
    }
}
