/*
 * Returns the EGamingConfiguration that AppModule2.provideEgamingCredentials builds from the
 * Context and ApiSecretsProvider, throwing NullPointerException if that result is null.
 */
package app.di;

import android.content.Context;
import app.jackpot.EGamingConfiguration;
import config.keys.ApiSecretsProvider;

public final class FeatureFlagsFactory implements dagger.hilt.internal.GeneratedComponent {
    public static EGamingConfiguration provide(Context context, ApiSecretsProvider apiSecretsProvider) {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideEgamingCredentials(context, apiSecretsProvider));
    }
}
