package app.di;

import api.RestApi;
import rest.Retrofit;

public final class ClientProviderFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * RestApi is built from whichever Retrofit the caller supplies.
     */
    public static RestApi provide(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideRestApi(retrofit));
    }
}
