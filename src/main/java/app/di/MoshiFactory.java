/*
 * Returns AppModule.provideMoshi's Moshi and takes no inputs; a null result throws
 * NullPointerException.
 */
package app.di;

import com.squareup.moshi.Moshi;

public final class MoshiFactory implements dagger.hilt.internal.GeneratedComponent {
    public static Moshi provide() {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideMoshi());
    }
}
