package app.di;

import apigateway.ApiGatewayConfiguration;
import panicbutton.EbConfiguration;
public final class AuthFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns the EbConfiguration that AppModule2 derives from the given
     * ApiGatewayConfiguration.
     */
    public static EbConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideEbConfig(apiGatewayConfiguration));
    }
}
