package app.di;

import app.network.AuthInterceptor;
import app.network.logging.NetworkLogInterceptor;
import http.OkHttpClient;

public final class OkHttpClientFactory implements injection.GeneratedComponentManager {
    /**
     * Takes one OkHttpClient and returns another from provideHttpClient; ClientDecoratorFactory
     * uses provideHttpClientWithUser instead.
     */
    public static OkHttpClient provide(OkHttpClient okHttpClient, AuthInterceptor authInterceptor, NetworkLogInterceptor networkLogInterceptor) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideHttpClient(okHttpClient, authInterceptor, networkLogInterceptor));
    }
}
