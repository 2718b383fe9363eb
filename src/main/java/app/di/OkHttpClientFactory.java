/*
 * Returns the OkHttpClient that AppModule.provideHttpClient makes from a base client, an
 * AuthInterceptor and a NetworkLogInterceptor. ClientDecoratorFactory takes the same inputs but
 * calls provideHttpClientWithUser.
 */
package app.di;

import app.network.AuthInterceptor;
import app.network.logging.NetworkLogInterceptor;
import okhttp3.OkHttpClient;
public final class OkHttpClientFactory implements dagger.hilt.internal.GeneratedComponent {
    public static OkHttpClient provide(OkHttpClient okHttpClient, AuthInterceptor authInterceptor, NetworkLogInterceptor networkLogInterceptor) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideHttpClient(okHttpClient, authInterceptor, networkLogInterceptor));
    }
}
