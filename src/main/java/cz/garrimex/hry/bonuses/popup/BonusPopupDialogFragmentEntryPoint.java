/*
 * Injection hook the Hilt component exposes for BonusPopupDialogFragment.
 */
package cz.garrimex.hry.bonuses.popup;

public interface BonusPopupDialogFragmentEntryPoint {
    void injectFragment(BonusPopupDialogFragment manager);
}
