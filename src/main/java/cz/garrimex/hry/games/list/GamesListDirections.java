/*
 * Offers static factories for the games list's navigation actions. Each is an
 * ActionOnlyNavDirections carrying one R.id action and an empty argument bundle.
 */
package cz.garrimex.hry.games.list;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import cz.garrimex.hry.R;

public class GamesListDirections {

  /**
   * Every factory returns a new instance; ActionOnlyNavDirections compares by action id, so two
   * calls yield equal objects.
   */
  public static NavDirections actionToGameList() {
    return new ActionOnlyNavDirections(R.id.gamesActionToGameList);
  }

  public static NavDirections actionToGameFilter() {
    return new ActionOnlyNavDirections(R.id.gamesActionToGameFilter);
  }

  public static NavDirections actionToGameSearch() {
    return new ActionOnlyNavDirections(R.id.gamesActionToGameSearch);
  }

  public static NavDirections actionToGameDetail() {
    return new ActionOnlyNavDirections(R.id.gamesActionToGameDetail);
  }

  public static NavDirections actionNavigationGamesToNavigationGpdrDialog() {
    return new ActionOnlyNavDirections(R.id.gamesActionToGdprDialog);
  }

  public static NavDirections actionToJackpots() {
    return new ActionOnlyNavDirections(R.id.gamesActionToJackpots);
  }

  public static NavDirections actionToCalverio() {
    return new ActionOnlyNavDirections(R.id.gamesActionToCalverio);
  }
}
