/*
 * Creates the TournamentApi by passing the given Retrofit to AppModule.provideF9Service; a null
 * result throws NullPointerException.
 */
package app.di;

import app.network.TournamentApi;
import retrofit2.Retrofit;
public final class JsonFactory implements dagger.hilt.internal.GeneratedComponent {
    public static TournamentApi provide(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideF9Service(retrofit));
    }
}
