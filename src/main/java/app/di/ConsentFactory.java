/*
 * Turns a Context into a LegalConfig through AppModule2.provideLegalConfig, throwing
 * NullPointerException if the module returns null.
 */
package app.di;

import android.content.Context;
import app.legal.LegalConfig;
public final class ConsentFactory implements dagger.hilt.internal.GeneratedComponent {
    public static LegalConfig provide(Context context) {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideLegalConfig(context));
    }
}
