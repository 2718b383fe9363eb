package app.di;

import apigateway.ApiGatewayConfiguration;
import panicbutton.PanicButtonConfiguration;

public final class AuthFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the PanicButtonConfiguration that AppModule2 derives from the given
     * ApiGatewayConfiguration.
     */
    public static PanicButtonConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        return injection.Preconditions.checkNotNull(AppModule2.INSTANCE.providePanicButtonConfig(apiGatewayConfiguration));
    }
}
