/*
 * Returns the JackpotDao that AppModule.provideJackpotDao takes from the JackpotDatabase, and
 * throws NullPointerException on a null result.
 */
package app.di;

import cz.garrimex.hry.jackpots.db.JackpotDatabase;
import dao.JackpotDao;

public final class JackpotDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    public static JackpotDao provide(JackpotDatabase jackpotDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideJackpotDao(jackpotDatabase));
    }
}
