/*
 * Returns the UserStatusDao that AppModule.provideUserPreferencesDao takes from the UserDatabase,
 * and throws NullPointerException if the module returns null.
 */
package app.di;

import app.veldavia.db.UserStatusDao;
import cz.garrimex.hry.user.db.UserDatabase;

public final class UserWalletDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    public static UserStatusDao provide(UserDatabase userDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideUserPreferencesDao(userDatabase));
    }
}
