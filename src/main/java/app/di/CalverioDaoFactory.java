/*
 * Turns a CalverioDatabase into a CalverioFilterSource with one delegating call. Dagger's
 * checkNotNull throws NullPointerException instead of handing a null on to whatever depends on it.
 */
package app.di;

import calverio.CalverioFilterSource;
import cz.garrimex.hry.calverio.db.CalverioDatabase;

public final class CalverioDaoFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns the CalverioFilterSource from provideCalverioDao on the given CalverioDatabase.
     */
    public static CalverioFilterSource provide(CalverioDatabase calverioDatabase) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideCalverioDao(calverioDatabase));
    }
}
