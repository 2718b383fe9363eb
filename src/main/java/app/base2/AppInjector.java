/*
 * Single callback through which the application hands over the App whose members are to be
 * injected.
 */
package app.base2;

import cz.garrimex.hry.App;

public interface AppInjector {
    void inject(App app);
}
