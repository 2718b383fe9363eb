/*
 * Returns the ApiGatewayConfiguration that AppModule2.provideApiGatewayConfig builds from the
 * Context and ApiSecretsProvider, and throws NullPointerException if that result is null.
 */
package app.di;

import android.content.Context;
import apigateway.ApiGatewayConfiguration;
import config.keys.ApiSecretsProvider;

public final class AnalyticsFactory implements dagger.hilt.internal.GeneratedComponent {
    public static ApiGatewayConfiguration provide(Context context, ApiSecretsProvider apiSecretsProvider) {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideApiGatewayConfig(context, apiSecretsProvider));
    }
}
