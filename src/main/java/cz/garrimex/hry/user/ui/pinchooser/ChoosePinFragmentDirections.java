/*
 * Builds the navigation action that leaves the PIN-choosing screen for the onboarding biometry
 * screen, carrying a password and a flow type. actionToOnboardingBiometry passes both values to a
 * private constructor, which rejects null and stores them in a map. When the navigation layer
 * calls getArguments, the map is copied into a fresh Bundle under "password" and "flowType". The
 * flow type is written as Parcelable or Serializable depending on what PinFlowType implements.
 * equals and hashCode cover both arguments and the action id.
 */
package cz.garrimex.hry.user.ui.pinchooser;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import cz.garrimex.hry.user.model.PinFlowType;

import java.io.Serializable;
import java.util.HashMap;

import cz.garrimex.hry.R;

/**
 * Holds only the static factory and has no state of its own.
 */
public class ChoosePinFragmentDirections {
  @NonNull
  public static ActionChoosePinToOnboardingBiometry actionToOnboardingBiometry(
      @NonNull String password, @NonNull PinFlowType flowType) {
    return new ActionChoosePinToOnboardingBiometry(password, flowType);
  }

  public static class ActionChoosePinToOnboardingBiometry implements NavDirections {
    /**
     * Maps argument name to value. The constructor puts each key exactly once, so both keys are
     * present in every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionChoosePinToOnboardingBiometry(@NonNull String password,
        @NonNull PinFlowType flowType) {
      // The @NonNull annotations do not stop a null at run time, so the constructor checks
      // explicitly. A null password fails before anything is stored.
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("password", password);
      if (flowType == null) {
        throw new IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flowType", flowType);
    }

    @Override
    public int getActionId() {
      // This is the resource id of the navigation action; the navigation graph resolves the
      // destination from it.
      return R.id.action_choosePin_to_onboardingBiometry;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each call builds a new Bundle, so changing the returned bundle does not touch the values
      // stored in this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("password")) {
        String password = (String) arguments.get("password");
        __result.putString("password", password);
      }
      if (arguments.containsKey("flowType")) {
        PinFlowType flowType = (PinFlowType) arguments.get("flowType");
        // A null flowType would take the Parcelable path, since putParcelable accepts null. For a
        // non-null value, the class checks decide which put is used.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPassword() {
      return (String) arguments.get("password");
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ActionChoosePinToOnboardingBiometry that = (ActionChoosePinToOnboardingBiometry) object;
      if (arguments.containsKey("password") != that.arguments.containsKey("password")) {
        return false;
      }
      if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
        return false;
      }
      if (arguments.containsKey("flowType") != that.arguments.containsKey("flowType")) {
        return false;
      }
      if (getFlowType() != null ? !getFlowType().equals(that.getFlowType()) : that.getFlowType() != null) {
        return false;
      }
      // The action id is part of the comparison, matching hashCode, which also mixes it in.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
      result = 31 * result + (getFlowType() != null ? getFlowType().hashCode() : 0);
      // With both arguments hashing to 0: 31 * (31 * (31 * 1 + 0) + 0) + getActionId() = 29791 + getActionId().
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationChoosePinToNavigationOnboardingBiometry(actionId=" + getActionId() + "){"
          + "password=" + getPassword()
          + ", flowType=" + getFlowType()
          + "}";
    }
  }

}
