package app.di;

import cz.garrimex.hry.games.db.GameDatabase;
import games.db.VendorPresenter;

public final class GameCatalogDaoFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the VendorPresenter from provideGameStateDao on the given GameDatabase.
     */
    public static VendorPresenter provide(GameDatabase gameDatabase) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideGameStateDao(gameDatabase));
    }
}
