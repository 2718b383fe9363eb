/*
 * Sets a MyAccountFragment's tracker field to the given Tracker, replacing any earlier value.
 */
package cz.garrimex.hry.user.ui.myaccount;

import tracking.Tracker;

public final class MyAccountFragmentMembersInjector {
    public static void injectDependency(MyAccountFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }
}
