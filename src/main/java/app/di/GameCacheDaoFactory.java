package app.di;

import cz.garrimex.hry.games.db.GameDatabase;
import games.db.CompositeGamesPresenter;

public final class GameCacheDaoFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the CompositeGamesPresenter from provideGameBetDao on the given GameDatabase.
     */
    public static CompositeGamesPresenter provide(GameDatabase gameDatabase) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideGameBetDao(gameDatabase));
    }
}
