/*
 * Static setters, one per field, assign collaborators to a SimpleLoginFragment:
 * biometryDialogComposer, priveVikProxy and tracker. Each overwrites the current value without
 * checks, and null is stored as given.
 */
package cz.garrimex.hry.user.ui.simplelogin;

import app.mapper.BiometricPrompter;
import privevik.PriveVikProxy;
import tracking.Tracker;

public final class SimpleLoginFragmentInjection {

    public static void setBiometryDialogComposer(SimpleLoginFragment fragment, BiometricPrompter dc) {
        fragment.biometryDialogComposer = dc;
    }

    public static void setPriveVikProxy(SimpleLoginFragment fragment, PriveVikProxy pap) {
        fragment.priveVikProxy = pap;
    }

    public static void setTracker(SimpleLoginFragment fragment, Tracker av) {
        fragment.tracker = av;
    }
}
