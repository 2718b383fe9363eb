package app.di;

import app.network.TournamentApi;
import rest.Retrofit;

public final class JsonFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the TournamentApi built by provideTournamentApi on the given Retrofit.
     */
    public static TournamentApi provide(Retrofit retrofit) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideTournamentApi(retrofit));
    }
}
