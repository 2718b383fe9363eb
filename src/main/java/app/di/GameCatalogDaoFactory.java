/*
 * Returns the VendorPresenter that AppModule.provideGameStateDao takes from the GameDatabase, and
 * throws NullPointerException on a null result.
 */
package app.di;

import cz.garrimex.hry.games.db.GameDatabase;
import games.db.VendorPresenter;

public final class GameCatalogDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    public static VendorPresenter provide(GameDatabase gameDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideGameStateDao(gameDatabase));
    }
}
