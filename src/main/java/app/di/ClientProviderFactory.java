package app.di;

import app.games.api.GamesApi;
import retrofit2.Retrofit;
public final class ClientProviderFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * GamesApi is built from whichever Retrofit the caller supplies.
     */
    public static GamesApi provide(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideL9Service(retrofit));
    }
}
