package app.di;

import com.squareup.moshi.Moshi;

public final class MoshiBuilderFactory implements injection.GeneratedComponentManager {
    /**
     * Moshi in, Moshi out; the result comes from provideContestsMoshi.
     */
    public static Moshi provide(Moshi moshi) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideContestsMoshi(moshi));
    }
}
