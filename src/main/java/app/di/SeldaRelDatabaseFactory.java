package app.di;

import android.content.Context;
import cz.garrimex.hry.seldarel.db.SeldaRelDatabase;

public final class SeldaRelDatabaseFactory implements injection.GeneratedComponentManager {
    /**
     * Nothing here caches; every call asks AppModule for the SeldaRelDatabase.
     */
    public static SeldaRelDatabase provide(Context context) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideSeldaRelDatabase(context));
    }
}
