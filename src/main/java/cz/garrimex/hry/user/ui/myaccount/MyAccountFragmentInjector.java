/*
 * Declares the one call HiltMyAccountFragment uses, after casting its component, to inject a
 * MyAccountFragment.
 */
package cz.garrimex.hry.user.ui.myaccount;

public interface MyAccountFragmentInjector {
    void injectMyAccountFragment(MyAccountFragment myAccountFragment);
}
