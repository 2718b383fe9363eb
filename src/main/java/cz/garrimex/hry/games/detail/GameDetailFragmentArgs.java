/*
 * Typed navigation arguments for the game detail screen. Its single required GameDetailArgument is
 * read from a Bundle into an internal map, and its equality, hashing and text form are based on
 * that argument only.
 */
package cz.garrimex.hry.games.detail;

import android.os.Bundle;
import android.os.Parcelable;

import cz.garrimex.hry.games.detail.model.GameDetailArgument;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class GameDetailFragmentArgs implements NavArgs {
    /**
     * Holds only the key gameDetailArg, filled by fromBundle.
     */
    private final HashMap arguments = new HashMap();

    private GameDetailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static GameDetailFragmentArgs fromBundle(Bundle bundle) {
        GameDetailFragmentArgs __result = new GameDetailFragmentArgs();
        // The class loader is set before any read so the stored argument can be rebuilt from its
        // parcelled or serialized form.
        bundle.setClassLoader(GameDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("gameDetailArg")) {
            GameDetailArgument gameDetailArg;
            // Both checks inspect the fixed GameDetailArgument class, not the stored value, so the
            // exception is thrown only if that type is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(GameDetailArgument.class) || Serializable.class.isAssignableFrom(GameDetailArgument.class)) {
                gameDetailArg = (GameDetailArgument) bundle.get("gameDetailArg");
            } else {
                throw new UnsupportedOperationException(GameDetailArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but maps to null is rejected, just as a missing key is
            // rejected below.
            if (gameDetailArg == null) {
                throw new IllegalArgumentException("Argument \"gameDetailArg\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("gameDetailArg", gameDetailArg);
        } else {
            throw new IllegalArgumentException("Required argument \"gameDetailArg\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public GameDetailArgument getGameDetailArg() {
        return (GameDetailArgument) arguments.get("gameDetailArg");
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
        GameDetailFragmentArgs that = (GameDetailFragmentArgs) object;
        // Compares whether each side has the key, before the values are compared.
        if (arguments.containsKey("gameDetailArg") != that.arguments.containsKey("gameDetailArg")) {
            return false;
        }
        if (getGameDetailArg() != null ? !getGameDetailArg().equals(that.getGameDetailArg()) : that.getGameDetailArg() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With result starting at 1, a null argument gives 31 and any other argument gives 31 plus
        // its hashCode, wrapping on int overflow.
        result = 31 * result + (getGameDetailArg() != null ? getGameDetailArg().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GameDetailFragmentArgs{"
                + "gameDetailArg=" + getGameDetailArg()
                + "}";
    }
}
