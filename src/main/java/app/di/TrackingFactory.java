package app.di;

import rest.Retrofit;
import update.UpdateApi;

public final class TrackingFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the UpdateApi built by provideUpdateApi on the given Retrofit.
     */
    public static UpdateApi provide(Retrofit retrofit) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideUpdateApi(retrofit));
    }
}
