package cz.garrimex.hry.games.filter;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import cz.garrimex.hry.R;

public class FilterDirections {

  /**
   * Builds a navigation action that carries only an id and no arguments: the filter dialog's
   * search button.
   */
  public static NavDirections actionNavigationFilterDialogToNavigationSearch() {
    return new ActionOnlyNavDirections(R.id.filterActionToGameSearch);
  }
}
