package app.di;

import com.squareup.moshi.Moshi;

public final class MoshiFactory implements injection.GeneratedComponentManager {
    /**
     * Takes no Moshi input, unlike MoshiConverterFactory and MoshiBuilderFactory.
     */
    public static Moshi provide() {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideMoshi());
    }
}
