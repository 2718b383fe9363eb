/*
 * Builds the two navigation actions that lead away from the age-limit confirmation dialog:
 * actionSplitScreen wraps an int id and actionGameDetail wraps a non-null GameDetailArgument. Each
 * action keeps its argument in a private map, turns it into a Bundle in getArguments, and reports
 * a fixed action id from the R class. equals and hashCode cover both the argument and that action
 * id.
 */
package cz.garrimex.hry.games.agelimit;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import cz.garrimex.hry.R;

import cz.garrimex.hry.games.detail.model.GameDetailArgument;

import java.io.Serializable;
import java.util.HashMap;

public class AgeLimitConfirmationDialogFragmentDirections {
  /**
   * Builds the navigation action whose id is R.id.actionSplitScreen, carrying an int "id"
   * argument.
   */
  public static ActionSplitScreen actionSplitScreen(int id) {
    return new ActionSplitScreen(id);
  }

  /**
   * Throws IllegalArgumentException for a null argument, through the ActionGameDetail constructor.
   */
  @SuppressWarnings("unchecked")
  public static ActionGameDetail actionGameDetail(GameDetailArgument gameDetailArg) {
    return new ActionGameDetail(gameDetailArg);
  }

  public static class ActionSplitScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSplitScreen(int id) {
        // The constructor always stores "id", so getArguments() always writes it and getId never unboxes
        // null.
        this.arguments.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller may change it without touching the action.
      Bundle result = new Bundle();
      if (arguments.containsKey("id")) {
        // The cast from Object unboxes the stored Integer back to an int.
        int id = (int) arguments.get("id");
        result.putInt("id", id);
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.actionSplitScreen;
    }

    @SuppressWarnings("unchecked")
    public int getId() {
      return (int) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplitScreen that = (ActionSplitScreen) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      // The ints are compared with != here, unlike the equals call used for object arguments.
      if (getId() != that.getId()) {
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
      // Example: id = 5 gives (31 + 5) * 31 + getActionId() = 1116 + getActionId().
      result = 31 * result + getId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplitScreen(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }

  /**
   * Navigation action for R.id.actionGameDetail that carries one GameDetailArgument under the key
   * "gameDetailArg".
   */
  public static class ActionGameDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGameDetail(GameDetailArgument gameDetailArg) {
      // Null is rejected at construction, so getGameDetailArg never returns null and getArguments
      // always has a value to write.
      if (gameDetailArg == null) {
        throw new IllegalArgumentException("Argument \"gameDetailArg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameDetailArg", gameDetailArg);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("gameDetailArg")) {
        GameDetailArgument gameDetailArg = (GameDetailArgument) arguments.get("gameDetailArg");
        // The choice depends on the GameDetailArgument class: a Parcelable class is written with
        // putParcelable, otherwise a Serializable one with putSerializable, and a class that is
        // neither throws UnsupportedOperationException when the bundle is built.
        if (Parcelable.class.isAssignableFrom(GameDetailArgument.class) || gameDetailArg == null) {
          result.putParcelable("gameDetailArg", Parcelable.class.cast(gameDetailArg));
        } else if (Serializable.class.isAssignableFrom(GameDetailArgument.class)) {
          result.putSerializable("gameDetailArg", Serializable.class.cast(gameDetailArg));
        } else {
          throw new UnsupportedOperationException(GameDetailArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.actionGameDetail;
    }

    @SuppressWarnings("unchecked")
    public GameDetailArgument getGameDetailArg() {
      return (GameDetailArgument) arguments.get("gameDetailArg");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGameDetail that = (ActionGameDetail) object;
      if (arguments.containsKey("gameDetailArg") != that.arguments.containsKey("gameDetailArg")) {
        return false;
      }
      if (getGameDetailArg() != null ? !getGameDetailArg().equals(that.getGameDetailArg()) : that.getGameDetailArg() != null) {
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
      // Example: an argument whose hashCode is 2 gives (31 + 2) * 31 + getActionId() = 1023 +
      // getActionId().
      result = 31 * result + (getGameDetailArg() != null ? getGameDetailArg().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGameDetail(actionId=" + getActionId() + "){"
          + "gameDetailArg=" + getGameDetailArg()
          + "}";
    }
  }
}
