/*
 * Declares the inject call BaseGameRedirectionDialogFragment makes on its component for a
 * GameRedirectionDialogFragment.
 */
package cz.garrimex.hry.games.redirection;

public interface GameRedirectionEntryPoint {

  void inject(GameRedirectionDialogFragment fragment);
}
