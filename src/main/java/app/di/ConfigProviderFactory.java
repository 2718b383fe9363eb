package app.di;

import config.keys.ApiSecretsProvider;

public final class ConfigProviderFactory implements injection.GeneratedComponentManager {
    /**
     * Delegates to AppModule2, not AppModule; no instance is cached in this class.
     */
    public static ApiSecretsProvider provide() {
        return injection.Preconditions.checkNotNull(AppModule2.INSTANCE.provideApiSecretsProvider());
    }
}
