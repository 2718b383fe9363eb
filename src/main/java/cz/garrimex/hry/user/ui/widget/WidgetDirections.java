/*
 * Builds navigation actions from the widget screen. One is a redirect carrying widget, playerId
 * and sessionToken, one is a deposit redirection carrying playerId and sessionToken, and one is an
 * argument-free action to the restricted user dialog. Each argument-carrying action stores its
 * values in a map, returns a fixed resource id from getActionId and copies the map into a new
 * Bundle in getArguments. equals and hashCode cover both the arguments and the action id. The
 * deposit bundle uses the same keys that DepositRedirectionDialogArgs.fromBundle requires.
 */
package cz.garrimex.hry.user.ui.widget;

import android.os.Bundle;

import cz.garrimex.hry.R;

import java.util.HashMap;

public class WidgetDirections {

    /**
     * Throws IllegalArgumentException when widget is null; playerId and sessionToken may be null.
     */
    public static RedirectToWidget redirectToWidget(String widget, String playerId, String sessionToken) {
        return new RedirectToWidget(widget, playerId, sessionToken);
    }

    /**
     * No null checks here, so either value may be null and still counts as a present key.
     */
    public static ActionToDepositRedirection actionToDepositRedirection(String playerId, String sessionToken) {
        return new ActionToDepositRedirection(playerId, sessionToken);
    }

    /**
     * Carries only the action id, so its argument bundle is empty.
     */
    public static androidx.navigation.NavDirections actionToRestrictionDialog() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.actionToRestrictedUserDialog);
    }

    public static class ActionToDepositRedirection implements androidx.navigation.NavDirections {
        /**
         * Always holds both keys from the constructor onward, even when a value is null.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come from WidgetDirections.actionToDepositRedirection.
         */
        private ActionToDepositRedirection(String playerId, String sessionToken) {
            this.arguments.put("playerId", playerId);
            this.arguments.put("sessionToken", sessionToken);
        }

        public String getPlayerId() {
            return (String)this.arguments.get("playerId");
        }

        public String getSessionToken() {
            return (String)this.arguments.get("sessionToken");
        }

        @Override
        public int getActionId() {
            return R.id.actionToDepositRedirection;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true given the constructor, so both keys land in the bundle. A null value
            // becomes a null string entry, which fromBundle still accepts because it checks only
            // containsKey.
            if (this.arguments.containsKey("playerId")) {
                __result.putString("playerId", (String)this.arguments.get("playerId"));
            }

            if (this.arguments.containsKey("sessionToken")) {
                __result.putString("sessionToken", (String)this.arguments.get("sessionToken"));
            }

            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                WidgetDirections.ActionToDepositRedirection that = (WidgetDirections.ActionToDepositRedirection)object;
                // Compares key presence, then each value, with null equal only to null, then the
                // action id, and returns false at the first difference.
                if (this.arguments.containsKey("playerId") != that.arguments.containsKey("playerId")) {
                    return false;
                } else if (this.getPlayerId() != null ? this.getPlayerId().equals(that.getPlayerId()) : that.getPlayerId() == null) {
                    if (this.arguments.containsKey("sessionToken") != that.arguments.containsKey("sessionToken")) {
                        return false;
                    } else if (this.getSessionToken() != null ? this.getSessionToken().equals(that.getSessionToken()) : that.getSessionToken() == null) {
                        return this.getActionId() == that.getActionId();
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getPlayerId() != null ? this.getPlayerId().hashCode() : 0);
            result = 31 * result + (this.getSessionToken() != null ? this.getSessionToken().hashCode() : 0);
            // Example with both values null: 1 becomes 31, then 961, then 29791 plus the action
            // id; int arithmetic wraps silently for large values.
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Example with null values: ActionToDepositRedirection(actionId=N){playerId=null,
            // sessionToken=null}, where N is the resource id.
            return "ActionToDepositRedirection(actionId=" + this.getActionId() + "){playerId=" + this.getPlayerId() + ", sessionToken=" + this.getSessionToken() + "}";
        }
    }

    public static class RedirectToWidget implements androidx.navigation.NavDirections {
        /**
         * Holds all three keys once constructed, and widget is never null.
         */
        private final HashMap arguments = new HashMap();

        private RedirectToWidget(String widget, String playerId, String sessionToken) {
            // The null check runs before any put, so a rejected call never builds a partial
            // object.
            if (widget == null) {
                throw new IllegalArgumentException("Argument \"widget\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("widget", widget);
                this.arguments.put("playerId", playerId);
                this.arguments.put("sessionToken", sessionToken);
            }
        }

        public String getWidget() {
            return (String)this.arguments.get("widget");
        }

        public String getPlayerId() {
            return (String)this.arguments.get("playerId");
        }

        public String getSessionToken() {
            return (String)this.arguments.get("sessionToken");
        }

        @Override
        public int getActionId() {
            return R.id.redirectToWidget;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // widget is always present and non-null here, while playerId and sessionToken may be
            // written as null.
            if (this.arguments.containsKey("widget")) {
                __result.putString("widget", (String)this.arguments.get("widget"));
            }

            if (this.arguments.containsKey("playerId")) {
                __result.putString("playerId", (String)this.arguments.get("playerId"));
            }

            if (this.arguments.containsKey("sessionToken")) {
                __result.putString("sessionToken", (String)this.arguments.get("sessionToken"));
            }

            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                WidgetDirections.RedirectToWidget that = (WidgetDirections.RedirectToWidget)object;
                // Checks widget, then playerId, then sessionToken, then the action id, and stops
                // at the first mismatch.
                if (this.arguments.containsKey("widget") != that.arguments.containsKey("widget")) {
                    return false;
                } else if (this.getWidget() != null ? this.getWidget().equals(that.getWidget()) : that.getWidget() == null) {
                    if (this.arguments.containsKey("playerId") != that.arguments.containsKey("playerId")) {
                        return false;
                    } else if (this.getPlayerId() != null ? this.getPlayerId().equals(that.getPlayerId()) : that.getPlayerId() == null) {
                        if (this.arguments.containsKey("sessionToken") != that.arguments.containsKey("sessionToken")) {
                            return false;
                        } else if (this.getSessionToken() != null ? this.getSessionToken().equals(that.getSessionToken()) : that.getSessionToken() == null) {
                            return this.getActionId() == that.getActionId();
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: widget "a" (hash 97) with null playerId and sessionToken gives 31 + 97 =
            // 128, then 3968, then 123008, then 3813248 plus the action id.
            result = 31 * result + (this.getWidget() != null ? this.getWidget().hashCode() : 0);
            result = 31 * result + (this.getPlayerId() != null ? this.getPlayerId().hashCode() : 0);
            result = 31 * result + (this.getSessionToken() != null ? this.getSessionToken().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "RedirectToWidget(actionId=" + this.getActionId() + "){widget=" + this.getWidget() + ", playerId=" + this.getPlayerId() + ", sessionToken=" + this.getSessionToken() + "}";
        }
    }
}
