/*
 * Builds a Retrofit through AppModule.provideRetrofitWithLogger from an OkHttpClient, Moshi,
 * NetworkLogInterceptor and gateway configuration. Unlike the three-input Retrofit factories, this
 * one takes the configuration last, and a null result throws NullPointerException.
 */
package app.di;

import apigateway.ApiGatewayConfiguration;
import app.network.logging.NetworkLogInterceptor;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
public final class NetworkRepositoryFactory implements dagger.hilt.internal.GeneratedComponent {
    public static Retrofit provide(OkHttpClient okHttpClient, Moshi moshi, NetworkLogInterceptor networkLogInterceptor, ApiGatewayConfiguration apiGatewayConfiguration) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideRetrofitWithLogger(okHttpClient, moshi, networkLogInterceptor, apiGatewayConfiguration));
    }
}
