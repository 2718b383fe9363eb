/*
 * Builds the navigation actions leading away from the splash fragment. The blocked-location action
 * carries no arguments. The update-dialog action is delegated to UpdateDialogDirections.
 * ActionToUpdateTimeout keeps a possibly null DorsalinPayload in a name-keyed map and turns it
 * into a Bundle only when getArguments() is called. Its equality and hash depend on the payload
 * and the action id.
 */
package cz.garrimex.hry.splash.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import app.base2.UpdateDialogDirections;

import cz.garrimex.hry.R;
import cz.garrimex.hry.push.DorsalinPayload;
import cz.garrimex.hry.splash.UpdateAndPayload;

import java.io.Serializable;
import java.util.HashMap;

public class SplashFragmentDirections {
  public static NavDirections actionToBlockedLocation() {
    return new ActionOnlyNavDirections(R.id.actionToBlockedLocation);
  }

  public static UpdateDialogDirections.ActionToUpdateDialog actionToUpdateDialog(
     UpdateAndPayload updateAndPayload) {
    // Delegating means the action id and argument checks come from UpdateDialogDirections.
    return UpdateDialogDirections.actionToUpdateDialog(updateAndPayload);
  }

  /**
   * dorsalinPayload may be null. It is still stored, and a null entry is written to the bundle.
   */
  public static ActionToUpdateTimeout actionToUpdateTimeout(DorsalinPayload dorsalinPayload) {
    return new ActionToUpdateTimeout(dorsalinPayload);
  }

  public static class ActionToUpdateTimeout implements NavDirections {
    /**
     * Keyed by argument name; the private constructor always stores "dorsalinPayload", so the key
     * is present in every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionToUpdateTimeout(DorsalinPayload dorsalinPayload) {
      this.arguments.put("dorsalinPayload", dorsalinPayload);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dorsalinPayload")) {
        DorsalinPayload dorsalinPayload = (DorsalinPayload) arguments.get("dorsalinPayload");
        // The test is on the declared class, not the value, so one branch is fixed for the type;
        // only the null case bypasses it. Serializable is the fallback, and a type that is neither
        // throws here.
        if (Parcelable.class.isAssignableFrom(DorsalinPayload.class) || dorsalinPayload == null) {
          __result.putParcelable("dorsalinPayload", Parcelable.class.cast(dorsalinPayload));
        } else if (Serializable.class.isAssignableFrom(DorsalinPayload.class)) {
          __result.putSerializable("dorsalinPayload", Serializable.class.cast(dorsalinPayload));
        } else {
          throw new UnsupportedOperationException(DorsalinPayload.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToUpdateTimeout;
    }

    @SuppressWarnings("unchecked")
    public DorsalinPayload getDorsalinPayload() {
      return (DorsalinPayload) arguments.get("dorsalinPayload");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionToUpdateTimeout that = (ActionToUpdateTimeout) object;
      // Both sides always hold the key, so this check never fails for instances made by this
      // class.
      if (arguments.containsKey("dorsalinPayload") != that.arguments.containsKey("dorsalinPayload")) {
        return false;
      }
      // Null-safe comparison: two null payloads are equal, and null versus non-null is not.
      if (getDorsalinPayload() != null ? !getDorsalinPayload().equals(that.getDorsalinPayload()) : that.getDorsalinPayload() != null) {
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
      // With a null payload: 31*1+0 = 31, then 31*31 + actionId = 961 + actionId.
      result = 31 * result + (getDorsalinPayload() != null ? getDorsalinPayload().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToUpdateTimeout(actionId=" + getActionId() + "){"
          + "dorsalinPayload=" + getDorsalinPayload()
          + "}";
    }
  }
}
