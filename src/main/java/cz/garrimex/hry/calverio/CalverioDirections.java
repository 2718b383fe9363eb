/*
 * Builds the navigation action to the PDF reader. toPdfReader wraps a non-null url in
 * ActionToPdfReader, which reports the action id and packs the url into a Bundle under the key
 * "url". Equality and hashing combine the url with the action id.
 */
package cz.garrimex.hry.calverio;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import cz.garrimex.hry.R;

import java.util.HashMap;

public class CalverioDirections {
    public static ActionToPdfReader toPdfReader(String url) {
        return new ActionToPdfReader(url);
    }

    public static class ActionToPdfReader implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToPdfReader(String url) {
            // Null fails at construction, so getUrl never returns null for an instance built here.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
        }

        @SuppressWarnings("unchecked")
        public String getUrl() {
            return (String) arguments.get("url");
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The constructor always stores the url, so this branch always runs and the bundle
            // always carries it.
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                __outBundle.putString("url", url);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionToPdfReader;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToPdfReader that = (ActionToPdfReader) object;
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            // Urls are compared by content with equals rather than by reference, and two null urls
            // count as equal.
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
            // For a url hash h and action id a, the result is 31 * (31 * 1 + h) + a = 961 + 31h +
            // a.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // For example, this produces ActionToPdfReader(actionId=<id>){url=<url>}.
            return "ActionToPdfReader(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + "}";
        }
    }
}
