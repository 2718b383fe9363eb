package app.di;

import app.user.UserRepository;
import auth.UserAuthenticator;

public final class CacheFactory implements injection.GeneratedComponentManager {
    /**
     * Returns a UserAuthenticator built from the given UserRepository.
     */
    public static UserAuthenticator provide(UserRepository userRepository) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideUserAuthenticator(userRepository));
    }
}
