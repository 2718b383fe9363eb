package app.di;

import app.geolocation.LocationApi;
import rest.Retrofit;

public final class SessionStoreFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the LocationApi built from the supplied Retrofit via provideLocationApi.
     */
    public static LocationApi provide(Retrofit retrofit) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideLocationApi(retrofit));
    }
}
