package app.di;

import api.RestApi;
import rest.Retrofit;

public final class ClientProviderFactory implements injection.GeneratedComponentManager {
    /**
     * RestApi is built from whichever Retrofit the caller supplies.
     */
    public static RestApi provide(Retrofit retrofit) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideRestApi(retrofit));
    }
}
