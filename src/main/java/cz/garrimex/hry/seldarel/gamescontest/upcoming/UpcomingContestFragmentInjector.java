package cz.garrimex.hry.seldarel.gamescontest.upcoming;

/**
 * Injects an upcoming tournament's detail; BaseUpcomingContestFragment casts its component to this
 * type on the first attach.
 */
public interface UpcomingContestFragmentInjector {
    void injectUpcomingContestFragment(UpcomingContestFragment fragment);
}
