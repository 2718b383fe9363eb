package app.di;

import android.content.Context;
import contests.ContestsConfiguration;

public final class NotificationFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the ContestsConfiguration from AppModule2.provideLocalizedConfig, using the Context.
     */
    public static ContestsConfiguration provide(Context context) {
        return injection.Preconditions.checkNotNull(AppModule2.INSTANCE.provideLocalizedConfig(context));
    }
}
