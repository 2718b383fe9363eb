/*
 * Contract that HiltMoreAppsFragmentBase casts its component to, calling injectFragment at most
 * once per fragment.
 */
package moreapps;

import cz.garrimex.hry.moreapps.MoreAppsFragment;

public interface MoreAppsInjector {
  void injectFragment(MoreAppsFragment moreAppsFragment);
}
