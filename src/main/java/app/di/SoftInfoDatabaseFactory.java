/*
 * Opens the SoftInfoMessagesDatabase through AppModule.provideSoftInfoMessagesDatabase with the
 * given Context, and throws NullPointerException if the module returns null.
 */
package app.di;

import android.content.Context;
import cz.garrimex.hry.info.db.SoftInfoMessagesDatabase;

public final class SoftInfoDatabaseFactory implements dagger.hilt.internal.GeneratedComponent {
    public static SoftInfoMessagesDatabase provide(Context context) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideSoftInfoMessagesDatabase(context));
    }
}
