/*
 * Builds the navigation action into registration, carrying a PlayerSession. actionToRegistration
 * passes the session to a private constructor that throws IllegalArgumentException on null, so
 * every instance holds a non-null session. getArguments writes it into a fresh Bundle under
 * "playerSession", as Parcelable or Serializable according to what PlayerSession implements. If
 * PlayerSession is neither, it throws UnsupportedOperationException. equals and hashCode cover the
 * session and the action id.
 */
package cz.garrimex.hry.user.ui.registration;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import cz.garrimex.hry.R;

public class RegistrationDirections {
  @NonNull
  public static ActionToRegistration actionToRegistration(@NonNull PlayerSession playerSession) {
    return new ActionToRegistration(playerSession);
  }

  public static class ActionToRegistration implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToRegistration(@NonNull PlayerSession playerSession) {
      // @NonNull is only an annotation; this check is what rejects null at run time.
      if (playerSession == null) {
        throw new IllegalArgumentException("Argument \"playerSession\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("playerSession", playerSession);
    }

    @Override
    public int getActionId() {
      return R.id.actionToRegistration;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("playerSession")) {
        PlayerSession playerSession = (PlayerSession) arguments.get("playerSession");
        // The constructor has already rejected null, so only the class check decides the branch.
        if (Parcelable.class.isAssignableFrom(PlayerSession.class) || playerSession == null) {
          __result.putParcelable("playerSession", (Parcelable) Parcelable.class.cast(playerSession));
        } else if (Serializable.class.isAssignableFrom(PlayerSession.class)) {
          __result.putSerializable("playerSession", (Serializable) Serializable.class.cast(playerSession));
        } else {
          throw new UnsupportedOperationException(PlayerSession.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ActionToRegistration that = (ActionToRegistration) object;
      if (arguments.containsKey("playerSession") != that.arguments.containsKey("playerSession")) {
        return false;
      }
      // Equality of the stored sessions is decided by PlayerSession.equals.
      if (getPlayerSession() != null ? !getPlayerSession().equals(that.getPlayerSession()) : that.getPlayerSession() != null) {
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
      result = 31 * result + (getPlayerSession() != null ? getPlayerSession().hashCode() : 0);
      // For example, with a session hashing to 5, the result is 31 * (31 * 1 + 5) + getActionId()
      // = 1116 + getActionId().
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToRegistration(actionId=" + getActionId() + "){"
          + "playerSession=" + getPlayerSession()
          + "}";
    }
  }

}
