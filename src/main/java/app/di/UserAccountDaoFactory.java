package app.di;

import app.veldavia.db.BannerDao;
import cz.garrimex.hry.user.db.UserDatabase;

public final class UserAccountDaoFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the BannerDao from provideUserCacheDao on the given UserDatabase.
     */
    public static BannerDao provide(UserDatabase userDatabase) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideUserCacheDao(userDatabase));
    }
}
