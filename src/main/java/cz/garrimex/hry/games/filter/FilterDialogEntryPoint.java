/*
 * Declares the inject method BaseFilterDialogFragment calls on its component to fill a
 * FilterDialogFragment.
 */
package cz.garrimex.hry.games.filter;

public interface FilterDialogEntryPoint {

  void inject(FilterDialogFragment fragment);
}
