/*
 * Returns the BannerDao that AppModule.provideUserCacheDao takes from the UserDatabase, and throws
 * NullPointerException on a null result.
 */
package app.di;

import app.veldavia.db.BannerDao;
import cz.garrimex.hry.user.db.UserDatabase;

public final class UserAccountDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    public static BannerDao provide(UserDatabase userDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideUserCacheDao(userDatabase));
    }
}
