/*
 * Returns the PAConfiguration that AppModule2.providePriveVikConfig builds from the Context and
 * ApiSecretsProvider, throwing NullPointerException if that result is null.
 */
package app.di;

import android.content.Context;
import config.keys.ApiSecretsProvider;
import privevik.client.PAConfiguration;

public final class StorageFactory implements dagger.hilt.internal.GeneratedComponent {
    public static PAConfiguration provide(Context context, ApiSecretsProvider apiSecretsProvider) {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.providePriveVikConfig(context, apiSecretsProvider));
    }
}
