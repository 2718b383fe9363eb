package app.di;

import apigateway.ApiGatewayConfiguration;
import com.squareup.moshi.Moshi;
import http.OkHttpClient;
import rest.Retrofit;

public final class InterceptorFactory implements injection.GeneratedComponentManager {
    /**
     * Same three inputs as the other Retrofit factories; delegates to provideScapiRetrofitB.
     */
    public static Retrofit provide(ApiGatewayConfiguration apiGatewayConfiguration, OkHttpClient okHttpClient, Moshi moshi) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideScapiRetrofitB(apiGatewayConfiguration, okHttpClient, moshi));
    }
}
