package app.di;

import app.calverio.CalverioApi;
import retrofit2.Retrofit;
public final class CalverioStoreFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns the CalverioApi built by provideA9Service on the given Retrofit.
     */
    public static CalverioApi provide(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideA9Service(retrofit));
    }
}
