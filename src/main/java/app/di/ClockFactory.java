package app.di;

import feature.home.GamesConfigurations;

public final class ClockFactory implements injection.GeneratedComponentManager {
    /**
     * Returns GamesConfigurations from provideRateLimiter; takes no inputs.
     */
    public static GamesConfigurations provide() {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideRateLimiter());
    }
}
