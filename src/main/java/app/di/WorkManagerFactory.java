package app.di;

import android.content.Context;
import media.MediaSourceFactory;

public final class WorkManagerFactory implements injection.GeneratedComponentManager {
    /**
     * Returns a MediaSourceFactory from provideMediaSourceFactory, using the given Context.
     */
    public static MediaSourceFactory provide(Context context) {
        return injection.Preconditions.checkNotNull(AppModule.INSTANCE.provideMediaSourceFactory(context));
    }
}
