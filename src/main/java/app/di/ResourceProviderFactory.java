/*
 * Creates the ServerTimeApi by passing the given Retrofit to AppModule.provideWaService; a null
 * result throws NullPointerException.
 */
package app.di;

import retrofit2.Retrofit;
import app.servertime.ServerTimeApi;
public final class ResourceProviderFactory implements dagger.hilt.internal.GeneratedComponent {
    public static ServerTimeApi provide(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideWaService(retrofit));
    }
}
