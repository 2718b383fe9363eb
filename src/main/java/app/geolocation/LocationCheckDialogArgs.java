/*
 * Holds the single required navigation argument of the location-check dialog, read under the key
 * "locationCheckArg" from either a SavedStateHandle or a Bundle. Both factories throw
 * IllegalArgumentException when the key is absent or maps to null. An instance they return
 * therefore always carries a non-null LocationCheckArgument. Equality, hashing and toString all
 * read that value through getLocationCheckArg.
 */
package app.geolocation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import cz.garrimex.hry.splash.geolocation.LocationCheckArgument;

import java.io.Serializable;
import java.util.HashMap;

public class LocationCheckDialogArgs implements NavArgs {
	/**
	 * Raw map keyed by argument name; the only key ever stored is "locationCheckArg".
	 */
	private final HashMap arguments = new HashMap();

	/**
	 * Private, so instances come only from the two factories.
	 */
	private LocationCheckDialogArgs() {
	}

	public static LocationCheckDialogArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
		LocationCheckDialogArgs __result = new LocationCheckDialogArgs();
		if (savedStateHandle.contains("locationCheckArg")) {
			LocationCheckArgument locationCheckArg;
			locationCheckArg = (LocationCheckArgument) savedStateHandle.get("locationCheckArg");
			if (locationCheckArg == null) {
				throw new IllegalArgumentException("Argument \"locationCheckArg\" is marked as non-null but was passed a null value.");
			}

			__result.arguments.put("locationCheckArg", locationCheckArg);
		} else {
			throw new IllegalArgumentException("Required argument \"locationCheckArg\" is missing and does not have an android:defaultValue");
		}

		return __result;
	}

	public static LocationCheckDialogArgs fromBundle(Bundle bundle) {
		LocationCheckDialogArgs __result = new LocationCheckDialogArgs();
		// Points the bundle at this class's loader so an app-defined Parcelable or Serializable
		// argument can be unmarshalled.
		bundle.setClassLoader(LocationCheckDialogArgs.class.getClassLoader());
		if (bundle.containsKey("locationCheckArg")) {
			LocationCheckArgument locationCheckArg;
			// The outcome depends only on the type; if LocationCheckArgument were neither
			// Parcelable nor Serializable, every read would throw UnsupportedOperationException
			// even with the key present.
			if (Parcelable.class.isAssignableFrom(LocationCheckArgument.class) || Serializable.class.isAssignableFrom(LocationCheckArgument.class)) {
				locationCheckArg = (LocationCheckArgument) bundle.get("locationCheckArg");
			} else {
				throw new UnsupportedOperationException(LocationCheckArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}

			if (locationCheckArg == null) {
				throw new IllegalArgumentException("Argument \"locationCheckArg\" is marked as non-null but was passed a null value.");
			}

			__result.arguments.put("locationCheckArg", locationCheckArg);
		} else {
			throw new IllegalArgumentException("Required argument \"locationCheckArg\" is missing and does not have an android:defaultValue");
		}

		return __result;
	}

	public LocationCheckArgument getLocationCheckArg() {
		return (LocationCheckArgument) arguments.get("locationCheckArg");
	}

	@SuppressWarnings("unchecked")
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && getClass() == object.getClass()) {
			LocationCheckDialogArgs that = (LocationCheckDialogArgs) object;
			// Instances where only one holds the key are unequal; otherwise the values are
			// compared, and two nulls count as equal.
			if (arguments.containsKey("locationCheckArg") != that.arguments.containsKey("locationCheckArg")) {
				return false;
			} else {
				return getLocationCheckArg() != null ? getLocationCheckArg().equals(that.getLocationCheckArg()) : that.getLocationCheckArg() == null;
			}
		} else {
			return false;
		}
	}

	public int hashCode() {
		// Example: an argument whose hashCode is 5 gives 36, and a null argument gives 31.
		int result = 31 + (getLocationCheckArg() != null ? getLocationCheckArg().hashCode() : 0);
		return result;
	}

	public String toString() {
		return "LocationCheckDialogArgs{locationCheckArg=" + getLocationCheckArg() + "}";
	}
}
