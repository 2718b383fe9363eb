package app.di;

import app.settings.SettingsApi;
import rest.Retrofit;

public final class ExecutorFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the SettingsApi that provideSettingsApi builds on the given Retrofit.
     */
    public static SettingsApi provide(Retrofit retrofit) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideSettingsApi(retrofit));
    }
}
