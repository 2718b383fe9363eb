/*
 * Builds navigation directions for a set of screens and dialogs. Each static factory returns
 * either an ActionOnlyNavDirections that carries only an action id from R.id, or an instance of a
 * nested class when the destination needs arguments. Every nested class keeps its arguments in a
 * private HashMap that only its private constructor fills. It turns them into a Bundle only when
 * getArguments is called, so a type that is neither Parcelable nor Serializable fails there, not
 * at construction. Typed getters read from the same map, and equals, hashCode and toString all go
 * through those getters.
 */
package app.base2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import cz.garrimex.apilogs.api.model.Reason;
import cz.garrimex.hry.info.response.CyveDexMessage;
import cz.garrimex.hry.info.response.SoftInfoMessage;
import cz.garrimex.hry.R;
import cz.garrimex.hry.splash.UpdateAndPayload;
import cz.garrimex.hry.user.ui.registration.PlayerSession;

import cz.garrimex.hry.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds no state of its own: every member is either a static factory or a static nested direction
 * class, so callers use it without an instance.
 */
public class ActionDirections {
    /**
     * A null reason is rejected inside the nested constructor with IllegalArgumentException, so
     * the failure shows up where the direction is built rather than later, when the destination
     * reads its arguments.
     */
    public static ActionToErrorReportDialog toErrorReportDialog(Reason reason) {
        return new ActionToErrorReportDialog(reason);
    }

    /**
     * No arguments: the error reports screen.
     */
    public static NavDirections toReports() {
        return new ActionOnlyNavDirections(R.id.actionToReports);
    }

    /**
     * Any int is accepted, including zero and negative values. It is autoboxed into the map and
     * unboxed again by getId and getArguments.
     */
    public static ActionToGameRedirection toGameRedirection(int id) {
        return new ActionToGameRedirection(id);
    }

    /**
     * Like every factory here that returns ActionOnlyNavDirections, this builds a new object per
     * call that carries only the action id, with no argument keys for the destination to read.
     */
    public static NavDirections toStartScreen() {
        return new ActionOnlyNavDirections(R.id.actionToStartScreen);
    }

    /**
     * Rejects a null info with IllegalArgumentException, like every factory here that takes an
     * object argument.
     */
    public static ActionToCyveDex toCyveDex(CyveDexMessage info) {
        return new ActionToCyveDex(info);
    }

    public static NavDirections toLobby() {
        return new ActionOnlyNavDirections(R.id.actionToLobby);
    }

    public static NavDirections toCatalog() {
        return new ActionOnlyNavDirections(R.id.actionToCatalog);
    }

    public static NavDirections toPaymentScreen() {
        return new ActionOnlyNavDirections(R.id.actionToPaymentScreen);
    }

    public static NavDirections toSettingsScreen() {
        return new ActionOnlyNavDirections(R.id.actionToSettingsScreen);
    }

    public static NavDirections toProfileScreen() {
        return new ActionOnlyNavDirections(R.id.actionToProfileScreen);
    }

    /**
     * The session object is stored as passed under the key "playerSession". Whether it can go into
     * a Bundle is tested only when getArguments runs.
     */
    public static ActionToRegistrationRedirection toRegistrationRedirection(PlayerSession playerSession) {
        return new ActionToRegistrationRedirection(playerSession);
    }

    public static NavDirections toWalletScreen() {
        return new ActionOnlyNavDirections(R.id.actionToWalletScreen);
    }

    public static NavDirections toHomeScreen() {
        return new ActionOnlyNavDirections(R.id.actionToHomeScreen);
    }

    public static ActionToSoftInfo toSoftInfo(SoftInfoMessage info) {
        return new ActionToSoftInfo(info);
    }

    /**
     * The same deferred check applies here: a non-null UpdateAndPayload is always accepted, and
     * its Parcelable or Serializable form is chosen only in getArguments.
     */
    public static ActionToUpdateDialog toUpdateDialog(UpdateAndPayload updateAndPayload) {
        return new ActionToUpdateDialog(updateAndPayload);
    }

    /**
     * Only the widget string is set. An empty string passes the null check, and the direction's
     * playerId and sessionToken stay absent, so getArguments writes both to the Bundle as null.
     */
    public static ActionToWidget toWidget(String widget) {
        return new ActionToWidget(widget);
    }

    public static NavDirections toLogin() {
        return new ActionOnlyNavDirections(R.id.actionToLogin);
    }

    public static NavDirections toPanicButtonRedirection() {
        return new ActionOnlyNavDirections(R.id.actionToPanicButtonRedirection);
    }

    public static NavDirections toRestrictedUserDialog() {
        return new ActionOnlyNavDirections(R.id.actionToRestrictedUserDialog);
    }

    public static NavDirections toNotificationsOnboarding() {
        return new ActionOnlyNavDirections(R.id.actionToNotificationsOnboarding);
    }

    public static NavDirections toGoogleReview() {
        return new ActionOnlyNavDirections(R.id.actionToGoogleReview);
    }

    public static NavDirections toPanicButtonPermanentlyExcluded() {
        return new ActionOnlyNavDirections(R.id.actionToPanicButtonPermanentlyExcluded);
    }

    public static NavDirections toPanicButtonZalneNia() {
        return new ActionOnlyNavDirections(R.id.actionToPanicButtonZalneNia);
    }

    /**
     * Direction for R.id.actionToErrorReportDialog with one required Reason argument under the key
     * "reason".
     */
    public static class ActionToErrorReportDialog implements NavDirections {
        /**
         * Raw map from argument key to value. Only the constructor writes to it, and it either
         * stores "reason" or throws, so every instance holds exactly that one entry with a
         * non-null value.
         */
        private final HashMap arguments = new HashMap();

        private ActionToErrorReportDialog(Reason reason) {
            if (reason == null) {
                throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reason", reason);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so adding or removing keys in the returned
            // Bundle does not touch this object's map.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("reason")) {
                Reason reason = (Reason) this.arguments.get("reason");
                // The test is on the declared class, not the runtime object. If Reason implements
                // Parcelable it goes in with putParcelable; otherwise, if it implements
                // Serializable (as every Java enum does), it goes in with putSerializable. The
                // null test could only route a null to putParcelable, and the constructor already
                // rules that out.
                if (Parcelable.class.isAssignableFrom(Reason.class) || reason == null) {
                    __result.putParcelable("reason", (Parcelable) Parcelable.class.cast(reason));
                } else if (Serializable.class.isAssignableFrom(Reason.class)) {
                    __result.putSerializable("reason", (Serializable) Serializable.class.cast(reason));
                } else {
                    // Reached only when Reason is neither Parcelable nor Serializable. It is
                    // thrown on each getArguments call rather than at construction, so building
                    // the direction succeeds and navigating with it fails.
                    throw new UnsupportedOperationException(Reason.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.actionToErrorReportDialog;
        }

        @NonNull
        public Reason getReason() {
            // Unchecked cast from the raw map. The constructor guarantees a non-null Reason here,
            // so the @NonNull promise holds for every instance made by the factory.
            return (Reason) this.arguments.get("reason");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToErrorReportDialog that = (ActionToErrorReportDialog) object;
            // Key presence is compared before the values so that a missing key and a key mapped to
            // null are not treated as equal.
            if (this.arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
                return false;
            }
            // Null-tolerant comparison that delegates to Reason.equals. If Reason does not
            // override equals, two distinct Reason objects never compare equal, and neither do the
            // directions that wrap them.
            if (getReason() != null) {
                if (!getReason().equals(that.getReason())) {
                    return false;
                }
            } else if (that.getReason() != null) {
                return false;
            }
            // The getClass check above means both sides are the same runtime class, so unless
            // getActionId is overridden this compares a constant with itself.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds fields in with the multiplier 31. With a reason hashing to 7, result becomes
            // 31*1+7 = 38, then 31*38 = 1178 plus the action id. A null reason would contribute 0.
            // Int overflow wraps silently, which only changes the hash value.
            result = (31 * result) + (getReason() != null ? getReason().hashCode() : 0);
            result = (31 * result) + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToErrorReportDialog(actionId=" + getActionId() + "){"
                    + "reason=" + getReason() + "}";
        }
    }

    /**
     * Direction for R.id.actionToGameRedirection carrying a primitive int under the key "id".
     * Unlike the object-argument directions, it needs no Parcelable or Serializable test and has
     * no null case.
     */
    public static class ActionToGameRedirection implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToGameRedirection(int id) {
            // Autoboxed to Integer because the raw map holds objects.
            this.arguments.put("id", id);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("id")) {
                // Unboxed back to int and stored with putInt, so the destination reads a plain int
                // under "id".
                __result.putInt("id", ((Integer) this.arguments.get("id")).intValue());
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.actionToGameRedirection;
        }

        @SuppressWarnings("unchecked")
        public int getId() {
            // Unboxing would throw NullPointerException if the key were absent, but the
            // constructor always stores it.
            return ((Integer) this.arguments.get("id")).intValue();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToGameRedirection that = (ActionToGameRedirection) object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            // Primitive comparison by value: two directions built from the same int are equal.
            if (getId() != that.getId()) {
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
            // With id 5: 31*1+5 = 36, then 31*36 = 1116 plus the action id. Because 31 is odd,
            // multiplying by it is one-to-one on wrapped int values, so distinct ids always give
            // distinct hashes here.
            result = (31 * result) + getId();
            result = (31 * result) + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToGameRedirection(actionId=" + getActionId() + "){"
                    + "id=" + getId() + "}";
        }
    }

    /**
     * Direction for R.id.actionToCyveDex with one required CyveDexMessage under the key "info".
     * Storage, Bundle and equality rules match ActionToErrorReportDialog.
     */
    public static class ActionToCyveDex implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToCyveDex(CyveDexMessage info) {
            if (info == null) {
                throw new IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("info", info);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("info")) {
                CyveDexMessage info = (CyveDexMessage) this.arguments.get("info");
                // A null info cannot reach this point through the constructor, so the branch taken
                // depends only on whether CyveDexMessage implements Parcelable or Serializable.
                if (Parcelable.class.isAssignableFrom(CyveDexMessage.class) || info == null) {
                    __result.putParcelable("info", (Parcelable) Parcelable.class.cast(info));
                } else if (Serializable.class.isAssignableFrom(CyveDexMessage.class)) {
                    __result.putSerializable("info", (Serializable) Serializable.class.cast(info));
                } else {
                    throw new UnsupportedOperationException(CyveDexMessage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.actionToCyveDex;
        }

        @NonNull
        public CyveDexMessage getInfo() {
            return (CyveDexMessage) this.arguments.get("info");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToCyveDex that = (ActionToCyveDex) object;
            if (this.arguments.containsKey("info") != that.arguments.containsKey("info")) {
                return false;
            }
            // Equality rests on CyveDexMessage.equals. If that type keeps Object's identity
            // equality, two directions wrapping distinct message objects are unequal even when
            // their contents match.
            if (getInfo() != null) {
                if (!getInfo().equals(that.getInfo())) {
                    return false;
                }
            } else if (that.getInfo() != null) {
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
            result = (31 * result) + (getInfo() != null ? getInfo().hashCode() : 0);
            result = (31 * result) + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToCyveDex(actionId=" + getActionId() + "){"
                    + "info=" + getInfo() + "}";
        }
    }

    /**
     * Direction for R.id.actionToSoftInfo with one required SoftInfoMessage under the key "info".
     * It uses the same key name as ActionToCyveDex, so the two differ only by action id and
     * argument type.
     */
    public static class ActionToSoftInfo implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToSoftInfo(SoftInfoMessage info) {
            if (info == null) {
                throw new IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("info", info);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("info")) {
                SoftInfoMessage info = (SoftInfoMessage) this.arguments.get("info");
                // The same class-level test as in ActionToCyveDex, applied to SoftInfoMessage. The
                // storage form is fixed by the type, not by the particular message passed.
                if (Parcelable.class.isAssignableFrom(SoftInfoMessage.class) || info == null) {
                    __result.putParcelable("info", (Parcelable) Parcelable.class.cast(info));
                } else if (Serializable.class.isAssignableFrom(SoftInfoMessage.class)) {
                    __result.putSerializable("info", (Serializable) Serializable.class.cast(info));
                } else {
                    throw new UnsupportedOperationException(SoftInfoMessage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.actionToSoftInfo;
        }

        @NonNull
        public SoftInfoMessage getInfo() {
            return (SoftInfoMessage) this.arguments.get("info");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // The getClass check just above is what keeps a SoftInfo direction from ever equalling
            // a CyveDex one, even though both store their argument under "info".
            ActionToSoftInfo that = (ActionToSoftInfo) object;
            if (this.arguments.containsKey("info") != that.arguments.containsKey("info")) {
                return false;
            }
            if (getInfo() != null) {
                if (!getInfo().equals(that.getInfo())) {
                    return false;
                }
            } else if (that.getInfo() != null) {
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
            result = (31 * result) + (getInfo() != null ? getInfo().hashCode() : 0);
            result = (31 * result) + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToSoftInfo(actionId=" + getActionId() + "){"
                    + "info=" + getInfo() + "}";
        }
    }

    /**
     * Direction for R.id.actionToUpdateDialog with one required UpdateAndPayload under the key
     * "updateAndPayload". It follows the same storage, Bundle and equality rules as
     * ActionToErrorReportDialog.
     */
    public static class ActionToUpdateDialog implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToUpdateDialog(UpdateAndPayload updateAndPayload) {
            if (updateAndPayload == null) {
                throw new IllegalArgumentException("Argument \"updateAndPayload\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("updateAndPayload", updateAndPayload);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("updateAndPayload")) {
                UpdateAndPayload updateAndPayload = (UpdateAndPayload) this.arguments.get("updateAndPayload");
                // Which of putParcelable or putSerializable runs is decided by UpdateAndPayload's
                // declared interfaces. If it implements neither, every getArguments call throws
                // below.
                if (Parcelable.class.isAssignableFrom(UpdateAndPayload.class) || updateAndPayload == null) {
                    __result.putParcelable("updateAndPayload", (Parcelable) Parcelable.class.cast(updateAndPayload));
                } else if (Serializable.class.isAssignableFrom(UpdateAndPayload.class)) {
                    __result.putSerializable("updateAndPayload", (Serializable) Serializable.class.cast(updateAndPayload));
                } else {
                    throw new UnsupportedOperationException(UpdateAndPayload.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.actionToUpdateDialog;
        }

        @NonNull
        public UpdateAndPayload getUpdateAndPayload() {
            return (UpdateAndPayload) this.arguments.get("updateAndPayload");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToUpdateDialog that = (ActionToUpdateDialog) object;
            if (this.arguments.containsKey("updateAndPayload") != that.arguments.containsKey("updateAndPayload")) {
                return false;
            }
            if (getUpdateAndPayload() != null) {
                if (!getUpdateAndPayload().equals(that.getUpdateAndPayload())) {
                    return false;
                }
            } else if (that.getUpdateAndPayload() != null) {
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
            // The constructor rules out a null payload, so the first step is 31 plus the payload's
            // own hash, and the action id is folded in after it.
            result = (31 * result) + (getUpdateAndPayload() != null ? getUpdateAndPayload().hashCode() : 0);
            result = (31 * result) + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToUpdateDialog(actionId=" + getActionId() + "){"
                    + "updateAndPayload=" + getUpdateAndPayload() + "}";
        }
    }

    /**
     * Direction for R.id.actionToRegistrationRedirection with a required PlayerSession under the
     * key "playerSession". Storage and equality work as in the other single-object directions.
     */
    public static class ActionToRegistrationRedirection implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToRegistrationRedirection(PlayerSession playerSession) {
            if (playerSession == null) {
                throw new IllegalArgumentException("Argument \"playerSession\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("playerSession", playerSession);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("playerSession")) {
                PlayerSession playerSession = (PlayerSession) this.arguments.get("playerSession");
                // The class-level test fixes the storage form for every instance, so the same
                // PlayerSession type always lands in the Bundle the same way, either as a
                // Parcelable or as a Serializable.
                if (Parcelable.class.isAssignableFrom(PlayerSession.class) || playerSession == null) {
                    __result.putParcelable("playerSession", (Parcelable) Parcelable.class.cast(playerSession));
                } else if (Serializable.class.isAssignableFrom(PlayerSession.class)) {
                    __result.putSerializable("playerSession", (Serializable) Serializable.class.cast(playerSession));
                } else {
                    throw new UnsupportedOperationException(PlayerSession.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.actionToRegistrationRedirection;
        }

        @NonNull
        public PlayerSession getPlayerSession() {
            return (PlayerSession) this.arguments.get("playerSession");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToRegistrationRedirection that = (ActionToRegistrationRedirection) object;
            if (this.arguments.containsKey("playerSession") != that.arguments.containsKey("playerSession")) {
                return false;
            }
            if (getPlayerSession() != null) {
                if (!getPlayerSession().equals(that.getPlayerSession())) {
                    return false;
                }
            } else if (that.getPlayerSession() != null) {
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
            result = (31 * result) + (getPlayerSession() != null ? getPlayerSession().hashCode() : 0);
            result = (31 * result) + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToRegistrationRedirection(actionId=" + getActionId() + "){"
                    + "playerSession=" + getPlayerSession() + "}";
        }
    }

    /**
     * Direction for R.id.actionToWidget with a required "widget" string and two optional strings,
     * "playerId" and "sessionToken". The getters read all three from the same map, but the
     * constructor writes only "widget".
     */
    public static class ActionToWidget implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Only null is rejected; an empty or blank string is stored as given.
         */
        private ActionToWidget(String widget) {
            if (widget == null) {
                throw new IllegalArgumentException("Argument \"widget\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("widget", widget);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("widget")) {
                // Strings need no Parcelable or Serializable test, since putString takes them
                // directly.
                __result.putString("widget", (String) this.arguments.get("widget"));
            }
            // The optional keys are always written to the Bundle: the stored value when present,
            // otherwise an explicit null. A reader therefore finds the key either way, and
            // getString returns null for it.
            if (this.arguments.containsKey("playerId")) {
                __result.putString("playerId", (String) this.arguments.get("playerId"));
            } else {
                __result.putString("playerId", null);
            }
            if (this.arguments.containsKey("sessionToken")) {
                __result.putString("sessionToken", (String) this.arguments.get("sessionToken"));
            } else {
                __result.putString("sessionToken", null);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.actionToWidget;
        }

        @NonNull
        public String getWidget() {
            return (String) this.arguments.get("widget");
        }

        @Nullable
        public String getPlayerId() {
            // Returns null when the key is absent, which is the case for every instance built by
            // toWidget. getSessionToken behaves the same way.
            return (String) this.arguments.get("playerId");
        }

        @Nullable
        public String getSessionToken() {
            return (String) this.arguments.get("sessionToken");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToWidget that = (ActionToWidget) object;
            if (this.arguments.containsKey("widget") != that.arguments.containsKey("widget")) {
                return false;
            }
            if (getWidget() != null) {
                if (!getWidget().equals(that.getWidget())) {
                    return false;
                }
            } else if (that.getWidget() != null) {
                return false;
            }
            // The optional keys go through the same presence-then-value check as widget, so an
            // absent key and a key mapped to null stay distinct.
            if (this.arguments.containsKey("playerId") != that.arguments.containsKey("playerId")) {
                return false;
            }
            if (getPlayerId() != null) {
                if (!getPlayerId().equals(that.getPlayerId())) {
                    return false;
                }
            } else if (that.getPlayerId() != null) {
                return false;
            }
            if (this.arguments.containsKey("sessionToken") != that.arguments.containsKey("sessionToken")) {
                return false;
            }
            if (getSessionToken() != null) {
                if (!getSessionToken().equals(that.getSessionToken())) {
                    return false;
                }
            } else if (that.getSessionToken() != null) {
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
            // Three fields fold in with 31 before the action id. With widget hash w and both
            // optional strings absent, result is 31+w, then 31*(31+w), then 961*(31+w). The final
            // step is 31 times that plus the action id.
            result = (31 * result) + (getWidget() != null ? getWidget().hashCode() : 0);
            result = (31 * result) + (getPlayerId() != null ? getPlayerId().hashCode() : 0);
            result = (31 * result) + (getSessionToken() != null ? getSessionToken().hashCode() : 0);
            result = (31 * result) + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Includes both optional values; string concatenation prints "null" when either is
            // absent.
            return "ActionToWidget(actionId=" + getActionId() + "){"
                    + "widget=" + getWidget() + ", "
                    + "playerId=" + getPlayerId() + ", "
                    + "sessionToken=" + getSessionToken() + "}";
        }
    }
}
