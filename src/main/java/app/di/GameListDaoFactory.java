/*
 * Returns the CategorizedGamesPresenter that AppModule.provideGameRewardDao takes from the
 * GameDatabase, and throws NullPointerException on a null result.
 */
package app.di;

import cz.garrimex.hry.games.db.GameDatabase;
import games.db.CategorizedGamesPresenter;

public final class GameListDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    public static CategorizedGamesPresenter provide(GameDatabase gameDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideGameRewardDao(gameDatabase));
    }
}
