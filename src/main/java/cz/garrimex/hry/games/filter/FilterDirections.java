package cz.garrimex.hry.games.filter;

import navigation.ActionOnlyNavDirections;
import navigation.NavDirections;

import app.base2.ResourceIds;

public class FilterDirections {

  /**
   * Builds a navigation action that carries only an id and no arguments.
   */
  public static NavDirections actionToGameFilter() {
    return new ActionOnlyNavDirections(ResourceIds.filterActionToGameFilter);
  }
}
