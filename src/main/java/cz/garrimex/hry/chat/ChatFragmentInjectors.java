/*
 * Writes a supplied Tracker into a ChatFragment's tracker field; that assignment is its only work.
 */
package cz.garrimex.hry.chat;

import tracking.Tracker;

/** Injection entry points for cz.garrimex.hry.chat.ChatFragment. */
public final class ChatFragmentInjectors {
  public static void injectFactory(ChatFragment chatFragment, Tracker _tracker) {
    chatFragment.tracker = _tracker;
  }
}
