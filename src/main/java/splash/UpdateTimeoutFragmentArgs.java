/*
 * Reads the update timeout screen's only argument, the DorsalinPayload, from a SavedStateHandle
 * for a view model or from a Bundle for the fragment, and keeps it in a private map read by
 * getDorsalinPayload. Both readers throw IllegalArgumentException when the key is absent. equals,
 * hashCode and toString go by that one value.
 */
package splash;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import cz.garrimex.hry.push.DorsalinPayload;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the update timeout screen: the launch payload under "dorsalinPayload", as the
 * splash graph declares it. The key must be present, but its value may be null.
 */
public class UpdateTimeoutFragmentArgs implements NavArgs {
  /**
   * Filled only by the two factories, because the constructor is private.
   */
  private final HashMap arguments = new HashMap();

  private UpdateTimeoutFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static UpdateTimeoutFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    UpdateTimeoutFragmentArgs __result = new UpdateTimeoutFragmentArgs();
    // Tests for the key, not for a null value, so a key stored with null passes and yields a null
    // payload.
    if (savedStateHandle.contains("dorsalinPayload")) {
      DorsalinPayload dorsalinPayload = (DorsalinPayload) savedStateHandle.get("dorsalinPayload");
      __result.arguments.put("dorsalinPayload", dorsalinPayload);
    } else {
      throw new IllegalArgumentException("Required argument \"dorsalinPayload\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static UpdateTimeoutFragmentArgs fromBundle(Bundle bundle) {
    UpdateTimeoutFragmentArgs __result = new UpdateTimeoutFragmentArgs();
    // Setting the app's class loader lets the bundle unmarshal DorsalinPayload, an app class.
    bundle.setClassLoader(UpdateTimeoutFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dorsalinPayload")) {
      // Only a Parcelable or Serializable payload can be read from a bundle; any other type throws
      // UnsupportedOperationException instead of failing a cast.
      if (Parcelable.class.isAssignableFrom(DorsalinPayload.class) || Serializable.class.isAssignableFrom(DorsalinPayload.class)) {
        DorsalinPayload dorsalinPayload = (DorsalinPayload) bundle.get("dorsalinPayload");
        __result.arguments.put("dorsalinPayload", dorsalinPayload);
      } else {
        throw new UnsupportedOperationException(DorsalinPayload.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"dorsalinPayload\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    UpdateTimeoutFragmentArgs that = (UpdateTimeoutFragmentArgs) object;
    if (arguments.containsKey("dorsalinPayload") != that.arguments.containsKey("dorsalinPayload")) {
      return false;
    }
    // Null-safe: two arguments that both hold null are equal, but null and a non-null payload are
    // not.
    if (getDorsalinPayload() != null ? !getDorsalinPayload().equals(that.getDorsalinPayload()) : that.getDorsalinPayload() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, a null payload hashes to 31 and any other payload to 31 plus its own hash.
    result = 31 * result + (getDorsalinPayload() != null ? getDorsalinPayload().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UpdateTimeoutFragmentArgs{"
        + "dorsalinPayload=" + getDorsalinPayload()
        + "}";
  }
}
