/*
 * Builds the NavDirections values that leave the login screen: one to chat with an optional
 * ChatFlow, one to password reset carrying email, password and phone number, and a session-based
 * redirection delegated to ActionDirections. Each direction keeps its arguments in a raw HashMap
 * keyed by argument name. getArguments copies that map into a Bundle, and equals and hashCode
 * compare the stored values together with the action id. ActionToPasswordReset rejects null for
 * each of its three strings in its constructor, so every instance it builds holds all three keys.
 */
package cz.garrimex.hry.user.ui.login;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import app.base2.ActionDirections;
import cz.garrimex.hry.R;

import cz.garrimex.hry.chat.ChatFlow;
import cz.garrimex.hry.user.ui.registration.PlayerSession;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentDirections {

  public static ActionToChat actionToChat() {
    return new ActionToChat();
  }

  /**
   * Passes the three strings straight to the constructor, which throws on any null.
   */
  public static ActionToPasswordReset actionToPasswordReset(
      final String email, final String password, final String phoneNumber) {
    return new ActionToPasswordReset(email, password, phoneNumber);
  }

  /**
   * Forwards to ActionDirections.toRegistrationRedirection with the given PlayerSession unchanged.
   */
  public static ActionDirections.ActionToRegistrationRedirection actionFromSession(final PlayerSession playerSession) {
    return ActionDirections.toRegistrationRedirection(playerSession);
  }

  public static class ActionToChat implements NavDirections {

    /**
     * Starts empty; equals treats a missing chatFlow key differently from one mapped to null.
     */
    private final HashMap arguments = new HashMap();

    private ActionToChat() {
    }

    /**
     * Returns null when no chatFlow entry exists, the same as an entry mapped to null.
     */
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
        // A null ChatFlow takes this branch, so a null value is stored as a parcelable.
        if (Parcelable.class.isAssignableFrom(ChatFlow.class) || chatFlow == null) {
          __outBundle.putParcelable("chatFlow", (Parcelable) Parcelable.class.cast(chatFlow));
        } else if (Serializable.class.isAssignableFrom(ChatFlow.class)) {
          __outBundle.putSerializable("chatFlow", (Serializable) Serializable.class.cast(chatFlow));
        } else {
          throw new UnsupportedOperationException(ChatFlow.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // A missing chatFlow still puts the key in the Bundle, with a null value.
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
      // Two chat actions match when both lack chatFlow or both hold equal values, and their action
      // ids agree.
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
      // Example: a null ChatFlow gives 31 * 1 + 0 = 31 before the action id is folded in.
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

  public static class ActionToPasswordReset implements NavDirections {

    /**
     * Holds email, password and phoneNumber as String values once the constructor finishes.
     */
    private final HashMap arguments = new HashMap();

    private ActionToPasswordReset(
        final String email, final String password, final String phoneNumber) {
      // Checks run in the order email, password, phoneNumber; the first null throws
      // IllegalArgumentException so the object is never built, while empty strings pass.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      arguments.put("email", email);
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      arguments.put("password", password);
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
      }
      arguments.put("phoneNumber", phoneNumber);
    }

    public String getEmail() {
      return (String) arguments.get("email");
    }

    public String getPassword() {
      return (String) arguments.get("password");
    }

    public String getPhoneNumber() {
      return (String) arguments.get("phoneNumber");
    }

    @Override
    public int getActionId() {
      return R.id.actionToPasswordReset;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The containsKey guards always pass for instances from the constructor, so all three
      // strings reach the Bundle under the same names.
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __outBundle.putString("email", email);
      }
      if (arguments.containsKey("password")) {
        String password = (String) arguments.get("password");
        __outBundle.putString("password", password);
      }
      if (arguments.containsKey("phoneNumber")) {
        String phoneNumber = (String) arguments.get("phoneNumber");
        __outBundle.putString("phoneNumber", phoneNumber);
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
      ActionToPasswordReset that = (ActionToPasswordReset) object;
      // Each field is compared first by key presence, then by String.equals; the first mismatch
      // returns false.
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (arguments.containsKey("password") != that.arguments.containsKey("password")) {
        return false;
      }
      if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
        return false;
      }
      if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
        return false;
      }
      if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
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
      // Example: email "a", password "b" and phoneNumber "c" hash to 97, 98 and 99, so result runs
      // 128, 4066, 126145, then 31 * 126145 + action id; int overflow wraps silently.
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToPasswordReset(actionId=" + getActionId() + "){"
          + "email=" + getEmail()
          + ", password=" + getPassword()
          + ", phoneNumber=" + getPhoneNumber()
          + "}";
    }
  }
}
