/*
 * Returns the BannerPresenter that AppModule.provideGameSettingsDao takes from the GameDatabase,
 * and throws NullPointerException on a null result.
 */
package app.di;

import cz.garrimex.hry.games.db.GameDatabase;
import games.db.BannerPresenter;

public final class GameEntityDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    public static BannerPresenter provide(GameDatabase gameDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideGameSettingsDao(gameDatabase));
    }
}
