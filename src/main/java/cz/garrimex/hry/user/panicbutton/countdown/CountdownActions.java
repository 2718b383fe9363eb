/*
 * Builds the navigation directions used to leave the countdown screen. There are two of them: a
 * bare action to permanent exclusion, and ToLongExclusionAction, which carries a
 * LongExclusionPayload. ToLongExclusionAction rejects a null payload in its private constructor
 * and keeps the payload in a private map. It turns that map into a Bundle only when getArguments
 * is called. Its equals, hashCode and toString all read the payload through its getter and pair it
 * with the fixed action id.
 */
package cz.garrimex.hry.user.panicbutton.countdown;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import cz.garrimex.hry.R;

import cz.garrimex.hry.user.panicbutton.longexclusion.LongExclusionPayload;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions leaving the countdown screen. Every action id comes from the app's R, and this class
 * owns no other state.
 */
public class CountdownActions {

    /**
     * Returns an ActionOnlyNavDirections, which holds only the action id and hands out an empty
     * argument Bundle, so no payload travels on this route.
     */
    public static NavDirections actionToPermanentExclusion() {
        return new ActionOnlyNavDirections(R.id.actionToPermanentExclusion);
    }

    /**
     * This is the only way to build a ToLongExclusionAction, because its constructor is private; a
     * null payload throws IllegalArgumentException here, before any navigation starts.
     */
    public static ToLongExclusionAction actionToLongExclusion(LongExclusionPayload longExclusionPayload) {
        return new ToLongExclusionAction(longExclusionPayload);
    }

    public static class ToLongExclusionAction implements NavDirections {
        /**
         * Raw map keyed by argument name. After construction it holds exactly one entry, and the
         * getter, equals and hashCode all read through it.
         */
        private final HashMap arguments = new HashMap();

        private ToLongExclusionAction(LongExclusionPayload longExclusionPayload) {
            if (longExclusionPayload == null) {
                throw new IllegalArgumentException("Argument \"longExclusionPayload\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("longExclusionPayload", longExclusionPayload);
            }
        }

        @Override
        public Bundle getArguments() {
            // Each call builds a new Bundle from the stored entry, so a caller that changes the
            // returned Bundle does not touch this action's map.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("longExclusionPayload")) {
                LongExclusionPayload longExclusionPayload = (LongExclusionPayload) this.arguments.get("longExclusionPayload");
                // The choice between putParcelable and putSerializable is made on the declared
                // class, not on the runtime object, so every call takes the same branch.
                Class<?> parcelableInterface = LongExclusionPayload.class;

                // Parcelable types and null go in as Parcelable, any other type must be Serializable
                if (Parcelable.class.isAssignableFrom(parcelableInterface) || longExclusionPayload == null) {
                    __outBundle.putParcelable("longExclusionPayload", (Parcelable) Parcelable.class.cast(longExclusionPayload));

                } else if (Serializable.class.isAssignableFrom(parcelableInterface)) {
                    __outBundle.putSerializable("longExclusionPayload", (Serializable) Serializable.class.cast(longExclusionPayload));

                } else throw new UnsupportedOperationException(LongExclusionPayload.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return __outBundle;
        }

        public LongExclusionPayload getLongExclusionPayload() {
            return (LongExclusionPayload) this.arguments.get("longExclusionPayload");
        }

        @Override
        public int getActionId() {
            return R.id.actionToLongExclusion;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            // Both objects must be of this exact nested class, so an equal payload inside
            // LongExclusionActions.ToLongExclusionAction still compares unequal.
            if (object != null && this.getClass() == object.getClass()) {
                CountdownActions.ToLongExclusionAction that = (CountdownActions.ToLongExclusionAction) object;
                if (this.arguments.containsKey("longExclusionPayload") != that.arguments.containsKey("longExclusionPayload")) {
                    return false;
                } else {
                    if (this.getLongExclusionPayload() != null) {
                        if (!this.getLongExclusionPayload().equals(that.getLongExclusionPayload())) {
                            return false;
                        }
                    } else if (that.getLongExclusionPayload() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a payload hashing to 7 and an action id of 100, this gives 31*(31*1+7)+100 =
            // 1278; larger values simply wrap, as int arithmetic does.
            result = 31 * result + (getLongExclusionPayload() != null ? getLongExclusionPayload().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The payload part is whatever the payload's own toString returns.
            return "ActionToLongExclusion(actionId=" + this.getActionId() + "){longExclusionPayload=" + this.getLongExclusionPayload() + "}";
        }
    }
}
