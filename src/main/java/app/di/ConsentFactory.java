package app.di;

import android.content.Context;
import legal.LegalConfig;

public final class ConsentFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the LegalConfig from AppModule2.provideLegalConfig, using the Context.
     */
    public static LegalConfig provide(Context context) {
        return injection.Preconditions.checkNotNull(AppModule2.INSTANCE.provideLegalConfig(context));
    }
}
