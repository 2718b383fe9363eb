/*
 * Reads the arguments of the PIN-choosing screen out of a Bundle and keeps them in a private map
 * keyed by argument name. fromBundle is the only way to build an instance, because the constructor
 * is private. It requires both flowType and oldPassword and throws IllegalArgumentException when
 * either key is absent or holds null, so a returned object always carries two non-null values. The
 * getters, equals, hashCode and toString all read back through that same map.
 */
package cz.garrimex.hry.user.ui.pinchooser;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.garrimex.hry.user.model.PinFlowType;

import java.io.Serializable;
import java.util.HashMap;

public class ChoosePinFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its value. fromBundle fills it once, and nothing writes to it after
   * that.
   */
  private final HashMap arguments = new HashMap();

  private ChoosePinFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ChoosePinFragmentArgs fromBundle(Bundle bundle) {
    ChoosePinFragmentArgs __result = new ChoosePinFragmentArgs();
    // The class loader is set before any read so that a PinFlowType stored in the bundle can be
    // unmarshalled with this app's classes.
    bundle.setClassLoader(ChoosePinFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flowType")) {
      // Both checks test the class, not the value, so every call takes the same branch. The else
      // branch is reached only if PinFlowType is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(PinFlowType.class) || Serializable.class.isAssignableFrom(PinFlowType.class)) {
        PinFlowType flowType = (PinFlowType) bundle.get("flowType");
        if (flowType == null) {
          throw new IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("flowType", flowType);
      } else {
        throw new UnsupportedOperationException(PinFlowType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("oldPassword")) {
      // getString returns null both for a missing key and for a stored null. The containsKey check
      // above separates the two cases, so null here means an explicit null value.
      String oldPassword = bundle.getString("oldPassword");
      if (oldPassword == null) {
        throw new IllegalArgumentException("Argument \"oldPassword\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("oldPassword", oldPassword);
    } else {
      throw new IllegalArgumentException("Required argument \"oldPassword\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public PinFlowType getFlowType() {
    return (PinFlowType) arguments.get("flowType");
  }

  @SuppressWarnings("unchecked")
  public String getOldPassword() {
    return (String) arguments.get("oldPassword");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChoosePinFragmentArgs that = (ChoosePinFragmentArgs) object;
    if (arguments.containsKey("flowType") != that.arguments.containsKey("flowType")) {
      return false;
    }
    // Values are compared with equals, and two nulls count as equal. fromBundle rejects null, so
    // instances built through it always hold both values.
    if (getFlowType() != null ? !getFlowType().equals(that.getFlowType()) : that.getFlowType() != null) {
      return false;
    }
    if (arguments.containsKey("oldPassword") != that.arguments.containsKey("oldPassword")) {
      return false;
    }
    if (getOldPassword() != null ? !getOldPassword().equals(that.getOldPassword()) : that.getOldPassword() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, with flowType hashing to 7 and oldPassword hashing to 3, the result is 31 * (31
    // * 1 + 7) + 3 = 1181.
    result = 31 * result + (getFlowType() != null ? getFlowType().hashCode() : 0);
    result = 31 * result + (getOldPassword() != null ? getOldPassword().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChoosePinFragmentArgs{"
        + "flowType=" + getFlowType()
        + ", oldPassword=" + getOldPassword()
        + "}";
  }
}
