/*
 * Injection hook the Hilt component exposes for BonusDetailFragment.
 */
package cz.garrimex.hry.bonuses.detail;

public interface BonusDetailFragmentEntryPoint {
    void injectFragment(BonusDetailFragment manager);
}
