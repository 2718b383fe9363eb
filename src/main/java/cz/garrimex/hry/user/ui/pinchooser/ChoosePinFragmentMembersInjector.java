package cz.garrimex.hry.user.ui.pinchooser;

import tracking.Tracker;

/** Injector for {@link cz.garrimex.hry.user.ui.pinchooser.ChoosePinFragment}. */
public final class ChoosePinFragmentMembersInjector {
  /** Knows how to inject members of {@link cz.garrimex.hry.user.ui.pinchooser.ChoosePinFragment}. */
  public static void injectDependency(ChoosePinFragment instance, Tracker tracker) {
    // Overwrites the field on every call. A null tracker is stored as given.
    instance.tracker = tracker;
  }
}
