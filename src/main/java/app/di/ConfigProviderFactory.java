/*
 * Returns AppModule2's ApiSecretsProvider and takes no inputs; a null from the module throws
 * NullPointerException rather than being passed on.
 */
package app.di;

import config.keys.ApiSecretsProvider;

public final class ConfigProviderFactory implements dagger.hilt.internal.GeneratedComponent {
    public static ApiSecretsProvider provide() {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideApiSecretsProvider());
    }
}
