/*
 * Derives a PlayerDataConfiguration from the ApiGatewayConfiguration through
 * AppModule2.provideBiGeneralConfig, and throws NullPointerException if the module returns null.
 */
package app.di;

import apigateway.ApiGatewayConfiguration;
import app.playerinfo.PlayerDataConfiguration;

public final class LocaleFactory implements dagger.hilt.internal.GeneratedComponent {
    public static PlayerDataConfiguration provide(ApiGatewayConfiguration apiGatewayConfiguration) {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideBiGeneralConfig(apiGatewayConfiguration));
    }
}
