package app.ui.drawer;

import cz.garrimex.hry.main.MainActivity;

public interface MainActivityInjector {
   /**
    * BaseMainActivity casts its component to this type, so a component lacking it throws
    * ClassCastException.
    */
   void inject(MainActivity mainActivity);
}
