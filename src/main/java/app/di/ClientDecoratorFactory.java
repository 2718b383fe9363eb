/*
 * Returns the OkHttpClient that AppModule.provideHttpClientWithUser makes from a base client, an
 * AuthInterceptor and a NetworkLogInterceptor. OkHttpClientFactory takes the same inputs but calls
 * provideHttpClient.
 */
package app.di;

import app.network.AuthInterceptor;
import app.network.logging.NetworkLogInterceptor;
import okhttp3.OkHttpClient;
public final class ClientDecoratorFactory implements dagger.hilt.internal.GeneratedComponent {
    public static OkHttpClient provide(OkHttpClient okHttpClient, AuthInterceptor authInterceptor, NetworkLogInterceptor networkLogInterceptor) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideHttpClientWithUser(okHttpClient, authInterceptor, networkLogInterceptor));
    }
}
