package cz.garrimex.hry.seldarel.gamescontest.upcoming;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import cz.garrimex.hry.calverio.CalverioDirections;

/**
 * An upcoming tournament's way out: its rules in the PDF reader.
 */
public final class UpcomingContestDirections {
    private UpcomingContestDirections() {
    }

    public static NavDirections actionToPdfReader(@NonNull String url) {
        return CalverioDirections.toPdfReader(url);
    }
}
