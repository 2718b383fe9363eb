/*
 * Creates the LocationApi by passing the given Retrofit to AppModule.provideRaService; a null
 * result throws NullPointerException.
 */
package app.di;

import app.geolocation.LocationApi;
import retrofit2.Retrofit;
public final class SessionStoreFactory implements dagger.hilt.internal.GeneratedComponent {
    public static LocationApi provide(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideRaService(retrofit));
    }
}
