package app.di;

import android.content.Context;
import apigateway.ApiGatewayConfiguration;
import config.keys.ApiSecretsProvider;
import lansaro.client.LansaRoConfiguration;

public final class ErrorHandlerFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns the LansaRoConfiguration from AppModule2.provideTempAccountConfig; it needs Context,
     * ApiSecretsProvider and ApiGatewayConfiguration, in that order.
     */
    public static LansaRoConfiguration provide(Context context, ApiSecretsProvider apiSecretsProvider, ApiGatewayConfiguration apiGatewayConfiguration) {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideTempAccountConfig(context, apiSecretsProvider, apiGatewayConfiguration));
    }
}
