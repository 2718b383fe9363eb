package splashscreen;

import cz.garrimex.hry.splash.fragment.SplashFragment;

public interface SplashFragmentInjector {
   /**
    * SplashBaseFragment casts its component to this type, so a component lacking it throws
    * ClassCastException.
    */
   void inject(SplashFragment splashFragment);
}
