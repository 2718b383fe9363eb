/*
 * Component contract BaseLocationCheckDialog casts to when injecting itself once.
 */
package app.geolocation;

import cz.garrimex.hry.splash.geolocation.LocationCheckDialog;

public interface LocationCheckDialogInjector {
   void injectLocationCheckDialog(LocationCheckDialog locationCheckDialog);
}
