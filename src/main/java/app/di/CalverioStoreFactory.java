package app.di;

import backend.BackendApi;
import rest.Retrofit;

public final class CalverioStoreFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the BackendApi built by provideBackendApi on the given Retrofit.
     */
    public static BackendApi provide(Retrofit retrofit) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideBackendApi(retrofit));
    }
}
