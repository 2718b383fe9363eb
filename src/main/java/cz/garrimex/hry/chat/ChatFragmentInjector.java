package cz.garrimex.hry.chat;

/** Hilt entry point for injecting ChatFragment. */
public interface ChatFragmentInjector {
  /**
   * Called once per fragment, from injectIfNeeded, which guards against repeats.
   */
  void injectChatFragment(ChatFragment chatFragment);
}
