/*
 * Builds the navigation action from the settings screen to PIN checking. actionToCheckPin wraps a
 * required PinFlowType in an ActionToCheckPin, which keeps the value in an argument map. For the
 * navigation library it turns that value into a Bundle under the key flowType, and it takes its
 * action id from ResourceIds.
 */
package cz.garrimex.hry.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import app.base2.ResourceIds;

import cz.garrimex.hry.user.model.PinFlowType;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public class SettingsFragmentDirections {
  public static ActionToCheckPin actionToCheckPin(PinFlowType flowType) {
    return new ActionToCheckPin(flowType);
  }

  public static class ActionToCheckPin implements NavDirections {
    /**
     * Holds only the flowType entry. The constructor always puts it, so the containsKey checks in
     * getArguments and equals are true for every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToCheckPin(PinFlowType flowType) {
      // Rejects null at construction, so getFlowType never returns null for an action built
      // through actionToCheckPin.
      if (flowType == null) {
        throw new IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flowType", flowType);
    }

    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("flowType")) {
        PinFlowType flowType = (PinFlowType) arguments.get("flowType");
        // The branch is chosen by the declared type. A Parcelable PinFlowType goes in with
        // putParcelable, while a Serializable one, which includes any enum, goes in with
        // putSerializable. Any other type throws.
        if (Parcelable.class.isAssignableFrom(PinFlowType.class) || flowType == null) {
          result.putParcelable("flowType", Parcelable.class.cast(flowType));
        } else if (Serializable.class.isAssignableFrom(PinFlowType.class)) {
          result.putSerializable("flowType", Serializable.class.cast(flowType));
        } else {
          throw new UnsupportedOperationException(PinFlowType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      return ResourceIds.resourceIdl;
    }

    public PinFlowType getFlowType() {
      return (PinFlowType) arguments.get("flowType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToCheckPin that = (ActionToCheckPin) object;
      if (arguments.containsKey("flowType") != that.arguments.containsKey("flowType")) {
        return false;
      }
      // Compares the flow types null-safely, then the action ids, which are the same constant for
      // every instance.
      if (getFlowType() != null ? !getFlowType().equals(that.getFlowType()) : that.getFlowType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a flowType hash h the result is 31 * (31 * 1 + h) + actionId, that is 961 + 31h +
      // actionId, so equal actions hash equally.
      result = 31 * result + (getFlowType() != null ? getFlowType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationSettingsToNavigationSettingsCheckPin(actionId=" + getActionId() + "){"
          + "flowType=" + getFlowType()
          + "}";
    }
  }
}
