package app.di;

import app.network.logging.NetworkLogInterceptor;
import http.Interceptor;
import java.util.List;

public final class InterceptorListFactory implements injection.GeneratedComponentManager {
    /**
     * The interceptor list comes from provideInterceptors, with the NetworkLogInterceptor as its
     * input.
     */
    public static List<Interceptor> provide(NetworkLogInterceptor networkLogInterceptor) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideInterceptors(networkLogInterceptor));
    }
}
