/*
 * Wraps one call to AppModule.provideMediaSourceFactory. A null media source factory fails here
 * with NullPointerException instead of being handed on to playback code.
 */
package app.di;

import android.content.Context;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
public final class WorkManagerFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns a DefaultMediaSourceFactory from provideMediaSourceFactory, using the given Context.
     */
    public static DefaultMediaSourceFactory provide(Context context) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideMediaSourceFactory(context));
    }
}
