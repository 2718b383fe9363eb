/*
 * Creates the UpdateApi by passing the given Retrofit to AppModule.provideUaService; a null result
 * throws NullPointerException.
 */
package app.di;

import retrofit2.Retrofit;
import app.update.UpdateApi;
public final class TrackingFactory implements dagger.hilt.internal.GeneratedComponent {
    public static UpdateApi provide(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideUaService(retrofit));
    }
}
