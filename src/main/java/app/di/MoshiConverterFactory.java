package app.di;

import com.squareup.moshi.Moshi;

public final class MoshiConverterFactory implements injection.GeneratedComponentManager {
    /**
     * Input and output are both Moshi; the result comes from provideServerDateTimeMoshi.
     */
    public static Moshi provide(Moshi moshi) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideServerDateTimeMoshi(moshi));
    }
}
