/*
 * Builds the navigation action from the geolocation splash screen to the location check. The
 * single LocationCheckArgument is kept in a name-keyed map. getArguments() writes it into a Bundle
 * as Parcelable or Serializable, depending on its declared class. Equality and hash use the
 * argument and the action id.
 */
package cz.garrimex.hry.splash.geolocation;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import cz.garrimex.hry.R;

import java.io.Serializable;
import java.util.HashMap;

public class SplashGeolocationDirections {
  public static ActionToLocationCheck actionToLocationCheck(
      LocationCheckArgument locationCheckArg) {
    return new ActionToLocationCheck(locationCheckArg);
  }

  public static class ActionToLocationCheck implements NavDirections {
    /**
     * Holds only "locationCheckArg", set once in the constructor and never changed.
     */
    private final HashMap arguments = new HashMap();

    private ActionToLocationCheck(LocationCheckArgument locationCheckArg) {
      // Rejected at construction, so every instance holds a non-null argument. The null branch in
      // getArguments() is never taken by instances made here.
      if (locationCheckArg == null) {
        throw new IllegalArgumentException("Argument \"locationCheckArg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationCheckArg", locationCheckArg);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("locationCheckArg")) {
        LocationCheckArgument locationCheckArg = (LocationCheckArgument) arguments.get("locationCheckArg");
        // Chosen by the declared class of LocationCheckArgument, so every instance takes the same
        // branch.
        if (Parcelable.class.isAssignableFrom(LocationCheckArgument.class) || locationCheckArg == null) {
          __result.putParcelable("locationCheckArg", Parcelable.class.cast(locationCheckArg));
        } else if (Serializable.class.isAssignableFrom(LocationCheckArgument.class)) {
          __result.putSerializable("locationCheckArg", Serializable.class.cast(locationCheckArg));
        } else {
          // Reached only if LocationCheckArgument is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(LocationCheckArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToLocationCheck;
    }

    @SuppressWarnings("unchecked")
    public LocationCheckArgument getLocationCheckArg() {
      return (LocationCheckArgument) arguments.get("locationCheckArg");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionToLocationCheck that = (ActionToLocationCheck) object;
      // Both sides always contain the key, so this comparison cannot fail here.
      if (arguments.containsKey("locationCheckArg") != that.arguments.containsKey("locationCheckArg")) {
        return false;
      }
      if (getLocationCheckArg() != null ? !getLocationCheckArg().equals(that.getLocationCheckArg()) : that.getLocationCheckArg() != null) {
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
      // For an argument with hash h: 31 + h, then 31*(31 + h) + actionId.
      result = 31 * result + (getLocationCheckArg() != null ? getLocationCheckArg().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToLocationCheck(actionId=" + getActionId() + "){"
          + "locationCheckArg=" + getLocationCheckArg()
          + "}";
    }
  }
}
