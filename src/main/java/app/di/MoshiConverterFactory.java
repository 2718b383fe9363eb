/*
 * Passes a Moshi to AppModule.provideServerDateTimeMoshi and returns the Moshi it gives back,
 * rejecting a null result.
 */
package app.di;

import com.squareup.moshi.Moshi;

public final class MoshiConverterFactory implements dagger.hilt.internal.GeneratedComponent {
    public static Moshi provide(Moshi moshi) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideServerDateTimeMoshi(moshi));
    }
}
