package cz.garrimex.hry.games.list;

import navigation.ActionOnlyNavDirections;
import navigation.NavDirections;

import app.base2.ResourceIds;

/**
 * Navigation actions from the games list that take no arguments. Each call returns a new object.
 */
public class GamesListDirections {

  public static NavDirections actionToGameList() {
    return new ActionOnlyNavDirections(ResourceIds.gamesActionToGameList);
  }

  /**
   * This uses a different action id from FilterDirections.actionToGameFilter, so the two are not
   * interchangeable.
   */
  public static NavDirections actionToGameFilter() {
    return new ActionOnlyNavDirections(ResourceIds.gamesActionToGameFilter);
  }

  public static NavDirections actionToGameSearch() {
    return new ActionOnlyNavDirections(ResourceIds.gamesActionToGameSearch);
  }

  public static NavDirections actionToGameDetail() {
    return new ActionOnlyNavDirections(ResourceIds.gamesActionToGameDetail);
  }
}
