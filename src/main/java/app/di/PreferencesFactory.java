/*
 * Returns the UserPropertiesProvider that AppModule.provideSessionProvider builds on the
 * UserRepository, and throws NullPointerException if that result is null.
 */
package app.di;

import app.user.UserRepository;
import signalr.auth.UserPropertiesProvider;

public final class PreferencesFactory implements dagger.hilt.internal.GeneratedComponent {
    public static UserPropertiesProvider provide(UserRepository userRepository) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideSessionProvider(userRepository));
    }
}
