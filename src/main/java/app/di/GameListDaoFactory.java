package app.di;

import cz.garrimex.hry.games.db.GameDatabase;
import games.db.CategorizedGamesPresenter;

public final class GameListDaoFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the CategorizedGamesPresenter from provideGameRewardDao on the given GameDatabase.
     */
    public static CategorizedGamesPresenter provide(GameDatabase gameDatabase) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideGameRewardDao(gameDatabase));
    }
}
