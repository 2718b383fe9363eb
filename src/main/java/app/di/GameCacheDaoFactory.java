/*
 * Returns the CompositeGamesPresenter that AppModule.provideGameBetDao takes from the
 * GameDatabase, and throws NullPointerException on a null result.
 */
package app.di;

import cz.garrimex.hry.games.db.GameDatabase;
import games.db.CompositeGamesPresenter;

public final class GameCacheDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    public static CompositeGamesPresenter provide(GameDatabase gameDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideGameBetDao(gameDatabase));
    }
}
