package app.di;

import app.user.UserRepository;
import signalr.auth.UserPropertiesProvider;

public final class PreferencesFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the UserPropertiesProvider from provideSessionProvider, using the UserRepository.
     */
    public static UserPropertiesProvider provide(UserRepository userRepository) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideSessionProvider(userRepository));
    }
}
