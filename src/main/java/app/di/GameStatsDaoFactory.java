package app.di;

import cz.garrimex.hry.games.db.GameDatabase;
import games.db.SuggestionPresenter;

public final class GameStatsDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns the SuggestionPresenter from provideFavouritesDao on the given GameDatabase.
     */
    public static SuggestionPresenter provide(GameDatabase gameDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideFavouritesDao(gameDatabase));
    }
}
