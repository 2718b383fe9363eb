/*
 * Delegates to one AppModule2 method and adds only a null check: the BravoVelConfiguration is
 * returned as the module gives it, and a null result throws NullPointerException instead of
 * reaching dependents.
 */
package app.di;

import android.content.Context;
import config.keys.ApiSecretsProvider;
import bravovel.repository.BravoVelConfiguration;

public final class TimerFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns the BravoVelConfig from AppModule2.provideBravoVelConfig, using
     * Context and ApiSecretsProvider.
     */
    public static BravoVelConfiguration provide(Context context, ApiSecretsProvider apiSecretsProvider) {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideBravoVelConfig(context, apiSecretsProvider));
    }
}
