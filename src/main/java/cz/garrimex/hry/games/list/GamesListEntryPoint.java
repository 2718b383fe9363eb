/*
 * Declares the inject call BaseGamesListFragment makes on its component to fill a GamesFragment.
 */
package cz.garrimex.hry.games.list;

public interface GamesListEntryPoint {

  void inject(GamesFragment view);
}
