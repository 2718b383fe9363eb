package cz.garrimex.hry.seldarel.gamescontest;

/**
 * Injects a tournament's games dialog; BaseContestGamesFragment casts its component to this type on
 * the first attach.
 */
public interface ContestGamesDialogInjector {
    void injectContestGamesDialogFragment(ContestGamesDialogFragment fragment);
}
