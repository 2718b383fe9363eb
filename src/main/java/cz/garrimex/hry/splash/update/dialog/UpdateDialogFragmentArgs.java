/*
 * Reads the update dialog's required updateAndPayload argument from a SavedStateHandle or a
 * Bundle. Both factories throw IllegalArgumentException when the key is missing or its value is
 * null, so a built instance always holds a non-null payload. Equality, hash and toString depend
 * only on that payload.
 */
package cz.garrimex.hry.splash.update.dialog;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import cz.garrimex.hry.splash.UpdateAndPayload;

import java.io.Serializable;
import java.util.HashMap;

public class UpdateDialogFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from the two factories, which both store the key.
   */
  private UpdateDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static UpdateDialogFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    UpdateDialogFragmentArgs __result = new UpdateDialogFragmentArgs();
    if (savedStateHandle.contains("updateAndPayload")) {
      UpdateAndPayload updateAndPayload;
      // A value of another type under this key throws ClassCastException here.
      updateAndPayload = (UpdateAndPayload) savedStateHandle.get("updateAndPayload");
      if (updateAndPayload == null) {
        throw new IllegalArgumentException("Argument \"updateAndPayload\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("updateAndPayload", updateAndPayload);
    } else {
      throw new IllegalArgumentException("Required argument \"updateAndPayload\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static UpdateDialogFragmentArgs fromBundle(Bundle bundle) {
    UpdateDialogFragmentArgs __result = new UpdateDialogFragmentArgs();
    // Set before reading so a parcelled UpdateAndPayload resolves with this app's class loader.
    bundle.setClassLoader(UpdateDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("updateAndPayload")) {
      // Checks the declared type only; the SavedStateHandle path makes no such check.
      if (!Parcelable.class.isAssignableFrom(UpdateAndPayload.class) && !Serializable.class.isAssignableFrom(UpdateAndPayload.class)) {
        throw new UnsupportedOperationException(UpdateAndPayload.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      UpdateAndPayload updateAndPayload;
      updateAndPayload = (UpdateAndPayload) bundle.get("updateAndPayload");
      if (updateAndPayload == null) {
        throw new IllegalArgumentException("Argument \"updateAndPayload\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("updateAndPayload", updateAndPayload);
    } else {
      throw new IllegalArgumentException("Required argument \"updateAndPayload\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public UpdateAndPayload getUpdateAndPayload() {
    return (UpdateAndPayload) arguments.get("updateAndPayload");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }

    UpdateDialogFragmentArgs that = (UpdateDialogFragmentArgs) object;
    // Every instance holds the key, so this never differs.
    if (arguments.containsKey("updateAndPayload") != that.arguments.containsKey("updateAndPayload")) {
      return false;
    }
    if (getUpdateAndPayload() != null ? !getUpdateAndPayload().equals(that.getUpdateAndPayload()) : that.getUpdateAndPayload() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With payload hash h the result is 31*1 + h = 31 + h.
    result = 31 * result + (getUpdateAndPayload() != null ? getUpdateAndPayload().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UpdateDialogFragmentArgs{"
        + "updateAndPayload=" + getUpdateAndPayload()
        + "}";
  }
}
