/*
 * Builds a Retrofit from the gateway configuration, OkHttpClient and Moshi through
 * AppModule.provideClientRetrofit. Only the module method separates it from the other three-input
 * Retrofit factories.
 */
package app.di;

import apigateway.ApiGatewayConfiguration;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
public final class LoggerFactory implements dagger.hilt.internal.GeneratedComponent {
    public static Retrofit provide(ApiGatewayConfiguration apiGatewayConfiguration, OkHttpClient okHttpClient, Moshi moshi) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideClientRetrofit(apiGatewayConfiguration, okHttpClient, moshi));
    }
}
