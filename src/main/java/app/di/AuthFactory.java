package app.di;

import apigateway.ApiGatewayConfiguration;
import panicbutton.PanicButtonConfiguration;

public final class AuthFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns the PanicButtonConfiguration that AppModule2 derives from the given
     * ApiGatewayConfiguration.
     */
    public static PanicButtonConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideEbConfig(apiGatewayConfiguration));
    }
}
