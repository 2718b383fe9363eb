package app.information;

import cz.garrimex.hry.information.InformationFragment;

public interface InformationFragmentInjector {
  /**
   * InformationBaseFragment casts its component to this type and injects the hub once.
   */
  void inject(InformationFragment informationFragment);
}
