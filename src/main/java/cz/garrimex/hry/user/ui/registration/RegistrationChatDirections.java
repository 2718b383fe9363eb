/*
 * Builds the navigation action from registration to the chat screen, carrying one ChatFlow.
 * actionToChat and its constructor take the value as given, with no null check. getArguments
 * copies the stored value into a fresh Bundle under "chatFlow", choosing putParcelable or
 * putSerializable from what ChatFlow implements. A null value goes through putParcelable. equals
 * and hashCode cover the value and the action id.
 */
package cz.garrimex.hry.user.ui.registration;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import cz.garrimex.hry.chat.ChatFlow;

import java.io.Serializable;
import java.util.HashMap;

import cz.garrimex.hry.R;

public class RegistrationChatDirections {
  @NonNull
  public static ActionRegistrationToChat actionToChat(ChatFlow chatFlow) {
    return new ActionRegistrationToChat(chatFlow);
  }

  public static class ActionRegistrationToChat implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRegistrationToChat(ChatFlow chatFlow) {
      // The key is always put, even when the value is null, so containsKey("chatFlow") is true in
      // every instance.
      this.arguments.put("chatFlow", chatFlow);
    }

    @Override
    public int getActionId() {
      return R.id.actionToChat;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("chatFlow")) {
        ChatFlow chatFlow = (ChatFlow) arguments.get("chatFlow");
        // The class check comes first, and a null value also takes this branch, so putParcelable
        // may receive null.
        if (Parcelable.class.isAssignableFrom(ChatFlow.class) || chatFlow == null) {
          __result.putParcelable("chatFlow", (Parcelable) Parcelable.class.cast(chatFlow));
        } else if (Serializable.class.isAssignableFrom(ChatFlow.class)) {
          __result.putSerializable("chatFlow", (Serializable) Serializable.class.cast(chatFlow));
        } else {
          throw new UnsupportedOperationException(ChatFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public ChatFlow getChatFlow() {
      return (ChatFlow) arguments.get("chatFlow");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRegistrationToChat that = (ActionRegistrationToChat) object;
      if (arguments.containsKey("chatFlow") != that.arguments.containsKey("chatFlow")) {
        return false;
      }
      // Two actions whose chat flows are both null compare equal here.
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
      // A null chatFlow contributes 0, giving 31 * 31 + getActionId() = 961 + getActionId().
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
