/*
 * Reads the optional "chatFlow" navigation argument from a Bundle into a private map and exposes
 * it through getChatFlow, with equals, hashCode and toString based on that one entry. Instances
 * come only from fromBundle, since the constructor is private.
 */
package cz.garrimex.hry.chat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ChatFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChatFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ChatFragmentArgs fromBundle(Bundle bundle) {
    ChatFragmentArgs __result = new ChatFragmentArgs();
    // The class loader is set first so that a ChatFlow stored in the bundle can be unmarshalled
    // when bundle.get reads it.
    bundle.setClassLoader(ChatFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("chatFlow")) {
      // This test is on the ChatFlow class, not on the value, so it gives the same answer on every
      // call.
      if (Parcelable.class.isAssignableFrom(ChatFlow.class) || Serializable.class.isAssignableFrom(ChatFlow.class)) {
        ChatFlow chatFlow = (ChatFlow) bundle.get("chatFlow");
        __result.arguments.put("chatFlow", chatFlow);
      } else {
        throw new UnsupportedOperationException(ChatFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key still stores an entry, so getChatFlow returns null and the containsKey
      // comparison in equals always matches.
      __result.arguments.put("chatFlow", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ChatFlow getChatFlow() {
    return (ChatFlow) arguments.get("chatFlow");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChatFragmentArgs that = (ChatFragmentArgs) object;
    if (arguments.containsKey("chatFlow") != that.arguments.containsKey("chatFlow")) {
      return false;
    }
    if (getChatFlow() != null ? !getChatFlow().equals(that.getChatFlow()) : that.getChatFlow() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null chatFlow gives 31 * 1 + 0 = 31.
    result = 31 * result + (getChatFlow() != null ? getChatFlow().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChatFragmentArgs{"
        + "chatFlow=" + getChatFlow()
        + "}";
  }
}
