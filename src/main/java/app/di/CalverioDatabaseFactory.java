package app.di;

import android.content.Context;
import cz.garrimex.hry.calverio.db.CalverioDatabase;

public final class CalverioDatabaseFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Nothing here caches; every call asks AppModule for the CalverioDatabase.
     */
    public static CalverioDatabase provide(Context context) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideCalverioDatabase(context));
    }
}
