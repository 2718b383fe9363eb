/*
 * Holds the navigation arguments of the redirection dialog. fromBundle copies the required integer
 * id out of a Bundle, and equality, hashing and text all derive from that id.
 */
package cz.garrimex.hry.games.redirection;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class GameRedirectionDialogFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();
  /**
   * Private, so instances come only from fromBundle, which either stores id or throws; getId
   * therefore never unboxes a missing value.
   */
  private GameRedirectionDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static GameRedirectionDialogFragmentArgs fromBundle(@androidx.annotation.NonNull Bundle bundle) {
    GameRedirectionDialogFragmentArgs __result = new GameRedirectionDialogFragmentArgs();
    bundle.setClassLoader(GameRedirectionDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      int id;
      // Bundle.getInt yields 0 if the value stored under id is not an int.
      id = bundle.getInt("id");
      __result.arguments.put("id", id);
    } else {
      // No default exists, so an absent id fails here rather than later.
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GrazieInspection", "RedundantSuppression"})
  public int getId() {
    return (int) arguments.get("id");
  }

  @Override
  @SuppressWarnings({"unchecked", "GrazieInspection", "RedundantSuppression"})
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    GameRedirectionDialogFragmentArgs that = (GameRedirectionDialogFragmentArgs) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    //noinspection RedundantIfStatement
    if (getId() != that.getId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({"unchecked", "GrazieInspection", "RedundantSuppression"})
  public int hashCode() {
    int result = 1;
    // For id 7: 31 * 1 + 7 = 38.
    result = 31 * result + getId();
    return result;
  }

  @Override
  @SuppressWarnings({"unchecked", "GrazieInspection", "RedundantSuppression"})
  public String toString() {
    // For id 7 this gives GameRedirectionDialogFragmentArgs{id=7}.
    return "GameRedirectionDialogFragmentArgs{"
        + "id=" + getId()
        + "}";
  }
}
