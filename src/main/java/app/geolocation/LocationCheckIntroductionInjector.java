/*
 * Component contract BaseLocationCheckIntroductionDialog casts to for one-time injection.
 */
package app.geolocation;

import cz.garrimex.hry.splash.geolocation.LocationCheckIntroductionDialog;

public interface LocationCheckIntroductionInjector {
   void injectIntroduction(LocationCheckIntroductionDialog dialog);
}
