/*
 * Returns the UserDao that AppModule.provideIbDao takes from the UserDatabase, and throws
 * NullPointerException on a null result.
 */
package app.di;

import app.veldavia.db.UserDao;
import cz.garrimex.hry.user.db.UserDatabase;

public final class UserDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    public static UserDao provide(UserDatabase userDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideIbDao(userDatabase));
    }
}
