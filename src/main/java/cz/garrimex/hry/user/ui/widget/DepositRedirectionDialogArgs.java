/*
 * Reads and holds the two navigation arguments, playerId and sessionToken, taking them from either
 * a Bundle or a SavedStateHandle. Both factories require each key to be present and throw
 * IllegalArgumentException otherwise, though a present key may map to null. The values sit in one
 * map that the getters, equals, hashCode and toString all read, so instances act as value objects
 * over these two strings.
 */
package cz.garrimex.hry.user.ui.widget;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class DepositRedirectionDialogArgs implements androidx.navigation.NavArgs {
    /**
     * Raw map keyed by argument name. Only the two factories fill it, so its contents do not
     * change after construction.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle or fromSavedState.
     */
    private DepositRedirectionDialogArgs() {
    }

    @SuppressWarnings("unchecked")
    public static DepositRedirectionDialogArgs fromBundle(Bundle bundle) {
        DepositRedirectionDialogArgs __result = new DepositRedirectionDialogArgs();
        // Sets the class loader before any read so that the bundle unparcels its contents with
        // this app's classes.
        bundle.setClassLoader(DepositRedirectionDialogArgs.class.getClassLoader());
        // playerId is checked before sessionToken, so a bundle missing both keys reports playerId.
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
    public static DepositRedirectionDialogArgs fromSavedState(
            SavedStateHandle savedStateHandle) {
        DepositRedirectionDialogArgs __result = new DepositRedirectionDialogArgs();
        if (savedStateHandle.contains("playerId")) {
            String playerId;
            // If a value of another type is stored under this key, the cast throws
            // ClassCastException.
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

    @SuppressWarnings("unchecked")
    public String getPlayerId() {
        return (String) arguments.get("playerId");
    }

    @SuppressWarnings("unchecked")
    public String getSessionToken() {
        return (String) arguments.get("sessionToken");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DepositRedirectionDialogArgs that = (DepositRedirectionDialogArgs) object;
        // Key presence is compared before values. Both factories require both keys, so in practice
        // only the values decide.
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
        // Example: with both values null, the result goes from 1 to 31 and then to 961. Equal
        // arguments give equal hashes because the same getters feed both methods.
        result = 31 * result + (getPlayerId() != null ? getPlayerId().hashCode() : 0);
        result = 31 * result + (getSessionToken() != null ? getSessionToken().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Nulls print as the word null, for example DepositRedirectionDialogArgs{playerId=null,
        // sessionToken=null}.
        return "DepositRedirectionDialogArgs{"
                + "playerId=" + getPlayerId()
                + ", sessionToken=" + getSessionToken()
                + "}";
    }
}
