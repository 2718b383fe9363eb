package app.di;

import android.content.Context;
import media.MediaSourceFactory;

public final class WorkManagerFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns a MediaSourceFactory from provideMediaSourceFactory, using the given Context.
     */
    public static MediaSourceFactory provide(Context context) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideMediaSourceFactory(context));
    }
}
