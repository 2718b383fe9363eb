/*
 * Builds navigation directions to the update dialog. The static factory wraps an UpdateAndPayload
 * in an ActionToUpdateDialog, which keeps it in a map under the key "updateAndPayload" and names
 * R.id.actionToUpdateDialog as its action. getArguments copies that value into a Bundle under the
 * same key, and equals, hashCode and toString are each built from the value and the action id.
 */
package app.base2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import cz.garrimex.hry.R;
import cz.garrimex.hry.splash.UpdateAndPayload;

import java.io.Serializable;
import java.util.HashMap;

public class UpdateDialogDirections {

    public static ActionToUpdateDialog actionToUpdateDialog(
            UpdateAndPayload updateAndPayload) {
        return new ActionToUpdateDialog(updateAndPayload);
    }

    public static class ActionToUpdateDialog implements NavDirections {
        /**
         * Raw map that is read and written only by key string; a mismatched key makes the value
         * look absent, returning null, rather than failing.
         */
        private final HashMap arguments = new HashMap();

        private ActionToUpdateDialog(UpdateAndPayload updateAndPayload) {
            // Null is rejected here, so an instance made by the factory always holds a non-null
            // payload under the key.
            if (updateAndPayload == null) {
                throw new IllegalArgumentException("Argument \"updateAndPayload\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("updateAndPayload", updateAndPayload);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("updateAndPayload")) {
                UpdateAndPayload updateAndPayload = (UpdateAndPayload) arguments.get("updateAndPayload");
                // The checks look at the declared class, not the instance, so the same branch is
                // taken on every call; a null value is also sent to putParcelable, since
                // Class.cast permits null.
                if (Parcelable.class.isAssignableFrom(UpdateAndPayload.class) || updateAndPayload == null) {
                    result.putParcelable("updateAndPayload", (Parcelable) Parcelable.class.cast(updateAndPayload));
                } else if (Serializable.class.isAssignableFrom(UpdateAndPayload.class)) {
                    result.putSerializable("updateAndPayload", (Serializable) Serializable.class.cast(updateAndPayload));
                } else {
                    // If the type is neither Parcelable nor Serializable, every call throws
                    // instead of returning a Bundle without the argument.
                    throw new UnsupportedOperationException(UpdateAndPayload.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return result;
        }

        public UpdateAndPayload getUpdateAndPayload() {
            return (UpdateAndPayload) this.arguments.get("updateAndPayload");
        }

        @Override
        public int getActionId() {
            return R.id.actionToUpdateDialog;
        }

        /**
         * Two instances are equal only if they have the same concrete class, the same key
         * presence, payloads that are equal by their own equals or both null, and the same action
         * id; the id test always passes here because the id is a fixed resource value.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionToUpdateDialog that = (ActionToUpdateDialog) object;
                if (this.arguments.containsKey("updateAndPayload") != that.arguments.containsKey("updateAndPayload")) {
                    return false;
                } else {
                    if (this.getUpdateAndPayload() != null) {
                        if (!this.getUpdateAndPayload().equals(that.getUpdateAndPayload())) {
                            return false;
                        }
                    } else if (that.getUpdateAndPayload() != null) {
                        return false;
                    }

                    if (this.getActionId() == that.getActionId()) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a payload hash of 5 and an action id of 9, the result is 31 × (31 × 1 + 5) + 9
            // = 1125; a null payload adds 0, which keeps this consistent with equals.
            result = 31 * result + (this.getUpdateAndPayload() != null ? this.getUpdateAndPayload().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The text embeds the payload's own toString, or "null" when there is none.
            return "ActionToUpdateDialog(actionId=" + this.getActionId() + "){" + "updateAndPayload=" + this.getUpdateAndPayload() + "}";
        }
    }
}
