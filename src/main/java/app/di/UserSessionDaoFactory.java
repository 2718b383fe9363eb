/*
 * Returns the PromoBannerDao that AppModule.provideUserDao takes from the UserDatabase, and throws
 * NullPointerException on a null result.
 */
package app.di;

import app.veldavia.db.PromoBannerDao;
import cz.garrimex.hry.user.db.UserDatabase;

public final class UserSessionDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    public static PromoBannerDao provide(UserDatabase userDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideUserDao(userDatabase));
    }
}
