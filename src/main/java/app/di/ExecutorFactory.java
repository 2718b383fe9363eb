/*
 * Creates the SettingsApi by passing the given Retrofit to AppModule.provideLaService; a null
 * result throws NullPointerException.
 */
package app.di;

import app.settings.SettingsApi;
import retrofit2.Retrofit;
public final class ExecutorFactory implements dagger.hilt.internal.GeneratedComponent {
    public static SettingsApi provide(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideLaService(retrofit));
    }
}
