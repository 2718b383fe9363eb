/*
 * Returns the FavouritesManager that AppModule.provideGameTicketDao takes from the GameDatabase,
 * and throws NullPointerException on a null result.
 */
package app.di;

import cz.garrimex.hry.games.db.GameDatabase;
import games.db.FavouritesManager;

public final class GameRulesDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    public static FavouritesManager provide(GameDatabase gameDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideGameTicketDao(gameDatabase));
    }
}
