/*
 * Reads the registration redirection dialog's one required argument, a PlayerSession, from either
 * a SavedStateHandle or a Bundle. Each factory stores the session in a private map and throws
 * IllegalArgumentException if the key is absent or its value is null, so every instance that is
 * returned holds a non-null session. With the constructor private, the two factories are the only
 * way to get an instance. The getter, equals, hashCode and toString all read from that map.
 */
package cz.garrimex.hry.user.ui.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RegistrationRedirectionDialogArgs implements NavArgs {
  /**
   * Written once by the factory that built the instance, then only read.
   */
  private final HashMap arguments = new HashMap();

  private RegistrationRedirectionDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  public static RegistrationRedirectionDialogArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    RegistrationRedirectionDialogArgs __result = new RegistrationRedirectionDialogArgs();
    // Only a cast is done on this path, with no Parcelable or Serializable check, so a stored
    // value of the wrong type throws ClassCastException.
    if (savedStateHandle.contains("playerSession")) {
      PlayerSession playerSession = (PlayerSession) savedStateHandle.get("playerSession");
      if (playerSession == null) {
        throw new IllegalArgumentException("Argument \"playerSession\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("playerSession", playerSession);
    } else {
      throw new IllegalArgumentException("Required argument \"playerSession\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static RegistrationRedirectionDialogArgs fromBundle(Bundle bundle) {
    RegistrationRedirectionDialogArgs __result = new RegistrationRedirectionDialogArgs();
    // The class loader is set first so that a stored session is unmarshalled with this app's
    // classes.
    bundle.setClassLoader(RegistrationRedirectionDialogArgs.class.getClassLoader());
    if (bundle.containsKey("playerSession")) {
      // The test looks only at PlayerSession's class, so every call gives the same result; the
      // UnsupportedOperationException path applies only if the class implements neither interface.
      if (Parcelable.class.isAssignableFrom(PlayerSession.class) || Serializable.class.isAssignableFrom(PlayerSession.class)) {
        // Bundle.get returns null both for a stored null and for a missing key; the containsKey
        // check above rules out the missing case.
        PlayerSession playerSession = (PlayerSession) bundle.get("playerSession");
        if (playerSession == null) {
          throw new IllegalArgumentException("Argument \"playerSession\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("playerSession", playerSession);
      } else {
        throw new UnsupportedOperationException(PlayerSession.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"playerSession\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public PlayerSession getPlayerSession() {
    return (PlayerSession) arguments.get("playerSession");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RegistrationRedirectionDialogArgs that = (RegistrationRedirectionDialogArgs) object;
    if (arguments.containsKey("playerSession") != that.arguments.containsKey("playerSession")) {
      return false;
    }
    // Two sessions are compared with PlayerSession.equals, and two nulls count as equal.
    if (getPlayerSession() != null ? !getPlayerSession().equals(that.getPlayerSession()) : that.getPlayerSession() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 31 plus the session's hash; for example, a hash of 4 gives 35.
    result = 31 * result + (getPlayerSession() != null ? getPlayerSession().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RegistrationRedirectionDialogArgs{"
        + "playerSession=" + getPlayerSession()
        + "}";
  }
}
