/*
 * Builds a ContestsConfiguration from the Context through AppModule2.provideLocalizedConfig, and
 * throws NullPointerException if the module returns null.
 */
package app.di;

import android.content.Context;
import contests.ContestsConfiguration;

public final class NotificationFactory implements dagger.hilt.internal.GeneratedComponent {
    public static ContestsConfiguration provide(Context context) {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideLocalizedConfig(context));
    }
}
