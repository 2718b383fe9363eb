/*
 * Reads the required "gameArg" navigation argument from a Bundle and holds it in a private map for
 * getGameArg, with equals, hashCode and toString based on that value. fromBundle is the only way
 * to build an instance, and it throws rather than return one without a non-null gameArg, so
 * getGameArg on such an instance never returns null.
 */
package cz.garrimex.hry.games.agelimit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AgeLimitConfirmationDialogFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AgeLimitConfirmationDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AgeLimitConfirmationDialogFragmentArgs fromBundle(Bundle bundle) {
    AgeLimitConfirmationDialogFragmentArgs __result = new AgeLimitConfirmationDialogFragmentArgs();
    // Sets the class loader so that bundle.get can unmarshal the argument class.
    bundle.setClassLoader(AgeLimitConfirmationDialogFragmentArgs.class.getClassLoader());
    // There are three failure paths: a missing key or a stored null throws
    // IllegalArgumentException, and an AgeLimitConfirmationArgument type that is neither
    // Parcelable nor Serializable throws UnsupportedOperationException.
    if (bundle.containsKey("gameArg")) {
      if (Parcelable.class.isAssignableFrom(AgeLimitConfirmationArgument.class) || Serializable.class.isAssignableFrom(AgeLimitConfirmationArgument.class)) {
        AgeLimitConfirmationArgument gameArg = (AgeLimitConfirmationArgument) bundle.get("gameArg");
        if (gameArg == null) {
          throw new IllegalArgumentException("Argument \"gameArg\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("gameArg", gameArg);
      } else {
        throw new UnsupportedOperationException(AgeLimitConfirmationArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"gameArg\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AgeLimitConfirmationArgument getGameArg() {
    return (AgeLimitConfirmationArgument) arguments.get("gameArg");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AgeLimitConfirmationDialogFragmentArgs that = (AgeLimitConfirmationDialogFragmentArgs) object;
    // Every instance built by fromBundle holds the key, so this check never differs between two
    // such instances.
    if (arguments.containsKey("gameArg") != that.arguments.containsKey("gameArg")) {
      return false;
    }
    if (getGameArg() != null ? !getGameArg().equals(that.getGameArg()) : that.getGameArg() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a gameArg whose hashCode is 7 gives 31 * 1 + 7 = 38.
    result = 31 * result + (getGameArg() != null ? getGameArg().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AgeLimitConfirmationDialogFragmentArgs{"
        + "gameArg=" + getGameArg()
        + "}";
  }
}
