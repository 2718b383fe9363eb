/*
 * Opens the UserDatabase through AppModule.provideUserDatabase with the given Context, and throws
 * NullPointerException on a null result.
 */
package app.di;

import android.content.Context;
import cz.garrimex.hry.user.db.UserDatabase;

public final class UserDatabaseFactory implements dagger.hilt.internal.GeneratedComponent {
    public static UserDatabase provide(Context context) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideUserDatabase(context));
    }
}
