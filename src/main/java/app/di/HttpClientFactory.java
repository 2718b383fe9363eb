package app.di;

import http.OkHttpClient;

public final class HttpClientFactory implements injection.GeneratedComponentManager {
    /**
     * Takes no inputs, unlike the OkHttpClient factories that wrap a given client.
     */
    public static OkHttpClient provide() {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideSentryHttpClient());
    }
}
