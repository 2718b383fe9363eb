/*
 * Builds a NavDirections value for leaving the reset password screen toward R.id.actionToChat,
 * carrying an optional ChatFlow argument. actionToChat returns an ActionToChat whose argument map
 * starts empty. getArguments turns that map into a Bundle, while equals, hashCode and toString
 * compare and print the ChatFlow together with the action id.
 */
package cz.garrimex.hry.user.passwordreset;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import cz.garrimex.hry.R;

import cz.garrimex.hry.chat.ChatFlow;

import java.io.Serializable;
import java.util.HashMap;

public class ResetPasswordFragmentDirections {

  public static ActionToChat actionToChat() {
    return new ActionToChat();
  }

  public static class ActionToChat implements NavDirections {

    /**
     * Raw map from argument name to value; in equals a missing key differs from a key mapped to
     * null.
     */
    private final HashMap arguments = new HashMap();

    private ActionToChat() {
    }

    public ChatFlow getChatFlow() {
      return (ChatFlow) arguments.get("chatFlow");
    }

    @Override
    public int getActionId() {
      return R.id.actionToChat;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("chatFlow")) {
        ChatFlow chatFlow = (ChatFlow) arguments.get("chatFlow");
        // A null ChatFlow always takes the Parcelable branch, storing a null parcelable under
        // chatFlow.
        if (Parcelable.class.isAssignableFrom(ChatFlow.class) || chatFlow == null) {
          __outBundle.putParcelable("chatFlow", (Parcelable) Parcelable.class.cast(chatFlow));
        } else if (Serializable.class.isAssignableFrom(ChatFlow.class)) {
          __outBundle.putSerializable("chatFlow", (Serializable) Serializable.class.cast(chatFlow));
        } else {
          throw new UnsupportedOperationException(ChatFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no chatFlow entry the Bundle still gets the key, holding null.
        __outBundle.putSerializable("chatFlow", null);
      }
      return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToChat that = (ActionToChat) object;
      if (arguments.containsKey("chatFlow") != that.arguments.containsKey("chatFlow")) {
        return false;
      }
      if (getChatFlow() != null ? !getChatFlow().equals(that.getChatFlow()) : that.getChatFlow() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with a null ChatFlow, result is 31 * 1 + 0 = 31, then 31 * 31 + actionId.
      result = 31 * result + (getChatFlow() != null ? getChatFlow().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToChat(actionId=" + getActionId() + "){"
          + "chatFlow=" + getChatFlow()
          + "}";
    }
  }
}
