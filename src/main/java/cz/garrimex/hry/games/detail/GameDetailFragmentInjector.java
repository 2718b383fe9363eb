/*
 * The component Hilt generates is cast to this to inject GameDetailFragment.
 */
package cz.garrimex.hry.games.detail;

public interface GameDetailFragmentInjector {
    void inject(GameDetailFragment gameDetailFragment);
}
