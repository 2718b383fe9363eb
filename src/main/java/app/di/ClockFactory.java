/*
 * Returns the GamesConfigurations from AppModule.provideRateLimiter, takes no inputs, and rejects
 * a null result with NullPointerException.
 */
package app.di;

import feature.home.GamesConfigurations;

public final class ClockFactory implements dagger.hilt.internal.GeneratedComponent {
    public static GamesConfigurations provide() {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideRateLimiter());
    }
}
