/*
 * Reads the upcoming tournament detail's only argument from its navigation Bundle. fromBundle sets
 * the class loader, reads the parcelable and throws IllegalArgumentException when it is absent, so
 * getContest never returns null.
 */
package cz.garrimex.hry.seldarel.gamescontest.upcoming;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import cz.garrimex.hry.seldarel.model.items.UpcomingContest;

/**
 * An upcoming tournament's detail argument: the tournament the carousel's card showed, required.
 */
public class UpcomingContestFragmentArgs implements NavArgs {
    private final UpcomingContest contest;

    private UpcomingContestFragmentArgs(UpcomingContest contest) {
        this.contest = contest;
    }

    @NonNull
    public static UpcomingContestFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Set first so getParcelable can load the UpcomingContest class when the Bundle is
        // unparcelled.
        bundle.setClassLoader(UpcomingContestFragmentArgs.class.getClassLoader());
        UpcomingContest contest = bundle.getParcelable("contest");
        if (contest == null) {
            throw new IllegalArgumentException("Argument \"contest\" is marked as non-null but was passed a null value.");
        }
        return new UpcomingContestFragmentArgs(contest);
    }

    @NonNull
    public UpcomingContest getContest() {
        return contest;
    }
}
