package app.di;

import app.bonuses2.TelvaLio;
import rest.Retrofit;

public final class ScheduleFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the TelvaLio built by provideTelvaLio on the given Retrofit.
     */
    public static TelvaLio provide(Retrofit retrofit) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideTelvaLio(retrofit));
    }
}
