package app.di;

import apigateway.ApiGatewayConfiguration;
import com.squareup.moshi.Moshi;
import http.OkHttpClient;
import rest.Retrofit;

public final class SyncRepositoryFactory implements injection.GeneratedComponentManager {
    /**
     * Same three inputs as the other Retrofit factories; delegates to provideScapiRetrofitC.
     */
    public static Retrofit provide(ApiGatewayConfiguration apiGatewayConfiguration, OkHttpClient okHttpClient, Moshi moshi) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideScapiRetrofitC(apiGatewayConfiguration, okHttpClient, moshi));
    }
}
