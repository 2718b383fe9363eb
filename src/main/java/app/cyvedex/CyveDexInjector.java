/*
 * Declares the call that the fragment's component is cast to for injection.
 */
package app.cyvedex;

import cz.garrimex.hry.info.hard.CyveDexFragment;

public interface CyveDexInjector {
  void injectCyveDex(CyveDexFragment unsafeCastFragment);
}
