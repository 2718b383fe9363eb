/*
 * Returns the ApiLogsConfiguration that AppModule2.provideLogsDbConfig builds from the Context and
 * ApiSecretsProvider, throwing NullPointerException if that result is null.
 */
package app.di;

import android.content.Context;
import apilogs.ApiLogsConfiguration;
import config.keys.ApiSecretsProvider;

public final class ImageProviderFactory implements dagger.hilt.internal.GeneratedComponent {
    public static ApiLogsConfiguration provide(Context context, ApiSecretsProvider apiSecretsProvider) {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideLogsDbConfig(context, apiSecretsProvider));
    }
}
