/*
 * Holds the widget, playerId and sessionToken string arguments of another navigation destination,
 * read from a Bundle or a SavedStateHandle, where every argument is optional. A missing widget
 * falls back to "deposit", and a missing playerId or sessionToken is stored as an explicit null.
 * Each instance therefore always carries all three keys. Only a widget key that is present with a
 * null value throws IllegalArgumentException. Getters read the map back, and equals, hashCode and
 * toString are built over the three values.
 */
package cz.garrimex.hry.user.ui.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class WidgetRedirectionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Private, so every instance is filled by one of the two factories.
   */
  private WidgetRedirectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static WidgetRedirectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WidgetRedirectionFragmentArgs __result = new WidgetRedirectionFragmentArgs();
    if (savedStateHandle.contains("widget")) {
      String widget;
      // The cast throws ClassCastException if the stored value is not a String.
      widget = (String) savedStateHandle.get("widget");
      if (widget == null) {
        throw new IllegalArgumentException("Argument \"widget\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("widget", widget);
    } else {
      // The default applies only when the key is absent; a widget key present with null throws
      // above instead.
      __result.arguments.put("widget", "deposit");
    }
    if (savedStateHandle.contains("playerId")) {
      String playerId;
      playerId = (String) savedStateHandle.get("playerId");
      __result.arguments.put("playerId", playerId);
    } else {
      // Storing null instead of skipping the key keeps all three keys present, so the containsKey
      // checks in equals agree for instances from either factory.
      __result.arguments.put("playerId", null);
    }
    if (savedStateHandle.contains("sessionToken")) {
      String sessionToken;
      sessionToken = (String) savedStateHandle.get("sessionToken");
      __result.arguments.put("sessionToken", sessionToken);
    } else {
      __result.arguments.put("sessionToken", null);
    }
    return __result;
  }

  @NonNull
  public static WidgetRedirectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WidgetRedirectionFragmentArgs __result = new WidgetRedirectionFragmentArgs();
    // The bundle gets this class's loader before any read, so values that need unmarshalling
    // resolve against the app's classes.
    bundle.setClassLoader(WidgetRedirectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("widget")) {
      String widget;
      // Bundle.getString returns null for a stored null or a non-String value, so both cases throw
      // below.
      widget = bundle.getString("widget");
      if (widget == null) {
        throw new IllegalArgumentException("Argument \"widget\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("widget", widget);
    } else {
      __result.arguments.put("widget", "deposit");
    }
    if (bundle.containsKey("playerId")) {
      String playerId;
      playerId = bundle.getString("playerId");
      __result.arguments.put("playerId", playerId);
    } else {
      __result.arguments.put("playerId", null);
    }
    if (bundle.containsKey("sessionToken")) {
      String sessionToken;
      sessionToken = bundle.getString("sessionToken");
      __result.arguments.put("sessionToken", sessionToken);
    } else {
      __result.arguments.put("sessionToken", null);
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
    // Non-null for every instance, being either a checked non-null value or "deposit".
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
    WidgetRedirectionFragmentArgs that = (WidgetRedirectionFragmentArgs) object;
    // Presence is compared before value; since both factories put every key, this check passes for
    // any two instances.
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
    // With all defaults, where widget is "deposit" hashing to h and the other two values are null,
    // the result is 961 * (31 + h).
    result = 31 * result + (getWidget() != null ? getWidget().hashCode() : 0);
    result = 31 * result + (getPlayerId() != null ? getPlayerId().hashCode() : 0);
    result = 31 * result + (getSessionToken() != null ? getSessionToken().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Null values print as the text null.
    return "WidgetRedirectionFragmentArgs{"
        + "widget=" + getWidget()
        + ", playerId=" + getPlayerId()
        + ", sessionToken=" + getSessionToken()
        + "}";
  }
}
