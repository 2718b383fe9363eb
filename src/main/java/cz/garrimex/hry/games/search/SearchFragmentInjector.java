package cz.garrimex.hry.games.search;

public interface SearchFragmentInjector {

  /**
   * SearchFragmentBase casts its component to this type and injects the fragment once.
   */
  void injectSearchFragment(SearchFragment searchFragment);
}
