/*
 * Assigns the injected tracker to BonusPopupDialogFragment through setFactory.
 */
package cz.garrimex.hry.bonuses.popup;

import tracking.Tracker;

public final class BonusPopupDialogFragmentInjector {

    public static void setFactory(BonusPopupDialogFragment fragment, Tracker tracker) {
        fragment.tracker = tracker;
    }
}
