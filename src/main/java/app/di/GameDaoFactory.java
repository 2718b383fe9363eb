/*
 * Returns the CategoryPresenter that AppModule.provideGameEntityDao takes from the GameDatabase,
 * and throws NullPointerException on a null result.
 */
package app.di;

import cz.garrimex.hry.games.db.GameDatabase;
import games.db.CategoryPresenter;

public final class GameDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    public static CategoryPresenter provide(GameDatabase gameDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideGameEntityDao(gameDatabase));
    }
}
