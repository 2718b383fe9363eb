/*
 * Opens the JackpotDatabase through AppModule.provideJackpotDatabase with the given Context, and
 * throws NullPointerException if the module returns null.
 */
package app.di;

import android.content.Context;
import cz.garrimex.hry.jackpots.db.JackpotDatabase;

public final class JackpotDatabaseFactory implements dagger.hilt.internal.GeneratedComponent {
    public static JackpotDatabase provide(Context context) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideJackpotDatabase(context));
    }
}
