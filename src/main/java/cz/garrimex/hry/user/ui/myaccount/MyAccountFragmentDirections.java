/*
 * Builds the two navigation actions that leave the my-account screen: the toWeb action, which
 * carries one UrlWithHeaders, and a back action with no arguments. ActionToWeb checks its argument
 * non-null when built, keeps it in a map by name, and turns it into a Bundle only when
 * getArguments is called; equality and hashing use that argument and the action id.
 */
package cz.garrimex.hry.user.ui.myaccount;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import cz.garrimex.hry.R;

import cz.garrimex.hry.web.data.UrlWithHeaders;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Factories for actions leaving this screen. Each action gives its id from getActionId() and its
 * arguments from getArguments().
 */
public class MyAccountFragmentDirections {
    public static ActionToWeb actionToWeb(UrlWithHeaders webArguments) {
        return new ActionToWeb(webArguments);
    }

    /**
     * Carries only the action id, so the navigator receives an empty argument bundle.
     */
    public static NavDirections actionToBack() {
        return new ActionOnlyNavDirections(R.id.action_toBack);
    }

    public static class ActionToWeb implements NavDirections {
        /**
         * Keyed by argument name; after a successful constructor it holds exactly the key
         * webArguments with a non-null value.
         */
        private final HashMap arguments;

        /**
         * Private, so instances come only from actionToWeb; a null argument throws
         * IllegalArgumentException and no object is made.
         */
        private ActionToWeb(UrlWithHeaders webArguments) {
            this.arguments = new HashMap();
            if (webArguments != null) {
                this.arguments.put("webArguments", webArguments);
                return;
            }
            throw new IllegalArgumentException("Argument \"webArguments\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.action_toWeb;
        }

        public UrlWithHeaders getWebArguments() {
            return (UrlWithHeaders) this.arguments.get("webArguments");
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("webArguments")) {
                UrlWithHeaders webArguments = (UrlWithHeaders) this.arguments.get("webArguments");
                // Picks the Bundle method by type: a Parcelable type, or a null value, uses
                // putParcelable; otherwise a Serializable type uses putSerializable; any other
                // type throws UnsupportedOperationException here, when the bundle is built, not at
                // construction.
                if (Parcelable.class.isAssignableFrom(UrlWithHeaders.class) || webArguments == null) {
                    __result.putParcelable("webArguments", (Parcelable) Parcelable.class.cast(webArguments));
                } else if (Serializable.class.isAssignableFrom(UrlWithHeaders.class)) {
                    __result.putSerializable("webArguments", (Serializable) Serializable.class.cast(webArguments));
                } else {
                    throw new UnsupportedOperationException(UrlWithHeaders.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToWeb that = (ActionToWeb) object;
            // Key presence is compared first, then the values with null matching only null, then
            // the action id.
            if (this.arguments.containsKey("webArguments") != that.arguments.containsKey("webArguments")) {
                return false;
            }
            if (getWebArguments() != null) {
                if (!getWebArguments().equals(that.getWebArguments())) {
                    return false;
                }
            } else if (that.getWebArguments() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: with webArguments hash 3 this is (3 + 31) * 31 + getActionId() = 1054 + getActionId().
            return (((getWebArguments() != null ? getWebArguments().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionToWeb(actionId=" + getActionId() + "){webArguments=" + getWebArguments() + "}";
        }
    }
}
