package app.di;

import android.content.Context;
import cz.garrimex.hry.jackpots.db.JackpotDatabase;

public final class JackpotDatabaseFactory implements injection.GeneratedComponentManager {
    /**
     * Nothing here caches; every call asks AppModule for the database.
     */
    public static JackpotDatabase provide(Context context) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideJackpotDatabase(context));
    }
}
