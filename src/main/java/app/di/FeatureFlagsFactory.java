package app.di;

import android.content.Context;
import app.jackpot.EGamingConfiguration;
import config.keys.ApiSecretsProvider;

public final class FeatureFlagsFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the EGamingConfiguration from AppModule2.provideEgamingCredentials, using Context
     * and ApiSecretsProvider.
     */
    public static EGamingConfiguration provide(Context context, ApiSecretsProvider apiSecretsProvider) {
        return injection.Preconditions.checkNotNull(AppModule2.INSTANCE.provideEgamingCredentials(context, apiSecretsProvider));
    }
}
