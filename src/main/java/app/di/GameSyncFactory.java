package app.di;

import app.games2.GamesPresenter;
import cz.garrimex.hry.games.db.GameDatabase;

public final class GameSyncFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the GamesPresenter from provideGameRoundDao on the given GameDatabase.
     */
    public static GamesPresenter provide(GameDatabase gameDatabase) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideGameRoundDao(gameDatabase));
    }
}
