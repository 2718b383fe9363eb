/*
 * Builds three navigation actions, toward the age-limit, game-detail and split-screen
 * destinations. Each action class keeps its argument in a map keyed by argument name and turns it
 * into a Bundle only when getArguments is called. Each reports a fixed R.id action. Equality and
 * hashing combine the argument with the action id, so actions holding equal arguments compare
 * equal.
 */
package cz.garrimex.hry.games.redirection;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import cz.garrimex.hry.R;

import cz.garrimex.hry.games.agelimit.AgeLimitConfirmationArgument;
import cz.garrimex.hry.games.detail.model.GameDetailArgument;

import java.io.Serializable;
import java.util.HashMap;

public class GameRedirectionDirections {

  /**
   * A non-null argument is required; null throws IllegalArgumentException from the constructor,
   * before any navigation.
   */
  public static GameRedirectionDirections.ActionToGameAgeLimit actionToGameAgeLimit(
      final AgeLimitConfirmationArgument gameArg) {
    return new GameRedirectionDirections.ActionToGameAgeLimit(gameArg);
  }

  /**
   * Same non-null rule as the age-limit factory: a null gameDetailArg is rejected in the
   * constructor.
   */
  public static GameRedirectionDirections.ActionToGameDetail actionToGameDetail(
      final GameDetailArgument gameDetailArg) {
    return new GameRedirectionDirections.ActionToGameDetail(gameDetailArg);
  }

  /**
   * Any int is accepted, including 0 and negatives, with no validation.
   */
  public static GameRedirectionDirections.ActionToSplitScreen actionToSplitScreen(final int id) {
    return new GameRedirectionDirections.ActionToSplitScreen(id);
  }

  public static class ActionToGameAgeLimit implements NavDirections {

    /**
     * Holds the single entry gameArg, which the constructor guarantees is non-null.
     */
    private final HashMap arguments = new HashMap();

    private ActionToGameAgeLimit(final AgeLimitConfirmationArgument gameArg) {
      if (gameArg == null) {
        throw new IllegalArgumentException(
            "Argument \"gameArg\" is marked as non-null but was passed a null value.");
      }
      arguments.put("gameArg", gameArg);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("gameArg")) {
        AgeLimitConfirmationArgument gameArg = (AgeLimitConfirmationArgument) arguments.get(
            "gameArg");
        // The bundle form is picked from the declared class: Parcelable first, then Serializable.
        // A class with neither makes getArguments throw UnsupportedOperationException, so that
        // failure shows up at navigation time, not when the action is built.
        if (Parcelable.class.isAssignableFrom(AgeLimitConfirmationArgument.class)
            || gameArg == null) {
          __outBundle.putParcelable("gameArg", Parcelable.class.cast(gameArg));
        } else if (Serializable.class.isAssignableFrom(AgeLimitConfirmationArgument.class)) {
          __outBundle.putSerializable("gameArg", Serializable.class.cast(gameArg));
        } else {
          throw new UnsupportedOperationException(
              AgeLimitConfirmationArgument.class.getName()
                  + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionToGameAgeLimit;
    }

    @SuppressWarnings("unchecked")
    public AgeLimitConfirmationArgument getGameArg() {
      // Returns the stored reference itself, so changes made to that argument object are seen
      // through this action.
      return (AgeLimitConfirmationArgument) arguments.get("gameArg");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      GameRedirectionDirections.ActionToGameAgeLimit that = (GameRedirectionDirections.ActionToGameAgeLimit) object;
      if (arguments.containsKey("gameArg") != that.arguments.containsKey("gameArg")) {
        return false;
      }
      // Compares the arguments with their own equals, so two distinct but equal
      // AgeLimitConfirmationArgument objects give equal actions.
      if (getGameArg() != null ? !getGameArg().equals(that.getGameArg())
          : that.getGameArg() != null) {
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
      // With an argument hash of 5: 31 * 1 + 5 = 36, then 36 * 31 = 1116 plus the action id.
      result = 31 * result + (getGameArg() != null ? getGameArg().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces ActionToGameAgeLimit(actionId=<id>){gameArg=<argument>} using the argument's
      // toString.
      return "ActionToGameAgeLimit(actionId=" + getActionId() + "){"
          + "gameArg=" + getGameArg()
          + "}";
    }
  }

  public static class ActionToGameDetail implements NavDirections {

    private final HashMap arguments = new HashMap();

    /**
     * Rejects null up front, so getGameDetailArg returns the value passed in.
     */
    private ActionToGameDetail(final GameDetailArgument gameDetailArg) {
      if (gameDetailArg == null) {
        throw new IllegalArgumentException(
            "Argument \"gameDetailArg\" is marked as non-null but was passed a null value.");
      }
      arguments.put("gameDetailArg", gameDetailArg);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so adding or removing its entries does not affect
      // the action.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("gameDetailArg")) {
        GameDetailArgument gameDetailArg = (GameDetailArgument) arguments.get("gameDetailArg");
        // Same choice as the age-limit action: parcelled when GameDetailArgument implements
        // Parcelable, otherwise serialized, otherwise an exception when the bundle is built.
        if (Parcelable.class.isAssignableFrom(GameDetailArgument.class) || gameDetailArg == null) {
          __outBundle.putParcelable("gameDetailArg", Parcelable.class.cast(gameDetailArg));
        } else if (Serializable.class.isAssignableFrom(GameDetailArgument.class)) {
          __outBundle.putSerializable("gameDetailArg", Serializable.class.cast(gameDetailArg));
        } else {
          throw new UnsupportedOperationException(
              GameDetailArgument.class.getName()
                  + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionToGameDetail;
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
      GameRedirectionDirections.ActionToGameDetail that = (GameRedirectionDirections.ActionToGameDetail) object;
      if (arguments.containsKey("gameDetailArg") != that.arguments.containsKey("gameDetailArg")) {
        return false;
      }
      // Null-safe equality on the argument, delegating to GameDetailArgument.equals.
      if (getGameDetailArg() != null ? !getGameDetailArg().equals(that.getGameDetailArg())
          : that.getGameDetailArg() != null) {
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
      // Mirrors equals: the argument hash is folded first and the action id second, each step
      // multiplying by 31.
      result = 31 * result + (getGameDetailArg() != null ? getGameDetailArg().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToGameDetail(actionId=" + getActionId() + "){"
          + "gameDetailArg=" + getGameDetailArg()
          + "}";
    }
  }

  public static class ActionToSplitScreen implements NavDirections {

    private final HashMap arguments = new HashMap();

    private ActionToSplitScreen(final int id) {
      // Stored boxed as an Integer; getId and getArguments unbox it back.
      this.arguments.put("id", id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Returns a new Bundle each time, containing only the int id.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("id")) {
        int id = (int) arguments.get("id");
        // Written with putInt under key id, so a receiver reading getInt("id") gets the same
        // number.
        __outBundle.putInt("id", id);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionToSplitScreen;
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
      GameRedirectionDirections.ActionToSplitScreen that = (GameRedirectionDirections.ActionToSplitScreen) object;
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      // Primitive comparison: actions with the same id are equal regardless of instance.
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
      // For id 3: 31 * 1 + 3 = 34, then 34 * 31 = 1054 plus the action id.
      result = 31 * result + getId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces ActionToSplitScreen(actionId=<id>){id=<n>}.
      return "ActionToSplitScreen(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
