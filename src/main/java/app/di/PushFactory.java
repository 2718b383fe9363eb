/*
 * Returns the ChatApiConfiguration that AppModule2.provideAnalyticsConfig builds from the Context
 * and ApiSecretsProvider, and rejects a null result.
 */
package app.di;

import android.content.Context;
import chat2.ChatApiConfiguration;
import config.keys.ApiSecretsProvider;

public final class PushFactory implements dagger.hilt.internal.GeneratedComponent {
    public static ChatApiConfiguration provide(Context context, ApiSecretsProvider apiSecretsProvider) {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideAnalyticsConfig(context, apiSecretsProvider));
    }
}
