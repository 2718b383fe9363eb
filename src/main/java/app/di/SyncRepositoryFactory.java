package app.di;

import apigateway.ApiGatewayConfiguration;
import com.squareup.moshi.Moshi;
import http.OkHttpClient;
import rest.Retrofit;

public final class SyncRepositoryFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Same three inputs as the other Retrofit factories; delegates to provideScapiRetrofitC.
     */
    public static Retrofit provide(ApiGatewayConfiguration apiGatewayConfiguration, OkHttpClient okHttpClient, Moshi moshi) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideScapiRetrofitC(apiGatewayConfiguration, okHttpClient, moshi));
    }
}
