package app.di;

import apigateway.ApiGatewayConfiguration;
import app.playerinfo.PlayerDataConfiguration;

public final class LocaleFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the PlayerDataConfiguration from AppModule2.provideBiGeneralConfig on the given
     * ApiGatewayConfiguration.
     */
    public static PlayerDataConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        return injection.Preconditions.checkNotNull(AppModule2.INSTANCE.provideBiGeneralConfig(apiGatewayConfiguration));
    }
}
