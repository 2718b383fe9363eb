/*
 * Builds NavDirections for the rewards hub's navigation actions. Factories that carry data pack it
 * into a fresh Bundle under the key the destination reads, and wrap it with the action id in the
 * private Direction type. Actions without data use ActionOnlyNavDirections, and the game and PDF
 * routes come from shared direction helpers. The Bundle keys are the contract with the Args
 * classes, so renaming one on only one side breaks that destination.
 */
package cz.garrimex.hry.seldarel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.base2.ActionDirections;
import cz.garrimex.hry.R;
import cz.garrimex.hry.calverio.CalverioDirections;
import cz.garrimex.hry.seldarel.gamescontest.GamesInContest;
import cz.garrimex.hry.seldarel.model.items.UpcomingContest;

/**
 * The rewards hub's ways out: a bonus's detail, an upcoming tournament, a tournament's games, a
 * recent win's game, the loyalty club and the rules PDF.
 */
public final class SeldaRelDirections {
    private SeldaRelDirections() {
    }

    /**
     * The id travels as an int under "bonusId"; the bonus detail destination must read the same
     * key and type.
     */
    public static NavDirections actionNavigationBonusesToNavigationBonusDetail(int bonusId) {
        Bundle arguments = new Bundle();
        arguments.putInt("bonusId", bonusId);
        return new Direction(R.id.actionNavigationBonusesToNavigationBonusDetail, arguments);
    }

    /**
     * "contest" is the key UpcomingContestFragmentArgs.fromBundle reads, and that reader throws
     * when it finds no value.
     */
    public static NavDirections actionNavigationBonusesToUpcomingContestDetail(@NonNull UpcomingContest contest) {
        return parcelable(R.id.actionNavigationBonusesToUpcomingContestDetail, "contest", contest);
    }

    /**
     * "contestGames" is the key ContestGamesDialogFragmentArgs.fromBundle reads, and it rejects a
     * missing value.
     */
    public static NavDirections actionToContestGames(@NonNull GamesInContest games) {
        return parcelable(R.id.actionToContestGames, "contestGames", games);
    }

    public static NavDirections actionToGameRedirection(int id) {
        return ActionDirections.toGameRedirection(id);
    }

    public static NavDirections actionToCalverio() {
        return new ActionOnlyNavDirections(R.id.actionToCalverio);
    }

    public static NavDirections actionToPdfReader(@NonNull String url) {
        return CalverioDirections.toPdfReader(url);
    }

    /**
     * Each call creates its own Bundle, so no two directions share argument state.
     */
    private static NavDirections parcelable(int actionId, String key, Parcelable value) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(key, value);
        return new Direction(actionId, arguments);
    }

    /**
     * Keeps the given Bundle as it is, and getArguments returns that same object rather than a
     * copy.
     */
    private static final class Direction implements NavDirections {
        private final int actionId;
        private final Bundle arguments;

        Direction(int actionId, Bundle arguments) {
            this.actionId = actionId;
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
