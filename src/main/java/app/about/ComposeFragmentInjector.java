package app.about;

public interface ComposeFragmentInjector {
  /**
   * ComposeFragment casts its component to this type and injects each of its screens once.
   */
  void inject(ComposeFragment composeFragment);
}
