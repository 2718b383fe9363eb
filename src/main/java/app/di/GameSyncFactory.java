/*
 * Returns the GamesPresenter that AppModule.provideGameRoundDao takes from the GameDatabase, and
 * throws NullPointerException on a null result.
 */
package app.di;

import app.games2.GamesPresenter;
import cz.garrimex.hry.games.db.GameDatabase;

public final class GameSyncFactory implements dagger.hilt.internal.GeneratedComponent {
    public static GamesPresenter provide(GameDatabase gameDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideGameRoundDao(gameDatabase));
    }
}
