package app.di;

import backend.BackendApi;
import rest.Retrofit;

public final class CalverioStoreFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns the BackendApi built by provideBackendApi on the given Retrofit.
     */
    public static BackendApi provide(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideBackendApi(retrofit));
    }
}
