/*
 * Static factories that wrap each of the hub's action ids from R in an ActionOnlyNavDirections.
 */
package app.information;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import cz.garrimex.hry.R;

/**
 * The information hub's actions; none takes arguments.
 */
public class InformationFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private InformationFragmentDirections() {
  }

  public static NavDirections actionToContactSupport() {
    return new ActionOnlyNavDirections(R.id.actionToContactSupport);
  }

  public static NavDirections actionToReports() {
    return new ActionOnlyNavDirections(R.id.actionToReports);
  }

  public static NavDirections actionToAboutApp() {
    return new ActionOnlyNavDirections(R.id.actionToAboutApp);
  }
}
