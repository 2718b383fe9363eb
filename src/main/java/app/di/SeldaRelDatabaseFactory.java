package app.di;

import android.content.Context;
import cz.garrimex.hry.seldarel.db.SeldaRelDatabase;

public final class SeldaRelDatabaseFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Nothing here caches; every call asks AppModule for the SeldaRelDatabase.
     */
    public static SeldaRelDatabase provide(Context context) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideSeldaRelDatabase(context));
    }
}
