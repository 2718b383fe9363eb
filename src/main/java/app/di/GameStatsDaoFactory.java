package app.di;

import cz.garrimex.hry.games.db.GameDatabase;
import games.db.SuggestionPresenter;

public final class GameStatsDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns the SuggestionPresenter from provideGameQueryDao on the given GameDatabase.
     */
    public static SuggestionPresenter provide(GameDatabase gameDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideGameQueryDao(gameDatabase));
    }
}
