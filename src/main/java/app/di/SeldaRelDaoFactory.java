/*
 * Wraps a single call to AppModule.provideSeldaRelDao. Dagger's checkNotNull makes a null result
 * fail here with NullPointerException rather than later in whatever depends on the repository.
 */
package app.di;

import app.seldarel.SeldaRelRepository;
import cz.garrimex.hry.seldarel.db.SeldaRelDatabase;

public final class SeldaRelDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns a SeldaRelRepository, via provideSeldaRelDao, from the given
     * SeldaRelDatabase.
     */
    public static SeldaRelRepository provide(SeldaRelDatabase seldaRelDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideSeldaRelDao(seldaRelDatabase));
    }
}
