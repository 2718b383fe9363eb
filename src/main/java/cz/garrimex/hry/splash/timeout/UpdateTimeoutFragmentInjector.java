package cz.garrimex.hry.splash.timeout;

public interface UpdateTimeoutFragmentInjector {
   /**
    * splash.BaseComposeFragment casts its component to this type, so a component lacking it
    * throws ClassCastException.
    */
   void inject(UpdateTimeoutFragment updateTimeoutFragment);
}
