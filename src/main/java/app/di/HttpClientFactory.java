/*
 * Returns the OkHttpClient from AppModule.provideSentryHttpClient and takes no inputs; a null
 * result throws NullPointerException.
 */
package app.di;

import okhttp3.OkHttpClient;
public final class HttpClientFactory implements dagger.hilt.internal.GeneratedComponent {
    public static OkHttpClient provide() {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideSentryHttpClient());
    }
}
