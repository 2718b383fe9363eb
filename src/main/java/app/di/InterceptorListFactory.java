/*
 * Returns the List of OkHttp Interceptors that AppModule.provideLoggingInterceptors builds around
 * the NetworkLogInterceptor; only a null list, not null elements, throws.
 */
package app.di;

import app.network.logging.NetworkLogInterceptor;
import okhttp3.Interceptor;
import java.util.List;

public final class InterceptorListFactory implements dagger.hilt.internal.GeneratedComponent {
    public static List<Interceptor> provide(NetworkLogInterceptor networkLogInterceptor) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideLoggingInterceptors(networkLogInterceptor));
    }
}
