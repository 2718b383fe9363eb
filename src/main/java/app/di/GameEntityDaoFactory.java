package app.di;

import cz.garrimex.hry.games.db.GameDatabase;
import games.db.BannerPresenter;

public final class GameEntityDaoFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the BannerPresenter from provideGameSettingsDao on the given GameDatabase.
     */
    public static BannerPresenter provide(GameDatabase gameDatabase) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideGameSettingsDao(gameDatabase));
    }
}
