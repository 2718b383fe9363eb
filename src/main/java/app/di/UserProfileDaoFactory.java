/*
 * Returns the UserInfoDao that AppModule.provideUserSessionDao takes from the UserDatabase, and
 * throws NullPointerException on a null result.
 */
package app.di;

import app.veldavia.db.UserInfoDao;
import cz.garrimex.hry.user.db.UserDatabase;

public final class UserProfileDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    public static UserInfoDao provide(UserDatabase userDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideUserSessionDao(userDatabase));
    }
}
