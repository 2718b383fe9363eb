package app.di;

import app.bonuses2.TelvaLio;
import retrofit2.Retrofit;
public final class ScheduleFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns the TelvaLio built by provideTelvaLio on the given Retrofit.
     */
    public static TelvaLio provide(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideU9Service(retrofit));
    }
}
