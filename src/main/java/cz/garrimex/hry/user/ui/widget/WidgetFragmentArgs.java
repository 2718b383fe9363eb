/*
 * Holds the widget, playerId and sessionToken string arguments of a navigation destination, read
 * from either a Bundle or a SavedStateHandle. Each factory creates an empty instance, fills the
 * arguments map key by key, and throws IllegalArgumentException at the first missing key. A
 * returned instance therefore carries all three keys. widget must also be non-null, while playerId
 * and sessionToken may hold null. The getters read the map back, and equals, hashCode and toString
 * are defined over those three values.
 */
package cz.garrimex.hry.user.ui.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class WidgetFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from the two factories, which enforce the required keys.
   */
  private WidgetFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static WidgetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WidgetFragmentArgs __result = new WidgetFragmentArgs();
    // Keys are checked in the order widget, playerId, sessionToken, so when several are missing
    // the exception names the first in that order.
    if (savedStateHandle.contains("widget")) {
      String widget;
      // The cast throws ClassCastException when the stored value is not a String; the Bundle path
      // instead gets null and fails the check below.
      widget = (String) savedStateHandle.get("widget");
      if (widget == null) {
        throw new IllegalArgumentException("Argument \"widget\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("widget", widget);
    } else {
      throw new IllegalArgumentException("Required argument \"widget\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("playerId")) {
      String playerId;
      // A present key holding null is accepted here and stored as null, unlike widget.
      playerId = (String) savedStateHandle.get("playerId");
      __result.arguments.put("playerId", playerId);
    } else {
      throw new IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("sessionToken")) {
      String sessionToken;
      sessionToken = (String) savedStateHandle.get("sessionToken");
      __result.arguments.put("sessionToken", sessionToken);
    } else {
      throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static WidgetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WidgetFragmentArgs __result = new WidgetFragmentArgs();
    // The bundle gets this class's loader before any read, so values that need unmarshalling
    // resolve against the app's classes.
    bundle.setClassLoader(WidgetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("widget")) {
      String widget;
      // Bundle.getString returns null both for a stored null and for a value of another type, so
      // either case throws below.
      widget = bundle.getString("widget");
      if (widget == null) {
        throw new IllegalArgumentException("Argument \"widget\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("widget", widget);
    } else {
      throw new IllegalArgumentException("Required argument \"widget\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("playerId")) {
      String playerId;
      playerId = bundle.getString("playerId");
      __result.arguments.put("playerId", playerId);
    } else {
      throw new IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sessionToken")) {
      String sessionToken;
      sessionToken = bundle.getString("sessionToken");
      __result.arguments.put("sessionToken", sessionToken);
    } else {
      throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPlayerId() {
    return (String) arguments.get("playerId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSessionToken() {
    return (String) arguments.get("sessionToken");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWidget() {
    // Never null for an instance from either factory, since both reject a missing or null widget.
    return (String) arguments.get("widget");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WidgetFragmentArgs that = (WidgetFragmentArgs) object;
    // Key presence is compared before each value, so an absent key and a stored null would not
    // count as equal.
    if (arguments.containsKey("widget") != that.arguments.containsKey("widget")) {
      return false;
    }
    if (getWidget() != null ? !getWidget().equals(that.getWidget()) : that.getWidget() != null) {
      return false;
    }
    if (arguments.containsKey("playerId") != that.arguments.containsKey("playerId")) {
      return false;
    }
    if (getPlayerId() != null ? !getPlayerId().equals(that.getPlayerId()) : that.getPlayerId() != null) {
      return false;
    }
    if (arguments.containsKey("sessionToken") != that.arguments.containsKey("sessionToken")) {
      return false;
    }
    if (getSessionToken() != null ? !getSessionToken().equals(that.getSessionToken()) : that.getSessionToken() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the values with multiplier 31, counting null as 0; with playerId and sessionToken null
    // and widget hashing to h, the result is 961 * (31 + h).
    result = 31 * result + (getWidget() != null ? getWidget().hashCode() : 0);
    result = 31 * result + (getPlayerId() != null ? getPlayerId().hashCode() : 0);
    result = 31 * result + (getSessionToken() != null ? getSessionToken().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WidgetFragmentArgs{"
        + "widget=" + getWidget()
        + ", playerId=" + getPlayerId()
        + ", sessionToken=" + getSessionToken()
        + "}";
  }
}
