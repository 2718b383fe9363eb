package launcher;

import cz.garrimex.hry.splash.activity.SplashActivity;

public interface LauncherActivityInjector {
   /**
    * BaseHiltActivity casts its component to this type, so a component lacking it throws
    * ClassCastException.
    */
   void inject(SplashActivity splashActivity);
}
