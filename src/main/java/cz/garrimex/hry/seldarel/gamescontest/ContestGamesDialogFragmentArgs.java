/*
 * Reads the tournament games dialog's only argument from its navigation Bundle. fromBundle sets
 * the class loader, reads the parcelable and throws IllegalArgumentException when it is absent, so
 * getContestGames never returns null.
 */
package cz.garrimex.hry.seldarel.gamescontest;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * A tournament's games dialog argument: the ids of the games the tournament's card listed, required.
 */
public class ContestGamesDialogFragmentArgs implements NavArgs {
    private final GamesInContest contestGames;

    private ContestGamesDialogFragmentArgs(GamesInContest contestGames) {
        this.contestGames = contestGames;
    }

    @NonNull
    public static ContestGamesDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Set first so getParcelable can load the GamesInContest class when the Bundle is
        // unparcelled.
        bundle.setClassLoader(ContestGamesDialogFragmentArgs.class.getClassLoader());
        GamesInContest contestGames = bundle.getParcelable("contestGames");
        if (contestGames == null) {
            throw new IllegalArgumentException("Argument \"contestGames\" is marked as non-null but was passed a null value.");
        }
        return new ContestGamesDialogFragmentArgs(contestGames);
    }

    @NonNull
    public GamesInContest getContestGames() {
        return contestGames;
    }
}
