/*
 * Passes the UserRepository to AppModule.provideUserAuthenticator and returns its
 * UserAuthenticator, throwing NullPointerException if the result is null.
 */
package app.di;

import app.user.UserRepository;
import app.user.auth.UserAuthenticator;
public final class CacheFactory implements dagger.hilt.internal.GeneratedComponent {
    public static UserAuthenticator provide(UserRepository userRepository) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideUserAuthenticator(userRepository));
    }
}
