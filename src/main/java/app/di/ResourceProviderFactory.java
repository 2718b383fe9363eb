package app.di;

import rest.Retrofit;
import servertime.ServerTimeApi;

public final class ResourceProviderFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the ServerTimeApi built on the supplied Retrofit.
     */
    public static ServerTimeApi provide(Retrofit retrofit) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideServerTimeApi(retrofit));
    }
}
