package cz.garrimex.hry.user.ui.pinchooser;

/** Interface for a {@link cz.garrimex.hry.user.ui.pinchooser.ChoosePinFragment} injector. */
public interface ChoosePinFragmentInjector {
  /**
   * Called from HiltChoosePinBaseFragment.inject(), which skips every call after the first.
   */
  void injectChoosePinFragment(ChoosePinFragment emi);
}
